/*
 * Lists animations from HomeViewModel in a RecyclerView, shows a progress bar while loading and a
 * toast on failure, and takes its title from AppContainer. Tapping an item runs the activity's
 * interstitial. Inside that callback it navigates to the animation screen with the Animation
 * stored under the "animation" key, which is the key AnimationFragment reads back.
 */
package org.greenrobot.charginganimation.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import adapter.AnimationListAdapter
import extensions.navigateSafely
import extensions.observe
import extensions.setClickListener
import org.greenrobot.charginganimation.AppContainer
import org.greenrobot.charginganimation.ChargingAnimationActivity
import org.greenrobot.charginganimation.databinding.HomeFragmentBinding
import org.greenrobot.charginganimation.model.Animation
import res.R
import viewmodel.HomeViewModel

class HomeFragment : Fragment(R.layout.mn_ca_fragment_home) {

    private var binding: HomeFragmentBinding? = null
    private val viewModel: HomeViewModel by viewModels()

    private val requireBinding get() = binding!!

    /**
     * Navigation happens only inside the callback passed to showInterstitial, so the detail screen
     * opens only when that callback runs.
     */
    private fun onAnimationClick(animation: Animation) {

        (activity as ChargingAnimationActivity).showInterstitial {
            findNavController().navigateSafely(R.id.homeFragment, R.id.action_homeFragment_to_animationFragment, bundleOf(
                "animation" to animation
            ))
        }
    }

    private fun onBackClick(view: View) {
        // Goes through the activity's OnBackPressedDispatcher, so enabled back callbacks receive
        // the press before the default handling.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // requireBinding throws after this point, until onViewCreated binds a new view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = HomeFragmentBinding.bind(view)
        requireBinding.tvTitle.text = AppContainer.container.titleText()
        requireBinding.ivBack.setClickListener(::onBackClick)

        observe(viewModel.loadingState()) {
            requireBinding.progressBar.isVisible = it
        }

        observe(viewModel.animationsResult()) {
            if (it.isSuccess) {
                // Each successful emission creates a new adapter; a success holding null falls
                // back to an empty list.
                requireBinding.rvAnimations.adapter = AnimationListAdapter(it.getOrDefault(emptyList()), ::onAnimationClick)
                requireBinding.rvAnimations.setHasFixedSize(true)
            } else {
                Toast.makeText(context, R.string.mn_ca_msg_unknown_error, Toast.LENGTH_LONG).show()
            }
        }
    }
}
