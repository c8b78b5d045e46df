/*
 * Builds AppUsageViewModel with the given Application and chartEnabled flag for a
 * ViewModelProvider; a requested class that AppUsageViewModel can't be assigned to throws
 * IllegalArgumentException.
 */
package app.stats

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AppUsageViewModelFactory(
    private val app: Application,
    private val chartEnabled: Boolean
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(AppUsageViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            AppUsageViewModel(app, chartEnabled) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
}
