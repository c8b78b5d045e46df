package ads

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Ad consent without a consent SDK: no form is ever shown, so a request ends at once and the
 * privacy-options button stays hidden.
 */
object ConsentHelper {
    private val formShown = MutableLiveData(false)

    /**
     * onDone runs exactly once, here synchronously, since there is no form to wait for.
     */
    fun requestConsent(activity: Activity, onDone: () -> Unit) {
        onDone()
    }

    /**
     * True while a consent form is on screen; it stays false.
     */
    fun consentFormShown(): LiveData<Boolean> = formShown

    /**
     * The button opens the privacy options only when they are required, which never happens here,
     * so it is hidden.
     */
    fun bindConsentButton(activity: FragmentActivity, button: View) {
        button.visibility = View.GONE
    }
}
