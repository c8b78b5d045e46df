/*
 * Shows one onboarding page whose animation, title and description resource ids arrive through the
 * arguments bundle built by newInstance. onCreate reads the ids, and onCreateView applies them to
 * the inflated views. Every time the fragment starts, it rebuilds the indicator row with one
 * passive dot per page counted by the host OnboardingActivity. On resume it marks the dot at the
 * host's current page as active, and because onStart runs before onResume, the dots exist by then.
 * The binding is held only between onCreateView and onDestroyView.
 */
package com.pj.mobilesecurity.antivirus.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.pj.mobilesecurity.antivirus.R
import app.ui.binding.FragmentOnboardingBinding

class OnboardingPageFragment : Fragment() {
    /**
     * Nullable so the view can be released. requireBinding throws a NullPointerException if it is
     * called outside the view's lifetime.
     */
    private var binding: FragmentOnboardingBinding? = null
    private fun requireBinding(): FragmentOnboardingBinding {
        return binding!!
    }

    private var lottieRes: Int = 0
    private var titleRes: Int = 0
    private var descriptionRes: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, all three ids stay 0.
        arguments?.let {
            lottieRes = it.getInt(KEY_LOTTIE)
            titleRes = it.getInt(KEY_TITLE)
            descriptionRes = it.getInt(KEY_DESCRIPTION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingBinding.inflate(layoutInflater, container, false)

        requireBinding().titleText.setText(titleRes)
        requireBinding().descriptionText.setText(descriptionRes)
        requireBinding().animationView.setAnimation(lottieRes)
        return requireBinding().getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The cast fails unless the host is OnboardingActivity. For example, with index 1 and
        // three dots, dot 1 becomes active while dots 0 and 2 stay passive.
        val index = (activity as OnboardingActivity).getCurrentPage()
        for (i in 0..<requireBinding().indicatorLayout.childCount) {
            if (i == index) {
                requireBinding().indicatorLayout.getChildAt(i)
                    .setBackgroundResource(R.drawable.onboarding_indicator_active)
            } else
                requireBinding().indicatorLayout.getChildAt(i)
                    .setBackgroundResource(R.drawable.onboarding_indicator_passive)
        }
    }

    override fun onStart() {
        super.onStart()
        // Clearing first keeps repeated starts from appending duplicate dots.
        requireBinding().indicatorLayout.removeAllViews()
        val pageCount = (activity as OnboardingActivity).getPageCount()
        for (i in 0..<pageCount) {
            val indicator = ImageView(requireContext())
            indicator.setBackgroundResource(R.drawable.onboarding_indicator_passive)
            requireBinding().indicatorLayout.addView(indicator)
        }
    }

    companion object {
        private const val KEY_LOTTIE = "lottie_res"
        private const val KEY_TITLE = "title_res"
        private const val KEY_DESCRIPTION = "description_res"

        fun newInstance(
            lottieRes: Int,
            titleRes: Int,
            descriptionRes: Int
        ): OnboardingPageFragment {
            val fragment = OnboardingPageFragment()
            // These keys must match the ones read in onCreate, or the ids come back as 0.
            fragment.arguments = bundleOf(
                KEY_LOTTIE to lottieRes,
                KEY_TITLE to titleRes,
                KEY_DESCRIPTION to descriptionRes,
            )
            return fragment
        }
    }
}
