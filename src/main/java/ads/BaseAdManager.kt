/*
 * Turns remote config flags into interstitial and native ad behaviour, using loaders that
 * subclasses create. Triggers and native bindings are thin wrappers that call back into
 * loadInterstitial, showInterstitial and showNative. Each kind of loader is created once and
 * cached in a field. showInterstitial runs its callback directly when no interstitial loader
 * exists, so loadInterstitial must run first. When paywall_display_inters_count is positive, the
 * callback is wrapped so that a paywall presenter can step in after a set number of interstitial
 * displays.
 */
package ads

import android.app.Activity
import android.util.Log
import android.widget.LinearLayout
import ads.BorderedAd.AdSlot
import ads.BaseIntersLoader.AdShowController
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

abstract class BaseAdManager {
    private var interstitialLoader: AdShowController? = null
    private var nativeLoader: AdSlot? = null
    /**
     * Display count recorded at the first showInterstitial call and never reset, so every later
     * count is measured from that point.
     */
    private var startCount = -1

    /**
     * The trigger passes the key given here back into showInterstitial through getRcKey, where it
     * becomes showRCKey.
     */
    fun createTrigger(showRCKey: String): AdTrigger {
        return object : AdTrigger(showRCKey) {
            override fun load(activity: Activity): AdShowController {
                return loadInterstitial(activity)
            }

            override fun show(tag: String, activity: Activity, runnable: Runnable) {
                showInterstitial(tag, activity, getRcKey(), runnable)
            }
        }
    }

    fun createNativeBinding(enableRCKey: String): NativeAdBinder {
        return NativeAdBinder { activity, layout, style ->
            showNative(activity, enableRCKey, layout, style)
        }
    }

    /**
     * Default presenter runs the callback without showing anything. Subclasses override this to
     * show a paywall.
     */
    protected open fun createPresenter(): Presenter {
        return Presenter { tag, activity, runnable ->
            runRunnable(tag, activity, runnable)
        }
    }

    private fun runRunnable(tag: String, activity: Activity, runnable: Runnable?) {
        runnable?.run()
    }

    private fun getPresenter(): Presenter = presenterLazy.value

    private class NativeAdLifecycleObserver(
        private val adSlot: AdSlot,
        private val layout: LinearLayout,
        private val style: NativeAdStyle?
    ) : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            adSlot.show(layout, style)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            adSlot.hide(layout)
        }
    }

    /**
     * Because this is lazy, createPresenter first runs on the first getPresenter call and not
     * during base-class construction, so a subclass override can safely use the subclass's own
     * fields.
     */
    private val presenterLazy = lazy { createPresenter() }

    fun loadInterstitial(activity: Activity): AdShowController {
        // If the subclass returns null, the field stays null and creation is tried again on the
        // next call.
        if (interstitialLoader == null) {
            interstitialLoader = createInterstitialLoader(activity)
        }
        // Without a real loader, a new dummy is returned on each call and is not stored, so
        // showInterstitial still sees null and runs its callback directly.
        return (interstitialLoader ?: DummyIntersLoader().attach(activity)).apply {
            setActivity(activity)
        }
    }

    fun loadNative(activity: Activity, enableRCKey: String) {
        // Global switch, checked before the per-placement key. When it is false, no loader is
        // created, but a loader created earlier is kept.
        val nativeAllEnabled = RemoteConfigHelper.getBoolean(activity, "native_all_enabled")
        if (!nativeAllEnabled) {
            Log.d("QW_BaseAdManager", "Native not loaded since RC param native_all_enabled is false")
            return
        }
        val isEnabled = RemoteConfigHelper.getBoolean(activity, enableRCKey)
        if (!isEnabled) {
            return
        }
        // One native loader is shared by every placement and every activity.
        if (nativeLoader == null) {
            nativeLoader = createNativeLoader(activity)
        }
    }

    fun showNative(activity: Activity, enableRCKey: String, linearLayout: LinearLayout, style: NativeAdStyle?) {
        // With the per-placement key off, the layout is reset and loadNative is skipped.
        val isEnabled = RemoteConfigHelper.getBoolean(activity, enableRCKey)
        if (!isEnabled) {
            BorderedAd.resetGroup(linearLayout)
            return
        }
        loadNative(activity, enableRCKey)

        nativeLoader?.also {
            attachNativeAd(it, linearLayout, style)
        } ?: run {
            BorderedAd.resetGroup(linearLayout)
        }
    }

    private fun attachNativeAd(adSlot: AdSlot, layout: LinearLayout, style: NativeAdStyle?) {
        // Layouts that are not attached to a lifecycle owner get nothing, and they are not reset
        // either.
        val lifecycleOwner = layout.findViewTreeLifecycleOwner() ?: return
        val observer = NativeAdLifecycleObserver(adSlot, layout, style)
        // Every call adds another observer. Each one shows the ad on every resume and hides it on
        // destroy.
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    fun showInterstitial(tag: String, activity: Activity, showRCKey: String, runnable: Runnable?) {
        if (startCount < 0) {
            startCount = AdSessionState.getDisplayCount()
        }
        val loader = interstitialLoader
        if (loader == null) {
            runnable?.run()
            return
        }
        // 0 or a negative value turns off the paywall check and passes the callback through
        // unchanged.
        val every = RemoteConfigHelper.getLong(activity, "paywall_display_inters_count")
        val final = if (every > 0) {
            // The display count is captured now, so the wrapper can later tell whether this show
            // call added a display.
            wrapWithNthInterstitial(activity, runnable, AdSessionState.getDisplayCount(), every)
        } else {
            runnable
        }
        loader.showFromMenu(tag, activity, showRCKey, final)
    }

    private fun wrapWithNthInterstitial(activity: Activity, runnable: Runnable?, count: Int, every: Long): Runnable {
        return Runnable {
            checkNthInterstitial(count, every, this, activity, runnable)
        }
    }

    private fun checkNthInterstitial(count: Int, every: Long, manager: BaseAdManager, activity: Activity, runnable: Runnable?) {
        val thisCount = AdSessionState.getDisplayCount()
        // interstitials shown since the first show request
        val displayed = thisCount - manager.startCount
        // First condition: an interstitial was shown during this call. Second: the displays since
        // startCount exactly match every. Example: startCount 3 and every 2. A call that captures
        // count 4 and then raises the count to 5 gives displayed 2, so the paywall is presented. A
        // later display gives 3, so the callback just runs.
        if (thisCount > count && every.toInt() == displayed) {
            manager.getPresenter().present("paywall_after_nth_inters", activity, runnable)
        } else {
            runnable?.run()
        }
    }

    fun interface Presenter {
        fun present(tag: String, activity: Activity, runnable: Runnable?)
    }

    protected abstract fun createInterstitialLoader(activity: Activity): AdShowController?
    protected abstract fun createNativeLoader(activity: Activity): AdSlot
}
