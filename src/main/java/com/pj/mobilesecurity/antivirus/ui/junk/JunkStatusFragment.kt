/*
 * Shows how much junk can be cleaned from a JunkContent passed in the fragment arguments under
 * "junk_content", lists its types, and lets the user go on to deletion. onCreate reads the
 * argument. If it is absent, onViewCreated navigates back; otherwise it builds the list, shows the
 * total size and wires the clean button. The junkTypes list is given to the adapter and later sent
 * on under "junk_types". The button's label and enabled state are recomputed from that list's
 * summed sizes whenever the adapter callback fires. The binding is valid only between onCreateView
 * and onDestroyView.
 */
package com.pj.mobilesecurity.antivirus.ui.junk

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.JunkStatusBinding
import com.pj.mobilesecurity.antivirus.MainActivity
import com.pj.mobilesecurity.antivirus.R
import extensions.navigateSafely
import extensions.setClickListener
import app.junk.JunkAdapter
import app.storage.StorageInfo

class JunkStatusFragment : Fragment() {

    /**
     * Assigned only when the argument holds a JunkContent, so onViewCreated must check
     * isInitialized before using it.
     */
    private lateinit var junkContent: JunkContent
    /**
     * The same list instance goes to the adapter, to the button sum and to the delete screen's
     * bundle.
     */
    private val junkTypes = arrayListOf<JunkType>()

    private var _binding: JunkStatusBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * An empty list sums to 0L, so the button shows the formatted zero size and is disabled.
     */
    private fun updateCleanButton() {
        val totalSizeToClean = junkTypes.sumOf { it.getTotalSize() }
        val sizeToCleanStr = StorageInfo.formatSize(totalSizeToClean)
        binding.btnCleanAll.text = getString(R.string.junk_cleaner_clean_x, sizeToCleanStr)
        binding.btnCleanAll.isEnabled = totalSizeToClean > 0L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the typed overload is used. Older versions use the untyped call with a
            // safe cast, so a value of another type becomes null.
            val content = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("junk_content", JunkContent::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("junk_content") as? JunkContent
            }
            // A missing or mistyped argument leaves junkContent uninitialized rather than throwing
            // here.
            if (content != null) {
                junkContent = content
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = JunkStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no content there is nothing to show, and touching the lateinit field would throw,
        // so the fragment leaves its screen.
        if (!::junkContent.isInitialized) {
            findNavController().navigateUp()
            return
        }

        val allTypes = junkContent.getAllTypes()
        // The adapter receives every type plus the shared junkTypes list, and calls back so the
        // button can refresh.
        binding.rvJunkContent.adapter = JunkAdapter(allTypes, junkTypes) {
            updateCleanButton()
        }

        // The formatted size is "<value> <unit>"
        val (size, symbol) = StorageInfo.formatSize(junkContent.getTotalSize()).split(" ")
        // The two parts of the split go to separate views, so the value and unit can be styled
        // apart.
        binding.tvCleanableSize.text = size
        binding.tvCleanableSymbol.text = symbol

        binding.btnCleanAll.setClickListener {
            (activity as MainActivity).showInterstitial {
                // Navigation runs inside the interstitial callback, so it happens only when that
                // callback is invoked. The bundle carries junkTypes as it stands at that moment.
                findNavController().navigateSafely(
                    R.id.junkStatusFragment,
                    R.id.action_junkStatusFragment_to_junkDeleteFragment,
                    Bundle().apply { putParcelableArrayList("junk_types", junkTypes) },
                )
            }
        }

        // Sets the button's first state before any adapter callback has fired.
        updateCleanButton()
    }
}
