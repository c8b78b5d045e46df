package tracking

import android.app.Application
import ads.AdUtils
import androidx.annotation.StringRes
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent

/**
 * The Adjust wrapper: starts Adjust, hands its id to adjustIdListener and turns ad revenue into
 * CPM-level events.
 */
object AdjustModule {
    private var configured = false

    /**
     * Told the Adjust id once initialize has run, so it must be set before that.
     */
    var adjustIdListener: ((String?) -> Unit)? = null

    /**
     * True once initialize has run: a listener set after that would miss the Adjust id.
     */
    fun isConfigured(): Boolean = configured

    fun initialize(app: Application, @StringRes appTokenRes: Int, extra: Any?) {
        configured = true
        val environment = if (AdUtils.isDebuggable(app)) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
        Adjust.initSdk(AdjustConfig(app, app.getString(appTokenRes), environment))
        Adjust.getAdid { adjustIdListener?.invoke(it) }
    }

    /**
     * Tracks the event of every CPM level that the revenue (eCPM in USD) reaches, e.g. 6.0 with
     * levels 1, 5 and 100 tracks the events of 1 and 5.
     */
    fun trackRevenue(app: Application, revenue: Double, cpmLevels: List<Pair<Int, Int>>) {
        cpmLevels.filter { revenue >= it.first }.forEach { (_, tokenRes) ->
            Adjust.trackEvent(AdjustEvent(app.getString(tokenRes)))
        }
    }
}
