/*
 * Shows the lock themes in a three-column grid and keeps the theme id stored in PatternSettings in
 * step with the user's taps. Every onResume rebuilds the list from the stored id. Tapping the
 * marked theme unmarks it and stores 0. Tapping any other theme opens a PinDialogFragment with
 * onThemeApplied as its callback, and only that callback moves the marker and saves the new id.
 * selectedPosition carries the tapped position from the click to that callback.
 */
package lock.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import databinding.FragmentThemesBinding
import dialogs.PinDialogFragment
import org.greenrobot.applocker.util.PatternSettings
import util.LockThemeType
import ads.isFragmentGone

class LockThemeFragment : Fragment() {

    private var _binding: FragmentThemesBinding? = null
    private val binding: FragmentThemesBinding get() = _binding!!
    private lateinit var adapter: LockThemeAdapter
    /**
     * -1 means no pending choice; onThemeClicked sets it and onThemeApplied reads it.
     */
    private var selectedPosition = -1
    /**
     * These are the same objects submitted to the adapter, so flipping selected here changes what
     * the adapter binds, and each change must be followed by notifyItemChanged.
     */
    private lateinit var lockThemeList: List<LockThemeData>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentThemesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on every resume makes the marks match the id currently stored.
        loadLockThemes()
    }

    private fun loadLockThemes() {
        val context = requireContext()
        // An entry is marked exactly when its id equals the stored id; with 0 stored, no entry is
        // marked.
        val themeId = PatternSettings.getLockThemeTypeId(context)
        lockThemeList = listOf(
            LockThemeData(LockThemeType.EMOJI, themeId == LockThemeType.EMOJI.id),
            LockThemeData(LockThemeType.SPACE_SHIP, themeId == LockThemeType.SPACE_SHIP.id),
            LockThemeData(LockThemeType.PLANETS, themeId == LockThemeType.PLANETS.id),
            LockThemeData(LockThemeType.MOON, themeId == LockThemeType.MOON.id),
            LockThemeData(LockThemeType.RED_SKY, themeId == LockThemeType.RED_SKY.id),
            LockThemeData(LockThemeType.PLANE_DRAWING, themeId == LockThemeType.PLANE_DRAWING.id),
            LockThemeData(LockThemeType.DROP_DRAWING, themeId == LockThemeType.DROP_DRAWING.id),
            LockThemeData(LockThemeType.CHILD_DRAWING, themeId == LockThemeType.CHILD_DRAWING.id),
        )
        // onViewCreated runs setupRecyclerView before onResume, so the lateinit adapter is already
        // set here.
        adapter.submitList(lockThemeList)
    }

    private fun onThemeApplied() {
        // The dialog callback can arrive when the fragment is gone; returning early keeps
        // requireContext below from being reached.
        if (isFragmentGone(this)) return
        // Guards against -1 and any position outside the eight entries.
        if (selectedPosition in lockThemeList.indices) {
            // The old mark is cleared first so at most one entry is selected. For example, with
            // item 2 marked and item 5 chosen, item 2 becomes false and is redrawn, then item 5
            // becomes true and its theme id is stored.
            lockThemeList.indexOfFirst { it.selected }.takeIf { it != -1 }?.let { index ->
                lockThemeList[index].selected = false
                adapter.notifyItemChanged(index)
            }
            lockThemeList[selectedPosition].apply {
                selected = true
                PatternSettings.setLockThemeTypeId(requireContext(), lockTheme.id)
                adapter.notifyItemChanged(selectedPosition)
            }
        }
    }

    private fun onThemeClicked(position: Int) {
        // Tapping the already marked tile unselects it with no PIN prompt; any other tap defers
        // the change to the dialog.
        val selectedIndex = lockThemeList.indexOfFirst { it.selected }
        if (selectedIndex == position) {
            lockThemeList[position].selected = false
            adapter.notifyItemChanged(position)
            // 0 means no lock theme
            PatternSettings.setLockThemeTypeId(requireContext(), 0)
        } else {
            selectedPosition = position
            // No selection state changes here; the list and stored id are updated only through the
            // onThemeApplied callback.
            PinDialogFragment.newInstance(lockThemeList[position].lockTheme.id, 0, ::onThemeApplied)
                .show(childFragmentManager, PinDialogFragment::class.java.name)
        }
    }

    private fun setupRecyclerView() = binding.run {
        adapter = LockThemeAdapter(::onThemeClicked)

        recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            // Inside recyclerView.apply, a bare adapter would name the RecyclerView's own
            // property, so the fragment's field is qualified.
            adapter = this@LockThemeFragment.adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references; the binding getter throws if it is used
        // after this.
        _binding = null
    }
}
