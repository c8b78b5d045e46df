package app.background

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import cd.BackgroundTheme
import org.greenrobot.applocker.util.PatternSettings
import ads.AdUtils
import md.PinDialogFragment
import xc.FragmentBackgroundThemeBinding

class BackgroundThemeFragment : Fragment() {

    /**
     * Null outside the view lifecycle; requireBinding throws if read then.
     */
    private var binding: FragmentBackgroundThemeBinding? = null
    private val requireBinding: FragmentBackgroundThemeBinding
        get() = binding!!

    private lateinit var adapter: BackgroundThemeAdapter
    private lateinit var backgroundThemeList: List<BackgroundThemeData>
    /**
     * Index waiting for PIN confirmation, or -1 when none is pending.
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
        // Rebuilt on every resume so the marks follow the stored theme id; the adapter already
        // exists because onViewCreated runs first.
        populateThemes()
    }

    private fun populateThemes() {
        val selectedThemeId = PatternSettings.readThemeId(requireContext())
        // List order is grid order: a clicked position indexes straight into this list.
        backgroundThemeList = listOf(
            BackgroundThemeData(
                lockTheme = BackgroundTheme.BG1, selected = selectedThemeId == BackgroundTheme.BG1.themeId
            ),
            BackgroundThemeData(BackgroundTheme.BG2, selectedThemeId == BackgroundTheme.BG2.themeId),
            BackgroundThemeData(BackgroundTheme.BG3, selectedThemeId == BackgroundTheme.BG3.themeId),
            BackgroundThemeData(BackgroundTheme.BG4, selectedThemeId == BackgroundTheme.BG4.themeId),
            BackgroundThemeData(BackgroundTheme.BG5, selectedThemeId == BackgroundTheme.BG5.themeId),
            BackgroundThemeData(BackgroundTheme.BG6, selectedThemeId == BackgroundTheme.BG6.themeId),
            BackgroundThemeData(BackgroundTheme.BG7, selectedThemeId == BackgroundTheme.BG7.themeId),
            BackgroundThemeData(BackgroundTheme.BG8, selectedThemeId == BackgroundTheme.BG8.themeId),
            BackgroundThemeData(BackgroundTheme.BG9, selectedThemeId == BackgroundTheme.BG9.themeId),
            BackgroundThemeData(BackgroundTheme.BG10, selectedThemeId == BackgroundTheme.BG10.themeId),
            BackgroundThemeData(BackgroundTheme.BG11, selectedThemeId == BackgroundTheme.BG11.themeId),
            BackgroundThemeData(BackgroundTheme.BG12, selectedThemeId == BackgroundTheme.BG12.themeId),
            BackgroundThemeData(BackgroundTheme.BG13, selectedThemeId == BackgroundTheme.BG13.themeId),
            BackgroundThemeData(BackgroundTheme.BG14, selectedThemeId == BackgroundTheme.BG14.themeId),
            BackgroundThemeData(BackgroundTheme.BG15, selectedThemeId == BackgroundTheme.BG15.themeId),
            BackgroundThemeData(BackgroundTheme.BG16, selectedThemeId == BackgroundTheme.BG16.themeId),
            BackgroundThemeData(BackgroundTheme.BG17, selectedThemeId == BackgroundTheme.BG17.themeId),
            BackgroundThemeData(BackgroundTheme.BG18, selectedThemeId == BackgroundTheme.BG18.themeId),
            BackgroundThemeData(BackgroundTheme.BG19, selectedThemeId == BackgroundTheme.BG19.themeId),
            BackgroundThemeData(BackgroundTheme.BG20, selectedThemeId == BackgroundTheme.BG20.themeId),
            BackgroundThemeData(BackgroundTheme.BG21, selectedThemeId == BackgroundTheme.BG21.themeId),
            BackgroundThemeData(BackgroundTheme.BG22, selectedThemeId == BackgroundTheme.BG22.themeId),
            BackgroundThemeData(BackgroundTheme.BG23, selectedThemeId == BackgroundTheme.BG23.themeId),
            BackgroundThemeData(BackgroundTheme.BG24, selectedThemeId == BackgroundTheme.BG24.themeId),
            BackgroundThemeData(BackgroundTheme.BG25, selectedThemeId == BackgroundTheme.BG25.themeId),
            BackgroundThemeData(BackgroundTheme.BG26, selectedThemeId == BackgroundTheme.BG26.themeId),
            BackgroundThemeData(BackgroundTheme.BG27, selectedThemeId == BackgroundTheme.BG27.themeId),
            BackgroundThemeData(BackgroundTheme.BG28, selectedThemeId == BackgroundTheme.BG28.themeId),
            BackgroundThemeData(BackgroundTheme.BG29, selectedThemeId == BackgroundTheme.BG29.themeId),
            BackgroundThemeData(BackgroundTheme.BG30, selectedThemeId == BackgroundTheme.BG30.themeId)
        )
        // The new list is diffed by drawable and equality, so only cells whose mark changed are
        // redrawn.
        adapter.submitList(backgroundThemeList)
    }

    private fun onThemeApplied() {
        // The dialog callback can arrive after the fragment has gone; do nothing then.
        if (AdUtils.isFragmentGone(this)) return
        if (selectedIndex < 0 || selectedIndex >= backgroundThemeList.size) return

        // Clear the old mark first so only one theme shows as selected.
        val currentIndex = backgroundThemeList.indexOfFirst { it.selected }
        if (currentIndex != -1) {
            backgroundThemeList[currentIndex].selected = false
            adapter.notifyItemChanged(currentIndex)
        }

        backgroundThemeList[selectedIndex].selected = true
        // Persisted so populateThemes marks this theme again on the next resume.
        PatternSettings.saveThemeId(requireContext(), backgroundThemeList[selectedIndex].lockTheme.themeId)
        adapter.notifyItemChanged(selectedIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    // Clicking the selected theme clears it; any other theme is applied after the PIN dialog.
    private fun onThemeClicked(position: Int) {
        // -1 when nothing is marked, so any click then opens the dialog.
        val currentIndex = backgroundThemeList.indexOfFirst { it.selected }
        if (currentIndex == position) {
            backgroundThemeList[position].selected = false
            adapter.notifyItemChanged(position)
            // Saving 0 is how a cleared selection is persisted.
            PatternSettings.saveThemeId(requireContext(), 0)
        } else {
            // Kept in a field because onThemeApplied takes no arguments.
            selectedIndex = position
            // The list changes only once the dialog calls onThemeApplied.
            PinDialogFragment.factory.create(
                0,
                backgroundThemeList[selectedIndex].lockTheme.themeId,
                ::onThemeApplied
            ).show(childFragmentManager, PinDialogFragment::class.java.name)
        }
    }

    private fun setupRecyclerView() {
        adapter = BackgroundThemeAdapter(::onThemeClicked)
        // Three columns: the 30 themes fill 10 rows.
        requireBinding.themeList.layoutManager = GridLayoutManager(requireContext(), 3)
        requireBinding.themeList.adapter = adapter
    }
}
