package viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.greenrobot.applocker.widget.SingleLiveEvent

/**
 * State the app locker's screens share with their activity: the toolbar's settings button and
 * title, the home list's empty state, and the request to open settings.
 */
class AppViewModel : ViewModel() {
    private val settingsButton = MutableLiveData(false)
    private val title = MutableLiveData<Int>()
    private val empty = MutableLiveData(false)
    private val settingsRequests = SingleLiveEvent<Unit>()

    val settingsVisible: LiveData<Boolean> = settingsButton
    val titleRes: LiveData<Int> = title

    /** The settings button shows only where this is on (the locker home). */
    fun setNavigationEnabled(enabled: Boolean) {
        settingsButton.value = enabled
    }

    fun setTitle(@StringRes res: Int) {
        title.value = res
    }

    fun emptyVisibility(): LiveData<Boolean> = empty

    /** Each settings request is delivered once, to the locker home, which opens settings. */
    fun interstitialEvents(): LiveData<Unit> = settingsRequests

    fun openSettings() {
        settingsRequests.setValue(Unit)
    }
}
