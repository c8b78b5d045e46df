package onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ads.AdTrigger
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.pj.mobilesecurity.antivirus.R
import fragments.FragmentProvider

/**
 * Onboarding screens: the pages in a ViewPager2, moved on by goToNextPage. After the last page the
 * tutorial interstitial is shown, then getNextIntent is started and this screen finishes.
 */
abstract class OnboardingActivity : AppCompatActivity() {

    companion object {
        private const val INTERSTITIAL_TAG = "tutorial"
    }

    private lateinit var viewPager: ViewPager2
    private lateinit var shownPages: List<FragmentProvider>
    private lateinit var interstitialLoader: AdTrigger

    abstract val pages: List<FragmentProvider>

    abstract fun getInterstitialLoader(): AdTrigger

    abstract fun getNextIntent(): Intent

    abstract fun buildPageConfig(): OnboardingPageConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val config = buildPageConfig()
        setContentView(config.layoutRes)

        if (savedInstanceState == null) {
            Firebase.analytics.logEvent("tutorial_started", null)
        }

        // The list is taken once, so the adapter keeps the same providers for its lifetime.
        shownPages = filterSkippedPages(pages)
        viewPager = findViewById(R.id.onboarding_view_pager)
        viewPager.adapter = PagesAdapter(this, shownPages)
        viewPager.setPageTransformer(config.transformer)
        // Page changes are reported from the first layout on, after onCreate has returned.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                this@OnboardingActivity.onPageSelected(position)
            }
        })

        // Loaded now so the interstitial can be ready when the last page is left.
        interstitialLoader = getInterstitialLoader()
        interstitialLoader.load(this)
    }

    /**
     * No page is marked to skip in this app, so every page is shown.
     */
    fun filterSkippedPages(pages: List<FragmentProvider>): List<FragmentProvider> = pages

    /**
     * The layout inflated from the page config.
     */
    fun getRootChildView(): View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    fun getCurrentPage(): Int = viewPager.currentItem

    fun isLastPage(): Boolean = viewPager.currentItem == shownPages.size - 1

    @StringRes
    fun getLastButtonTextRes(): Int = R.string.mn_tut_start

    open fun onPageSelected(position: Int) {
    }

    /**
     * Called with true while the screen is finishing.
     */
    open fun setFinishEnabled(enabled: Boolean) {
    }

    fun goToNextPage() {
        if (isLastPage()) {
            finishOnboarding()
        } else {
            viewPager.currentItem = viewPager.currentItem + 1
        }
    }

    private fun finishOnboarding() {
        setFinishEnabled(true)
        Firebase.analytics.logEvent("tutorial_finished", null)
        interstitialLoader.show(INTERSTITIAL_TAG, this) {
            Firebase.analytics.logEvent("user_at_home", null)
            startActivity(getNextIntent())
            finish()
        }
    }

    private class PagesAdapter(
        activity: FragmentActivity,
        private val pages: List<FragmentProvider>
    ) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = pages.size

        override fun createFragment(position: Int): Fragment = pages[position]()
    }
}
