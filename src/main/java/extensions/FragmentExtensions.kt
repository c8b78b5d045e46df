package extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Navigates by [action] only while [cur] is the current destination, so a second tap or event
 * that arrives after the first has left the screen does nothing.
 */
fun NavController.navigateSafely(@IdRes cur: Int, @IdRes action: Int, args: Bundle? = null) {
    if (currentDestination?.id == cur) navigate(action, args)
}

/** Collects [flow] while the fragment's view is started. */
fun <T> Fragment.observe(flow: Flow<T>, block: (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { block(it) }
        }
    }
}
