/*
 * Shows the junk scan screen and leaves it as soon as the scan view model publishes a non-null
 * result. That result is handed to the status screen in the navigation bundle under the key
 * "junk_content". The view binding exists only between onCreateView and onDestroyView, and
 * observers are tied to the view lifecycle so that they stop with it.
 */
package com.pj.mobilesecurity.antivirus.ui.junk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.junk.ScanViewModel
import app.ui.binding.JunkScanBinding
import com.pj.mobilesecurity.antivirus.R
import extensions.navigateSafely

/**
 * Junk scanner screen that navigates to the status screen once scan content is available.
 */
class JunkScanFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the view
     * once it is destroyed; requireBinding throws if it is read outside that window.
     */
    private var binding: JunkScanBinding? = null
    private val requireBinding get() = binding!!

    private val viewModel: ScanViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = JunkScanBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // A null value means no result yet and is ignored; any non-null value starts
            // navigation.
            content.observe(viewLifecycleOwner) { content ->
                if (content != null) {
                    // The current destination id is passed alongside the action, so the transition
                    // is tied to this screen.
                    findNavController().navigateSafely(
                        R.id.junkScanFragment,
                        R.id.action_junkScanFragment_to_junkStatusFragment,
                        bundleOf("junk_content" to content)
                    )
                }
            }
        }
    }

}
