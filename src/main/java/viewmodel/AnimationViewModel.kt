/*
 * Downloads one animation's file into FileLocator's location and reports the outcome:
 * downloadAnimation sets loading, emits one Result on the download flow, then clears loading. The
 * request and its HTTP status check run in viewModelScope, while the copy to disk runs on the IO
 * dispatcher. runCatching turns any exception, including a null body or a URL without a path
 * segment, into a failed Result.
 */
package viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.charginganimation.api.AnimationsApiService
import org.greenrobot.charginganimation.model.Animation
import retrofit2.HttpException
import util.FileLocator

/**
 * Downloads an animation's file to where AnimationActivity plays it from. The file is written
 * beside its place and moved there once complete, so a failed download leaves no broken file.
 */
class AnimationViewModel(application: Application) : AndroidViewModel(application) {

    private val loading = MutableStateFlow(false)
    /**
     * replay = 1 hands the latest result to a collector that subscribes after it was emitted.
     */
    private val download = MutableSharedFlow<Result<File?>>(replay = 1)

    fun downloadAnimation(animation: Animation) {
        val app = getApplication<Application>()
        viewModelScope.launch {
            loading.value = true
            download.emit(runCatching {
                val response = AnimationsApiService.create(app).downloadFile(animation.url)
                if (!response.isSuccessful) throw HttpException(response)
                // The name is the URL's last path segment, the value AnimationCache stores, e.g. a
                // URL ending in /42.mp4 gives animations/42.mp4.
                val file = FileLocator.locator.animationFile(app, Uri.parse(animation.url).lastPathSegment!!)
                withContext(Dispatchers.IO) {
                    val part = File(file.path + ".part")
                    file.parentFile!!.mkdirs()
                    response.body()!!.byteStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                    // renameTo reports failure by returning false; check turns that into an
                    // IllegalStateException, so the emitted Result fails.
                    check(part.renameTo(file))
                }
                file
            })
            // If two downloads overlap, the first to finish sets loading to false while the other
            // still runs.
            loading.value = false
        }
    }

    fun loadingState(): Flow<Boolean> = loading

    fun downloadResult(): Flow<Result<File?>> = download
}
