package viewutils

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Edge-to-edge helpers: the window draws behind the system bars and views pad themselves.
 */
object WindowInsetsUtil {
    fun enableEdgeToEdge(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    fun doOnApplyWindowInsets(view: View, listener: (View, WindowInsetsCompat) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            listener(v, insets)
            insets
        }
    }

    fun getSystemBarsInsets(insets: WindowInsetsCompat): Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

    fun getNavigationBarInsets(insets: WindowInsetsCompat): Insets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

    fun getImeInsets(insets: WindowInsetsCompat): Insets = insets.getInsets(WindowInsetsCompat.Type.ime())

    fun rootInsets(insets: WindowInsetsCompat): Insets = getNavigationBarInsets(insets)

    fun toolbarInsets(insets: WindowInsetsCompat): Insets = insets.getInsets(WindowInsetsCompat.Type.statusBars())

    fun topInset(insets: WindowInsetsCompat): Int = getSystemBarsInsets(insets).top

    fun bottomInset(insets: WindowInsetsCompat): Int = getSystemBarsInsets(insets).bottom

    fun applyPadding(view: View, insets: Insets) {
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    fun applyMargin(view: View, insets: Insets) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.setMargins(insets.left, insets.top, insets.right, insets.bottom)
            view.layoutParams = it
        }
    }

    /** The root keeps clear of the navigation bar at the sides and bottom. */
    fun applyRootInsets(view: View, insets: Insets) {
        view.setPadding(insets.left, 0, insets.right, insets.bottom)
    }

    /** The toolbar extends under the status bar and pads its content below it. */
    fun applyToolbarInsets(view: View, insets: Insets) {
        view.setPadding(view.paddingLeft, insets.top, view.paddingRight, view.paddingBottom)
    }

    /** The view pads its content below the status bar; its other paddings stay. */
    fun applyTopInset(view: View, inset: Int) {
        view.setPadding(view.paddingLeft, inset, view.paddingRight, view.paddingBottom)
    }

    /** The view pads its content above the navigation bar; its other paddings stay. */
    fun applyBottomInset(view: View, inset: Int) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, inset)
    }
}
