/*
 * Shows a paywall that lists up to two RevenueCat packages from a remotely configured offering and
 * lets the user buy or restore one. onCreate inflates the layout. setupViews reads the layout type
 * from the intent, wires close, back, restore and subscribe, and then fetches packages
 * asynchronously. onPackagesLoaded pairs the packages with the option views, preselects the one
 * with the longest period and fills in the price texts. The selected PackageButton is shared state
 * that startPurchase reads, and every exit goes through finishWithSuccess or finishWithCancel,
 * which in the pre-main layout also start the activity named in the intent.
 */
package com.pj.mobilesecurity.antivirus.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import analytics.AnalyticsLogger
import subscription.PurchaseResult
import subscription.SubscriptionModule
import com.pj.mobilesecurity.antivirus.R
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import app.ui.binding.ActivitySubscriptionBinding
import tracking.AnalyticsSource
import ads.RemoteConfigHelper
import ads.AdUtils
import java.text.NumberFormat
import java.util.Currency

class SubscriptionActivity : AppCompatActivity() {

    /**
     * Builds the launch intents; each one sets the layout type and subscription tag that
     * setupViews and startPurchase read back.
     */
    companion object Launcher {

        private const val EXTRA_LAYOUT_TYPE = "layout_type"
        private const val EXTRA_NEXT_ACTIVITY = "next_activity"
        private const val EXTRA_SUBSCRIPTION_TAG = "subs_tag"

        private const val LAYOUT_TYPE_PRE_MAIN = 1
        private const val LAYOUT_TYPE_SLIDE_TO_RIGHT = 2

        /**
         * How long the pre-main continue overlay stays visible before showContinueOverlay hides
         * it.
         */
        private const val CONTINUE_OVERLAY_DURATION_MS = 2000L

        /**
         * Create an intent to launch Subscription flow.
         * Sets an explicit subscription tag.
         * @param context, the context, which creates intent
         * @param tag, the subscription tag
         */
        public fun createIntentWithTag(context: Context, tag: String): Intent {
            return Intent(context, SubscriptionActivity::class.java).apply {
                putExtra(EXTRA_LAYOUT_TYPE, LAYOUT_TYPE_SLIDE_TO_RIGHT)
                putExtra(EXTRA_SUBSCRIPTION_TAG, tag)
            }
        }

        /**
         * Create an intent for the subscription pre-main layout.
         * After the subscription screen closes, the given activity is started.
         * @param context, the context, which creates intent
         * @param nextActivity, the given activity to go to when user closes subscriptions
         */
        public fun createNextActivityIntent(
            context: Context,
            nextActivity: Class<*>
        ): Intent {
            return Intent(context, SubscriptionActivity::class.java).apply {
                putExtra(EXTRA_LAYOUT_TYPE, LAYOUT_TYPE_PRE_MAIN)
                // Stored as a class name string and resolved with Class.forName in
                // launchNextActivity when the screen closes.
                putExtra(EXTRA_NEXT_ACTIVITY, nextActivity.canonicalName)
                putExtra(EXTRA_SUBSCRIPTION_TAG, "pre_main")
            }
        }
    }

    private lateinit var binding: ActivitySubscriptionBinding
    /**
     * Option currently chosen; it stays null until packages load, and startPurchase refuses to buy
     * while it is null.
     */
    private var selectedButton: PackageButton? = null
    /**
     * The longest-period package, the only one whose discount label is shown.
     */
    private var recommendedPackage: Package? = null
    /**
     * Filled by showPackages with one entry per displayed package, so it never holds more than
     * optionButtons.size entries.
     */
    private val packageButtons = mutableListOf<PackageButton>()
    private lateinit var optionButtons: List<OptionButton>
    /**
     * Defaults to the slide layout when the intent carries no layout type; it decides whether
     * closing also launches the next activity.
     */
    private var layoutType = LAYOUT_TYPE_SLIDE_TO_RIGHT

    // pair package with its option button
    private data class PackageButton(
        val pack: Package?,
        val button: OptionButton
    )

    // group related views in one option button object
    private data class OptionButton(
        val body: View,
        val periodText: TextView,
        val priceText: TextView,
        val weeklyPriceText: TextView,
        val discountText: TextView
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()

        /**
         * Logged only on first creation, so a recreation after a configuration change does not
         * count a second view.
         */
        if (savedInstanceState == null) {
            AnalyticsLogger.getInstance(AnalyticsSource).log("subscription_screen_seen", null)
        }
    }

    private fun setupViews() {

        layoutType = intent?.getIntExtra(EXTRA_LAYOUT_TYPE, LAYOUT_TYPE_SLIDE_TO_RIGHT)
            ?: LAYOUT_TYPE_SLIDE_TO_RIGHT

        if (layoutType == LAYOUT_TYPE_PRE_MAIN) {
            showContinueOverlay()
        }

        binding.btnClose.setOnClickListener {
            finishWithCancel()
        }
        binding.tvRestorePurchases.paintFlags =
            binding.tvRestorePurchases.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The restore result goes to RestoreCallback, which calls finishWithSuccess when the
        // premium entitlement is active.
        binding.tvRestorePurchases.setOnClickListener {
            Purchases.sharedInstance.restorePurchases(RestoreCallback(this))
        }
        binding.btnSubscribe.setOnClickListener {
            startPurchase()
        }

        SubscriptionModule.showDescription(
            binding.tvSubsAutoRenewalDesc,
            ContextCompat.getColor(this, android.R.color.white)
        )

        // Must run before the fetch callback, because showPackages indexes the lateinit
        // optionButtons list.
        bindOptionButtons()

        val offeringIdentifier =
            RemoteConfigHelper.getString(this, "revcat_offering_name")
        // Packages arrive later through this callback; until then selectedButton is null and the
        // subscribe button is not enabled by this code.
        SubscriptionModule.fetchPackages(offeringIdentifier) { packages ->
            onPackagesLoaded(packages)
        }

        // Back is routed through finishWithCancel, so it logs the cancel event and, in the
        // pre-main layout, still opens the next activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithCancel()
            }
        })
    }

    private fun showPackages(packages: List<Package>) {
        // Packages beyond the number of option views are dropped; with three packages, only the
        // first two get buttons.
        packages.forEachIndexed { index, pack ->
            if (index < optionButtons.size) {
                val button = PackageButton(pack, optionButtons[index])
                packageButtons.add(button)
                button.button.body.setOnClickListener {
                    onOptionSelected(button)
                }
            }
        }

        if (packageButtons.isNotEmpty()) {
            // the package with the longest period comes first
            val bestOffer = packageButtons.sortedWith { o1, o2 ->
                val days1 = periodToDays(o2.pack?.product?.period?.iso8601)
                val days2 = periodToDays(o1.pack?.product?.period?.iso8601)
                days1.compareTo(days2)
            }.first()
            recommendedPackage = bestOffer.pack
            selectedButton = bestOffer
            // Subscribe becomes usable only once a default selection exists.
            binding.btnSubscribe.isEnabled = true

            updateSelection()
            updatePriceTexts()
        }

        // Option views are shown only for bound packages, so an unused slot keeps the visibility
        // set in the layout.
        packageButtons.forEach { option ->
            option.button.body.visibility = View.VISIBLE
        }
    }

    private fun bindOptionButtons() {
        optionButtons = listOf(
            OptionButton(
                binding.llSubscriptionOption1Wrapper,
                binding.tvSubscriptionOption1Period,
                binding.tvSubscriptionOption1Price,
                binding.tvSubscriptionOption1WeeklyPrice,
                binding.tvSubscriptionOption1Discount
            ),
            OptionButton(
                binding.llSubscriptionOption2Wrapper,
                binding.tvSubscriptionOption2Period,
                binding.tvSubscriptionOption2Price,
                binding.tvSubscriptionOption2WeeklyPrice,
                binding.tvSubscriptionOption2Discount
            )
        )
    }

    private fun onPackagesLoaded(packageList: List<Package>) {
        // Skips UI work when AdUtils.isActivityGone reports the activity as gone, since the fetch
        // can complete after the screen has closed.
        if (AdUtils.isActivityGone(this)) return
        if (packageList.isNotEmpty()) {
            Log.d("SubscriptionActivity", "packageList: $packageList")
            showPackages(packageList)
        } else {
            //handle empty result
            Toast.makeText(this, R.string.subs_package_info_error, Toast.LENGTH_SHORT)
                .show()
            // Without packages nothing can be bought, so the screen closes as a cancel.
            finishWithCancel()
        }
    }

    private fun startPurchase() {
        // Covers a tap before packages load, or a selection that has no package.
        val selected = selectedButton?.pack ?: run {
            Toast.makeText(this, R.string.subs_package_info_unavailable, Toast.LENGTH_SHORT).show()
            return
        }

        // The tag from the launch intent accompanies the purchase; an intent without the extra
        // gets the fallback value.
        val tag = intent?.getStringExtra(EXTRA_SUBSCRIPTION_TAG) ?: ""
        SubscriptionModule.purchase(this, selected, tag) { result ->
            onPurchaseResult(result)
        }
    }

    private fun showContinueOverlay() {
        val overlay = binding.flContinueOverlay
        overlay.visibility = View.VISIBLE
        // The overlay covers the screen for CONTINUE_OVERLAY_DURATION_MS, and the hide is posted
        // to the main looper because it touches views.
        Handler(Looper.getMainLooper()).postDelayed(
            { hideContinueOverlay(overlay) },
            CONTINUE_OVERLAY_DURATION_MS
        )
    }

    private fun hideContinueOverlay(overlay: FrameLayout) {
        overlay.visibility = View.GONE
    }

    private fun onOptionSelected(option: PackageButton) {
        selectedButton = option
        updateSelection()
    }

    private fun updateSelection() {

        packageButtons.forEach {
            // Marks only the chosen option's body as selected; data class equality compares both
            // the package and the views.
            it.button.body.isSelected = it == selectedButton
        }
    }

    private fun updatePriceTexts() {
        packageButtons.forEachIndexed { _, packageButton ->

            val pack = packageButton.pack ?: return@forEachIndexed
            val product = pack.product ?: return@forEachIndexed

            val periodText: TextView = packageButton.button.periodText
            periodText.setText(periodLabelRes(product.period?.iso8601))

            packageButton.button.priceText.text = product.price.formatted

            // The weekly price divides the price in micros by the period in weeks. A P1M package
            // at 9_990_000 micros spans 30 / 7 ≈ 4.29 weeks, giving 9.99 / 4.29 ≈ 2.33 per week.
            // An unknown period counts as one day, which is 1/7 of a week, so its weekly figure is
            // seven times the price.
            val packWeeks: Double = periodToDays(product.period?.iso8601) / 7.0
            val weeklyPriceValue: Double = product.price.amountMicros /
                    packWeeks / 1_000_000
            // Uses the device locale's number format but the product's own currency code, so the
            // currency matches the store price.
            val formatter = NumberFormat.getCurrencyInstance()
            formatter.currency = Currency.getInstance(product.price.currencyCode)
            val weeklyPriceFormatted = formatter.format(weeklyPriceValue)
            packageButton.button.weeklyPriceText.text =
                getString(R.string.subs_price_per_week, weeklyPriceFormatted)

            // Compared against recommendedPackage, which showPackages sets before calling this
            // method.
            if (pack == recommendedPackage) {
                packageButton.button.discountText.visibility = View.VISIBLE
            } else {
                packageButton.button.discountText.visibility = View.GONE
            }
        }
    }

    /**
     * Maps ISO 8601 period strings from the store product to label resources; any other period
     * gets the unknown label.
     */
    private fun periodLabelRes(period: String?): Int = when (period) {
        "P1M" -> R.string.subs_txt_monthly
        "P3M" -> R.string.subs_txt_for_3_months
        "P6M" -> R.string.subs_txt_for_6_months
        "P1Y" -> R.string.subs_txt_annual
        "P1W" -> R.string.subs_txt_weekly
        "P3D" -> R.string.subs_txt_for_3_days
        else -> R.string.subs_txt_unknown_period
    }

    /**
     * Approximate day counts used both to rank packages and to derive weekly prices; a month
     * counts as 30 days and a year as 365.
     */
    private fun periodToDays(period: String?): Int = when (period) {
        "P1M" -> 30
        "P3M" -> 90
        "P6M" -> 180
        "P1Y" -> 365
        "P1W" -> 7
        "P3D" -> 3
        else -> 1
    }

    private fun onPurchaseResult(result: PurchaseResult) {
        if (result.success) {
            finishWithSuccess()
        } else if (!result.userCancelled) {
            Toast.makeText(
                this,
                R.string.mn_subs_purchase_error,
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    private fun launchNextActivity() {
        val nextClassName = intent?.getStringExtra(EXTRA_NEXT_ACTIVITY)
        // Only the pre-main intent carries a next activity; without it, nothing is started.
        if (nextClassName == null) return

        val nextClass = Class.forName(nextClassName)
        startActivity(Intent(this, nextClass))
    }

    /**
     * Public because RestoreCallback calls it after a successful restore; the next activity is
     * started before this one finishes.
     */
    fun finishWithSuccess() {
        if (layoutType == LAYOUT_TYPE_PRE_MAIN) {
            launchNextActivity()
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * No result is set here, so a caller waiting for a result gets the default RESULT_CANCELED.
     */
    private fun finishWithCancel() {
        AnalyticsLogger.getInstance(AnalyticsSource).log("subscription_screen_cancel", null)
        if (layoutType == LAYOUT_TYPE_PRE_MAIN) {
            launchNextActivity()
        }
        finish()
    }
}
