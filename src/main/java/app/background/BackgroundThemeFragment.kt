/*
 * Lets the user pick one of thirty background themes from a three-column grid and stores the
 * choice through PatternSettings. On every resume the list is rebuilt from the stored theme id, so
 * the selected flags match what is saved; the adapter created in onViewCreated receives it.
 * Tapping the selected theme clears it at once. Tapping any other theme records its index and
 * opens a PIN dialog with onThemeApplied as callback, which moves the flag, saves the id and
 * refreshes both rows. Items are mutated in place and rows are refreshed by position instead of by
 * submitting a new list.
 */
package app.background

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import util.PatternTheme as BackgroundTheme
import org.greenrobot.applocker.util.PatternSettings
import ads.AdUtils
import dialogs.PinDialogFragment
import databinding.FragmentBackgroundThemeBinding

class BackgroundThemeFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; it is nulled so the destroyed view
     * tree is not kept.
     */
    private var binding: FragmentBackgroundThemeBinding? = null
    /**
     * Throws NullPointerException if read while no view exists.
     */
    private val requireBinding: FragmentBackgroundThemeBinding
        get() = binding!!

    private lateinit var adapter: BackgroundThemeAdapter
    /**
     * Assigned in populateThemes during onResume; the click and dialog paths read it, so they
     * depend on a resume having happened first.
     */
    private lateinit var backgroundThemeList: List<BackgroundThemeData>
    /**
     * Index of the theme tapped for the pending PIN dialog; it stays -1 until a tap, which makes
     * onThemeApplied return early.
     */
    private var selectedIndex = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentBackgroundThemeBinding.inflate(inflater, container,false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding here keeps the flags in step with the stored id each time the fragment comes
        // back to the foreground.
        populateThemes()
    }

    private fun populateThemes() {
        // An entry is marked selected when its id equals this stored id; if no id matches, no
        // entry is selected.
        val selectedThemeId = PatternSettings.getPatternThemeId(requireContext())
        backgroundThemeList = listOf(
            BackgroundThemeData(
                backgroundTheme = BackgroundTheme.BG1, selected = selectedThemeId == BackgroundTheme.BG1.id
            ),
            BackgroundThemeData(BackgroundTheme.BG2, selectedThemeId == BackgroundTheme.BG2.id),
            BackgroundThemeData(BackgroundTheme.BG3, selectedThemeId == BackgroundTheme.BG3.id),
            BackgroundThemeData(BackgroundTheme.BG4, selectedThemeId == BackgroundTheme.BG4.id),
            BackgroundThemeData(BackgroundTheme.BG5, selectedThemeId == BackgroundTheme.BG5.id),
            BackgroundThemeData(BackgroundTheme.BG6, selectedThemeId == BackgroundTheme.BG6.id),
            BackgroundThemeData(BackgroundTheme.BG7, selectedThemeId == BackgroundTheme.BG7.id),
            BackgroundThemeData(BackgroundTheme.BG8, selectedThemeId == BackgroundTheme.BG8.id),
            BackgroundThemeData(BackgroundTheme.BG9, selectedThemeId == BackgroundTheme.BG9.id),
            BackgroundThemeData(BackgroundTheme.BG10, selectedThemeId == BackgroundTheme.BG10.id),
            BackgroundThemeData(BackgroundTheme.BG11, selectedThemeId == BackgroundTheme.BG11.id),
            BackgroundThemeData(BackgroundTheme.BG12, selectedThemeId == BackgroundTheme.BG12.id),
            BackgroundThemeData(BackgroundTheme.BG13, selectedThemeId == BackgroundTheme.BG13.id),
            BackgroundThemeData(BackgroundTheme.BG14, selectedThemeId == BackgroundTheme.BG14.id),
            BackgroundThemeData(BackgroundTheme.BG15, selectedThemeId == BackgroundTheme.BG15.id),
            BackgroundThemeData(BackgroundTheme.BG16, selectedThemeId == BackgroundTheme.BG16.id),
            BackgroundThemeData(BackgroundTheme.BG17, selectedThemeId == BackgroundTheme.BG17.id),
            BackgroundThemeData(BackgroundTheme.BG18, selectedThemeId == BackgroundTheme.BG18.id),
            BackgroundThemeData(BackgroundTheme.BG19, selectedThemeId == BackgroundTheme.BG19.id),
            BackgroundThemeData(BackgroundTheme.BG20, selectedThemeId == BackgroundTheme.BG20.id),
            BackgroundThemeData(BackgroundTheme.BG21, selectedThemeId == BackgroundTheme.BG21.id),
            BackgroundThemeData(BackgroundTheme.BG22, selectedThemeId == BackgroundTheme.BG22.id),
            BackgroundThemeData(BackgroundTheme.BG23, selectedThemeId == BackgroundTheme.BG23.id),
            BackgroundThemeData(BackgroundTheme.BG24, selectedThemeId == BackgroundTheme.BG24.id),
            BackgroundThemeData(BackgroundTheme.BG25, selectedThemeId == BackgroundTheme.BG25.id),
            BackgroundThemeData(BackgroundTheme.BG26, selectedThemeId == BackgroundTheme.BG26.id),
            BackgroundThemeData(BackgroundTheme.BG27, selectedThemeId == BackgroundTheme.BG27.id),
            BackgroundThemeData(BackgroundTheme.BG28, selectedThemeId == BackgroundTheme.BG28.id),
            BackgroundThemeData(BackgroundTheme.BG29, selectedThemeId == BackgroundTheme.BG29.id),
            BackgroundThemeData(BackgroundTheme.BG30, selectedThemeId == BackgroundTheme.BG30.id)
        )
        // adapter is already set here because onViewCreated runs before onResume.
        adapter.submitList(backgroundThemeList)
    }

    private fun onThemeApplied() {
        // requireContext below throws when the fragment is detached, so this returns first
        // whenever AdUtils.isFragmentGone reports the fragment.
        if (AdUtils.isFragmentGone(this)) return
        // Rejects the initial -1 and any index outside the current list.
        if (selectedIndex < 0 || selectedIndex >= backgroundThemeList.size) return

        // Clearing the old entry first keeps at most one entry selected. Example: with BG3
        // selected and BG7 tapped, index 2 is cleared and then index 6 is set.
        val currentIndex = backgroundThemeList.indexOfFirst { it.selected }
        if (currentIndex != -1) {
            backgroundThemeList[currentIndex].selected = false
            adapter.notifyItemChanged(currentIndex)
        }

        backgroundThemeList[selectedIndex].selected = true
        // The saved id is what populateThemes reads back on the next resume.
        PatternSettings.setPatternThemeId(requireContext(), backgroundThemeList[selectedIndex].backgroundTheme.id)
        adapter.notifyItemChanged(selectedIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    // Clicking the selected theme clears it; any other theme is applied after the PIN dialog.
    private fun onThemeClicked(position: Int) {
        // The result is -1 when nothing is selected, and -1 never equals a real position, so the
        // else branch runs.
        val currentIndex = backgroundThemeList.indexOfFirst { it.selected }
        if (currentIndex == position) {
            backgroundThemeList[position].selected = false
            adapter.notifyItemChanged(position)
            // Clearing needs no PIN dialog; 0 is saved in place of a theme id.
            PatternSettings.setPatternThemeId(requireContext(), 0)
        } else {
            selectedIndex = position
            // The dialog receives the tapped theme's id and a reference to onThemeApplied, so the
            // selection changes only if that callback runs. Using childFragmentManager scopes the
            // dialog to this fragment.
            PinDialogFragment.newInstance(
                0,
                backgroundThemeList[selectedIndex].backgroundTheme.id,
                ::onThemeApplied
            ).show(childFragmentManager, PinDialogFragment::class.java.name)
        }
    }

    private fun setupRecyclerView() {
        // A bound reference is passed, so row taps arrive in onThemeClicked with the row position.
        adapter = BackgroundThemeAdapter(::onThemeClicked)
        // The grid always uses three columns, whatever the screen size.
        requireBinding.themeList.layoutManager = GridLayoutManager(requireContext(), 3)
        requireBinding.themeList.adapter = adapter
    }
}
