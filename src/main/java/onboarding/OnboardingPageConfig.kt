/*
 * OnboardingPageConfig can only be made through its builder, since its constructor is private.
 * Each setter stores a value and returns the builder, so calls chain, and build copies the current
 * values into a config whose fields cannot change.
 */
package onboarding

import androidx.annotation.LayoutRes
import androidx.viewpager2.widget.ViewPager2

/**
 * The onboarding screen's layout, which must hold a ViewPager2 with the id onboarding_view_pager,
 * and the page transition.
 */
class OnboardingPageConfig private constructor(
    @LayoutRes val layoutRes: Int,
    val transformer: ViewPager2.PageTransformer?
) {

    class OnboardingPageConfigBuilder {
        private var layoutRes = 0
        /**
         * Stays null unless setTransformer is called, and build passes that null on to the config.
         */
        private var transformer: ViewPager2.PageTransformer? = null

        fun setLayoutRes(@LayoutRes layoutRes: Int): OnboardingPageConfigBuilder {
            this.layoutRes = layoutRes
            return this
        }

        fun setTransformer(transformer: ViewPager2.PageTransformer): OnboardingPageConfigBuilder {
            this.transformer = transformer
            return this
        }

        fun build(): OnboardingPageConfig = OnboardingPageConfig(layoutRes, transformer)
    }
}
