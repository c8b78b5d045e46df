/*
 * Shows one dot of a pattern grid and swaps its drawable to match a CellState: SELECTED uses the
 * selected drawable, ERROR uses the error drawable, and any other state uses the default one. The
 * owning grid supplies the three drawables, then drives setState and reset. It also reads
 * getCenter and getRadius to place the lines it draws between dots. setState reads the drawable
 * fields at the moment it runs, so the drawables must be set before it is called.
 */
package org.greenrobot.applocker.widget.pattern

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.res.DrawableIds
import state.CellState

class CellImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : AppCompatImageView(context, attributeSet, defStyle) {

    private var defaultItemRes: Int = DrawableIds.mn_app_lc_pass_blob
    private var selectedItemRes: Int = DrawableIds.mn_app_lc_pass_blob_active
    private var errorItemRes: Int = DrawableIds.mn_app_lc_bg_pattern_error_dot

    private var defaultDrawable: Drawable? = null
    private var selectedDrawable: Drawable? = null
    private var errorDrawable: Drawable? = null

    private var state: CellState = CellState.REGULAR

    /**
     * Position number set by the owning grid (1 to 9 there) and reported to its listener.
     */
    var index: Int = 0

    init {
        setImageDrawable(defaultDrawable)
        state = CellState.REGULAR
    }

    fun reset() {
        this.setState(CellState.REGULAR)
    }

    /**
     * Center in the parent's coordinates, taken from the view's edges; e.g. left 100, right 200,
     * top 0, bottom 80 gives (150, 40).
     */
    fun getCenter(): Point {
        val point = Point()
        point.x = this.left + (this.right - this.left) / 2
        point.y = this.top + (this.bottom - this.top) / 2
        return point
    }

    /**
     * Half of the smaller side minus the horizontal padding; e.g. 120 by 100 with 10 padding on
     * each side gives (100 - 20) / 2 = 40.
     */
    fun getRadius(): Int {
        return (minOf(this.width, this.height) - (this.paddingLeft + this.paddingRight)) / 2
    }

    fun setDefaultItem(defaultItem: Int) {
        this.defaultItemRes = defaultItem
    }

    fun setDefaultItem(defaultItem: Drawable?) {
        this.defaultDrawable = defaultItem
    }

    fun setErrorItem(errorItem: Int) {
        this.errorItemRes = errorItem
    }

    fun setErrorItem(error: Drawable?) {
        this.errorDrawable = error
    }

    fun setSelectedItem(selectedItem: Int) {
        this.selectedItemRes = selectedItem
    }

    fun setSelectedItem(selected: Drawable?) {
        this.selectedDrawable = selected
    }

    fun setState(state: CellState) {
        this.state = state
        when (state) {
            CellState.SELECTED -> {
                this.setImageDrawable(selectedDrawable)
            }
            CellState.ERROR -> {
                this.setImageDrawable(errorDrawable)
            }
            else -> {
                this.setImageDrawable(defaultDrawable)
            }
        }
        this.invalidate()
    }
}
