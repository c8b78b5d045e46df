/*
 * Loads a used/total storage summary and exposes it as a status string and a percentage for
 * display.
 */
package app.junk

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.storage.StorageInfo
import kotlinx.coroutines.launch

class StorageViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * This is declared as read-only LiveData but created mutable, because refreshStorage casts it
     * back to post values, and a non-mutable initializer would make that cast fail.
     */
    val progress: LiveData<Float> = MutableLiveData(0f)

    val status: LiveData<String> = MutableLiveData()

    fun refreshStorage() {
        viewModelScope.launch {

            StorageInfo.loadStorageSummary(getApplication()) { used, total, percent ->
                (status as MutableLiveData<String>).postValue("$used / $total")
                (progress as MutableLiveData<Float>).postValue(percent)
            }
        }
    }
}
