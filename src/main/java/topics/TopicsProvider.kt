/*
 * Wraps the Topics API behind a ListenableFuture interface that Java callers can use.
 * Factory.create puts a TopicsManager into a PlatformTopicsProvider. Each getTopics call runs the
 * suspending request on Dispatchers.Default and turns the Deferred into a future.
 */
package topics

import android.content.Context
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class TopicsProvider {
    abstract fun getTopics(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    companion object Factory {
        // Returns null when the Topics API is not available on this device.
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            val manager = TopicsManager.obtain(context)
            return manager?.let(::PlatformTopicsProvider)
        }
    }

    private class PlatformTopicsProvider(private val topicsManager: TopicsManager) : TopicsProvider() {
        override fun getTopics(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // Each call makes a new CoroutineScope with no lifecycle tied to it. The caller waits
            // for the result on the returned future.
            return CoroutineScope(Dispatchers.Default).async { topicsManager.getTopics(request) }.asListenableFuture()
        }
    }
}
