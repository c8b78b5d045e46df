/*
 * Shows the screen after notifications are cleaned; its continue button asks the hosting
 * MainActivity for an interstitial and passes navigateUp as the callback. The binding exists only
 * between onViewCreated and onDestroyView.
 */
package com.pj.mobilesecurity.antivirus.ui.notif

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pj.mobilesecurity.antivirus.MainActivity
import com.pj.mobilesecurity.antivirus.R
import extensions.setClickListener
import app.ui.binding.NotificationCleanedBinding

class NotifsCleanedFragment : Fragment(R.layout.fragment_notifs_cleaned) {
    private var binding: NotificationCleanedBinding? = null
    private val getBinding get() = binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = NotificationCleanedBinding.bind(view)
        getBinding.continueButton.setClickListener {
            (activity as MainActivity).showInterstitial {
                findNavController().navigateUp()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment keeps no reference to the destroyed view.
        binding = null
    }
}
