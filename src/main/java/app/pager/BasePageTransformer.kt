/*
 * Interactive page transformer whose per-page transform does nothing until a subclass overrides
 * it.
 */
package app.pager

import android.view.View

open class BasePageTransformer : AbstractPageTransformer() {
    override fun isInteractive(): Boolean = true
    override fun onTransform(page: View, position: Float) {}
}
