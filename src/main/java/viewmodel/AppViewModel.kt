package viewmodel

import android.content.pm.ApplicationInfo
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.res.AppLockerModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.applocker.data.AppLockRepository
import org.greenrobot.applocker.data.model.AppLockInfo
import org.greenrobot.applocker.data.model.LockedApp
import org.greenrobot.applocker.widget.SingleLiveEvent

/**
 * State the app locker's screens share with their activity: the toolbar's settings button and
 * title, the home's app list with each app's lock state, and the request to open settings.
 */
class AppViewModel : ViewModel() {
    private val settingsButton = MutableLiveData(false)
    private val title = MutableLiveData<Int>()
    private val settingsRequests = SingleLiveEvent<Unit>()
    private val repository by lazy { AppLockRepository.getOrCreate(AppLockerModule.app) }

    /** The installed apps but this one, by name, read the first time a screen observes them. */
    private val apps: LiveData<List<AppLockInfo>> by lazy {
        liveData(Dispatchers.IO) {
            val pm = AppLockerModule.app.packageManager
            emit(pm.getInstalledApplications(0).filter { it.packageName != AppLockerModule.app.packageName }.map {
                AppLockInfo(
                    it.packageName, it.loadLabel(pm).toString(), repository.checkAppLocked(it.packageName),
                    it.flags and ApplicationInfo.FLAG_SYSTEM != 0
                )
            }.sortedBy { it.appName.lowercase() })
        }
    }

    val settingsVisible: LiveData<Boolean> = settingsButton
    val titleRes: LiveData<Int> = title

    /** The settings button shows only where this is on (the locker home). */
    fun setNavigationEnabled(enabled: Boolean) {
        settingsButton.value = enabled
    }

    fun setTitle(@StringRes res: Int) {
        title.value = res
    }

    fun apps(): LiveData<List<AppLockInfo>> = apps

    fun emptyVisibility(): LiveData<Boolean> = apps.map { it.isEmpty() }

    /** A locked app is stored for the locker service to guard; an unlocked one is removed. */
    fun setLocked(app: AppLockInfo, locked: Boolean) {
        app.isLocked = locked
        viewModelScope.launch {
            if (locked) repository.saveLockedApp(LockedApp(app.packageName)) else repository.deleteLockedApp(app.packageName)
        }
    }

    /** Each settings request is delivered once, to the locker home, which opens settings. */
    fun settingsRequestEvents(): LiveData<Unit> = settingsRequests

    fun openSettings() {
        settingsRequests.setValue(Unit)
    }
}
