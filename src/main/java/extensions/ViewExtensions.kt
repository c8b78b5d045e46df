package extensions

import android.view.View

/**
 * The app's click helper; the screens call it under this one name.
 */
fun View.setClickListener(listener: View.OnClickListener) {
    setOnClickListener(listener)
}
