/*
 * Fetches the animation list once at creation and exposes it as a replayed Result; loading turns
 * false after that Result is emitted, whether the call failed or succeeded.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.charginganimation.api.AnimationsApiService
import org.greenrobot.charginganimation.model.Animation
import retrofit2.HttpException

/** Loads the animation list from the module's server once, when the home screen first opens. */
class HomeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts true because the fetch begins in init.
     */
    private val loading = MutableStateFlow(true)
    private val animations = MutableSharedFlow<Result<List<Animation>>>(replay = 1)

    init {
        viewModelScope.launch {
            animations.emit(runCatching {
                val response = AnimationsApiService.create(application).getAnimations()
                if (!response.isSuccessful) throw HttpException(response)
                // A successful response without a body throws here, so runCatching reports a
                // failure.
                response.body()!!
            })
            loading.value = false
        }
    }

    fun loadingState(): Flow<Boolean> = loading

    fun animationsResult(): Flow<Result<List<Animation>>> = animations
}
