/*
 * Supplies three onboarding pages, each an animation with a title and a description, to a base
 * onboarding screen that handles the paging and calls back into this class. onPageSelected and
 * setFinishEnabled keep the next button's label, enabled state and progress bar in step with the
 * current page. When the flow ends, getNextIntent chooses either the subscription screen, which is
 * handed MainActivity as its next step, or MainActivity directly. The binding is set in onCreate,
 * so those callbacks depend on it existing by then.
 */
package com.pj.mobilesecurity.antivirus.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ads.AdTrigger
import com.pj.mobilesecurity.antivirus.InterstitialAds
import com.pj.mobilesecurity.antivirus.MainActivity
import com.pj.mobilesecurity.antivirus.R
import com.pj.mobilesecurity.antivirus.subscription.SubscriptionActivity
import extensions.setClickListener
import onboarding.OnboardingActivity as BaseOnboardingActivity
import onboarding.OnboardingPageConfig
import app.ui.binding.ActivityOnboardingBinding
import subscription.SubscriptionModule
import subscription.isPaywallPreMainEnabled
import subscription.isSubscriptionEnabled
import fragments.FragmentProvider
import animation.FadePageTransformer

class OnboardingActivity : BaseOnboardingActivity() {

    /**
     * A getter, not a stored value, so each read builds a new fragment instance with its own
     * arguments.
     */
    private val page1Fragment: Fragment
        get() = OnboardingPageFragment.newInstance(
            R.raw.onb1,
            R.string.onboarding_page1_title,
            R.string.onboarding_page1_desc
        )

    private val page2Fragment: Fragment
        get() = OnboardingPageFragment.newInstance(
            R.raw.onb2,
            R.string.onboarding_page2_title,
            R.string.onboarding_page2_desc
        )

    private val page3Fragment: Fragment
        get() = OnboardingPageFragment.newInstance(
            R.raw.onb3,
            R.string.onboarding_page3_title,
            R.string.onboarding_page3_desc
        )

    private lateinit var binding: ActivityOnboardingBinding

    override fun getInterstitialLoader(): AdTrigger {
        return InterstitialAds.createTrigger("inters_tut_enabled")
    }

    override fun getNextIntent(): Intent {
        // The subscription screen comes first only when the user is not subscribed and both flags
        // are on. A subscribed user goes straight to MainActivity even with both flags on.
        return if (!SubscriptionModule.isSubscribed() && isSubscriptionEnabled() && isPaywallPreMainEnabled())
            SubscriptionActivity.createNextActivityIntent(this, MainActivity::class.java)
        else
            Intent(this, MainActivity::class.java)
    }

    fun getPageCount(): Int {
        // Counts only the pages left after filterSkippedPages, so the result can be below three.
        // OnboardingPageFragment draws one indicator dot per page from this count.
        return filterSkippedPages(pages).size
    }

    override fun onPageSelected(position: Int) {
        if (isLastPage()) {
            binding.nextButton.setText(getLastButtonTextRes())
        } else {
            binding.nextButton.setText(R.string.mn_tut_next)
        }
    }

    override fun setFinishEnabled(enabled: Boolean) {
        // While finishing, the label is blanked, the button disabled and the progress bar shown.
        // Turning it off calls onPageSelected to restore the correct label.
        if (enabled) {
            binding.nextButton.text = ""
        } else {
            onPageSelected(getCurrentPage())
        }
        binding.nextButton.setEnabled(!enabled)
        binding.progressBar.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Lambdas defer building each fragment until its provider is invoked.
     */
    override val pages: List<FragmentProvider>
        get() = listOf<FragmentProvider>(
            { this.page1Fragment },
            { this.page2Fragment },
            { this.page3Fragment }
        )

    override fun buildPageConfig(): OnboardingPageConfig {
        return OnboardingPageConfig.OnboardingPageConfigBuilder()
            .setLayoutRes(R.layout.activity_onboarding)
            .setTransformer(FadePageTransformer())
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The lateinit binding is assigned only here, after super.onCreate. Any use of binding
        // before this line throws UninitializedPropertyAccessException.
        binding = ActivityOnboardingBinding.bind(getRootChildView())
        binding.nextButton.setClickListener {
            goToNextPage()
        }

    }
}
