/*
 * Lays out nine CellImageView dots from a binding, follows a finger across them and reports the
 * chosen cell indexes to a PatternListener. A press on a cell clears any earlier pattern and
 * starts a new one. Each move adds the cell under the finger if it is not yet chosen. On release,
 * checkPattern decides whether the pattern clears at once or shows the error state first.
 * selectedCells keeps the order of choice, linePath keeps the segments between chosen cells, and
 * lastX/lastY keep the finger position for the trailing segment drawn in dispatchDraw.
 */
package org.greenrobot.applocker.widget.pattern

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.res.ColorIds
import app.res.DrawableIds
import org.greenrobot.applocker.util.PatternSettings
import state.CellState
import databinding.PatternLockBinding

class PatternLockImageView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    private val binding: PatternLockBinding = PatternLockBinding.inflate(LayoutInflater.from(context), this, true)

    private val linePaint: Paint = Paint()
    private var lineWidth: Int = 2
    private val linePath: Path = Path()

    private var listener: PatternListener? = null

    /**
     * Chosen cells in the order touched; a cell appears at most once, because handleMove skips
     * cells already in the list and ACTION_DOWN empties it first.
     */
    private var selectedCells: MutableList<CellImageView>
    private var cellViews: MutableList<CellImageView>

    private var defaultItemRes: Int = DrawableIds.mn_app_lc_bg_pattern_default_dot
    private var selectedItemRes: Int = DrawableIds.mn_app_lc_bg_pattern_selected_dot
    private var errorItemRes: Int = DrawableIds.mn_app_lc_bg_pattern_error_dot

    private var defaultTintColor: Int = ColorIds.mn_app_lc_patternRegularColor
    private var selectedTintColor: Int = ColorIds.mn_app_lc_patternSelectedColor
    private var errorTintColor: Int = ColorIds.mn_app_lc_patternErrorColor

    private var lineHidden: Boolean = false
    /**
     * Color resource ids, not color values: initPaint, resetPattern and showErrorAndReset resolve
     * them through ContextCompat.getColor.
     */
    private var lineColor: Int = defaultTintColor
    private var errorLineColor: Int = errorTintColor

    /**
     * Last finger position; dispatchDraw draws no trailing segment while either coordinate is at
     * or below zero, so zeroing them hides it.
     */
    private var lastX: Float = 0f
    /**
     * Kept as one instance so that ACTION_DOWN can cancel a pending delayed reset with
     * removeCallbacks.
     */
    private val resetRunnable = Runnable { resetPattern() }
    private var lastY: Float = 0f

    init {
        selectedCells = ArrayList()
        cellViews = ArrayList()

        initCells()
        initPaint()
        loadSettings()
    }

    private fun loadSettings() {
        this.lineHidden = PatternSettings.isLineHidden(context)
    }

    /**
     * A new list is built on each call; e.g. touching cell1, then cell5, then cell9 gives [1, 5,
     * 9].
     */
    private fun getSelectedIndexes(): ArrayList<Int> {
        return ArrayList<Int>().apply {
            for (cellView in selectedCells) {
                this.add(cellView.index)
            }
        }
    }

    /**
     * Returns the first cell, in cellViews order, whose bounds contain the point, or null when the
     * point is between cells; all four edges count as inside.
     */
    private fun findCellAt(x: Int, y: Int): CellImageView? {
        for (cellView in cellViews) {
            if (isInsideCell(cellView, x, y)) {
                return cellView
            }
        }
        return null
    }

    /**
     * Only the cell under this event's point can be added, so a fast swipe whose sampled points
     * never land on a cell passes over it without choosing it.
     */
    private fun handleMove(event: MotionEvent) {
        val hitCell: CellImageView? = findCellAt(event.x.toInt(), event.y.toInt())
        if (hitCell != null && !selectedCells.contains(hitCell)) {
            selectCell(hitCell)
        }
        this.lastX = event.x
        this.lastY = event.y
        this.invalidate()
    }

    /**
     * strokeWidth and color are fixed here from lineWidth and lineColor, so later calls to
     * setLineWidth have no effect until refresh runs this again.
     */
    private fun initPaint() {
        this.linePaint.apply {
            this.isAntiAlias = true
            this.isDither = true
            this.style = Paint.Style.STROKE
            this.strokeJoin = Paint.Join.ROUND
            this.strokeCap = Paint.Cap.ROUND

            this.strokeWidth = lineWidth.toFloat()
            this.color = ContextCompat.getColor(context, lineColor)
        }
    }

    private fun isInsideCell(cell: CellImageView, x: Int, y: Int): Boolean {
        return x in cell.left..cell.right && y in cell.top..cell.bottom
    }

    /**
     * The listener is told of each addition before the hidden-line check, so onPatternChanged
     * fires even when the cells and lines stay unmarked.
     */
    private fun selectCell(view: CellImageView) {
        selectedCells.add(view)
        listener?.onPatternChanged(getSelectedIndexes())

        if (this.lineHidden) {
            return
        }

        view.setState(CellState.SELECTED)

        val current: Point = view.getCenter()

        if (this.selectedCells.size > 1) {
            val previousCellView: CellImageView = this.selectedCells[this.selectedCells.size - 2]
            val previous: Point = previousCellView.getCenter()

            val dx: Int = current.x - previous.x
            val dy: Int = current.y - previous.y
            val magnitude: Double = Math.sqrt((dx * dx + dy * dy).toDouble())

            // Join the edges of the two cell circles rather than their centers
            val r: Int = view.getRadius()
            // E.g. previous (100, 100), current (100, 300) and r 40 give dx 0, dy 200 and
            // magnitude 200, so the segment runs from (100, 140) to (100, 260); r is read from the
            // new cell only.
            val targetX: Float = (previous.x + r * dx / magnitude).toFloat()
            val targetY: Float = (previous.y + r * dy / magnitude).toFloat()
            val sourceX: Float = (current.x - r * dx / magnitude).toFloat()
            val sourceY: Float = (current.y - r * dy / magnitude).toFloat()

            this.linePath.moveTo(targetX, targetY)
            this.linePath.lineTo(sourceX, sourceY)

            previousCellView.invalidate()
        }
    }

    /**
     * With lineHidden there is no error look at all, and the pattern clears immediately.
     */
    private fun showErrorAndReset() {
        if (this.lineHidden) {
            resetPattern()
        } else {
            for (cell in this.selectedCells) {
                cell.setState(CellState.ERROR)
            }

            // Only the paint color changes here; the cells' states and the path stay until
            // resetRunnable or the next ACTION_DOWN calls resetPattern.
            this.linePaint.color = ContextCompat.getColor(context, this.errorLineColor)
            this.invalidate()

            // The error look stays for 400 ms before the whole pattern is cleared, or until the
            // next press.
            postDelayed(resetRunnable, 400)
        }
    }

    /**
     * With no listener, acceptable is false, so every pattern counts as wrong until
     * setOnPatternListener is called.
     */
    private fun finishPattern() {
        this.lastX = 0f
        this.lastY = 0f

        val acceptable: Boolean = listener?.checkPattern(getSelectedIndexes()) == true
        if (acceptable) {
            resetPattern()
        } else {
            showErrorAndReset()
        }
    }

    /**
     * Also used for ACTION_CANCEL and by clearPattern; with nothing chosen it only restores the
     * paint color and redraws.
     */
    private fun resetPattern() {
        selectedCells.forEach { cellView ->
            cellView.reset()
        }
        selectedCells.clear()

        this.linePaint.color = ContextCompat.getColor(context, this.lineColor)
        this.linePath.reset()

        this.lastX = 0f
        this.lastY = 0f

        this.invalidate()
    }

    /**
     * Each drawable is tinted only while its resource is still the built-in dot, so a custom
     * resource set through setDefaultItem, setSelectedItem or setErrorItem keeps its own colors.
     * All nine cells share the same three Drawable instances, and their indexes 1 to 9 follow
     * binding order cell1 to cell9.
     */
    private fun initCells() {
        this.cellViews.clear()

        val defaultItem: Drawable? = ContextCompat.getDrawable(context, defaultItemRes)
        if (defaultItemRes == DrawableIds.mn_app_lc_bg_pattern_default_dot) {
            defaultItem?.setTint(ContextCompat.getColor(context, defaultTintColor))
        }

        val selectedItem: Drawable? = ContextCompat.getDrawable(context, selectedItemRes)
        if (selectedItemRes == DrawableIds.mn_app_lc_bg_pattern_selected_dot) {
            selectedItem?.setTint(ContextCompat.getColor(context, selectedTintColor))
        }

        val errorItem: Drawable? = ContextCompat.getDrawable(context, errorItemRes)
        if (errorItemRes == DrawableIds.mn_app_lc_bg_pattern_error_dot) {
            errorItem?.setTint(ContextCompat.getColor(context, errorTintColor))
        }

        this.cellViews.apply {
            add(binding.cell1.apply {
                index = 1
                setDefaultItem(defaultItem)
                setSelectedItem(selectedItem)
                setErrorItem(errorItem)
                setState(CellState.REGULAR)
            })

            add(binding.cell2.apply {
                index = 2
                setDefaultItem(defaultItem)
                setSelectedItem(selectedItem)
                setErrorItem(errorItem)
                setState(CellState.REGULAR)
            })

            add(binding.cell3.apply {
                index = 3
                setDefaultItem(defaultItem)
                setSelectedItem(selectedItem)
                setErrorItem(errorItem)
                setState(CellState.REGULAR)
            })

            add(binding.cell4.apply {
                index = 4
                setDefaultItem(defaultItem)
                setSelectedItem(selectedItem)
                setErrorItem(errorItem)
                setState(CellState.REGULAR)
            })

            add(binding.cell5.apply {
                index = 5
                setDefaultItem(defaultItem)
                setSelectedItem(selectedItem)
                setErrorItem(errorItem)
                setState(CellState.REGULAR)
            })

            add(binding.cell6.apply {
                index = 6
                setDefaultItem(defaultItem)
                setSelectedItem(selectedItem)
                setErrorItem(errorItem)
                setState(CellState.REGULAR)
            })

            add(binding.cell7.apply {
                index = 7
                setDefaultItem(defaultItem)
                setSelectedItem(selectedItem)
                setErrorItem(errorItem)
                setState(CellState.REGULAR)
            })

            add(binding.cell8.apply {
                index = 8
                setDefaultItem(defaultItem)
                setSelectedItem(selectedItem)
                setErrorItem(errorItem)
                setState(CellState.REGULAR)
            })

            add(binding.cell9.apply {
                index = 9
                setDefaultItem(defaultItem)
                setSelectedItem(selectedItem)
                setErrorItem(errorItem)
                setState(CellState.REGULAR)
            })
        }
    }

    /**
     * Re-reads resources, colors, line width and the hidden-line setting; this is what applies
     * most of the setters below. Cells return to the regular look, but selectedCells and the path
     * are kept.
     */
    fun refresh() {
        initCells()
        initPaint()
        loadSettings()
    }

    fun clearPattern() {
        resetPattern()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        if (this.lineHidden) {
            return
        }

        canvas.drawPath(this.linePath, this.linePaint)

        val lastSelected: CellImageView
        if (this.selectedCells.size <= 0 ||
            this.lastX <= 0.0f ||
            this.lastY <= 0.0f
        ) {
            return
        } else {
            lastSelected = this.selectedCells[this.selectedCells.size - 1]
        }

        val lastCenter: Point = lastSelected.getCenter()
        val radius: Int = lastSelected.getRadius()

        // No trailing line while the finger is still over the last selected cell
        if (lastX >= lastCenter.x - radius && lastX <= lastCenter.x + radius &&
            lastY >= lastCenter.y - radius && lastY <= lastCenter.y + radius
        ) {
            return
        }

        // The trailing segment runs from the edge of the last chosen cell to the finger; e.g.
        // center (100, 100), radius 40 and finger (100, 300) draw from (100, 140) to (100, 300).
        val dx: Float = lastX - lastCenter.x
        val dy: Float = lastY - lastCenter.y

        val magnitude: Double = Math.sqrt((dx * dx + dy * dy).toDouble())
        canvas.drawLine(
            (lastCenter.x + dx * radius / magnitude).toFloat(),
            (lastCenter.y + dy * radius / magnitude).toFloat(),
            this.lastX,
            this.lastY,
            this.linePaint
        )
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A disabled view still returns true, so it consumes touches without acting on them.
        if (!isEnabled) {
            return true
        }

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press outside every cell returns false, so Android delivers the rest of that
                // gesture elsewhere and no pattern starts.
                val hitCell: CellImageView = findCellAt(event.x.toInt(), event.y.toInt()) ?: return false
                // Removing the pending reset first stops a delayed error clear from wiping the new
                // pattern.
                removeCallbacks(resetRunnable)
                resetPattern()
                listener?.onPatternStart()
                selectCell(hitCell)
            }
            MotionEvent.ACTION_MOVE -> {
                handleMove(event)
            }
            MotionEvent.ACTION_UP -> {
                finishPattern()
            }
            MotionEvent.ACTION_CANCEL -> {
                resetPattern()
            }
            else -> return false
        }

        return true
    }

    /**
     * Converts dp to whole pixels, dropping any fraction; e.g. 2 dp at density 2.75 gives 5 px.
     */
    fun setLineWidth(width: Float) {
        this.lineWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, width, context.resources.displayMetrics
        ).toInt()
    }

    fun setDefaultItem(defaultItem: Int) {
        this.defaultItemRes = defaultItem
    }

    /**
     * Takes a color resource id that only initCells reads, so it takes effect at the next refresh.
     */
    fun setDefaultItemColor(defaultItemColor: Int) {
        this.defaultTintColor = defaultItemColor
    }

    fun setErrorItem(errorItem: Int) {
        this.errorItemRes = errorItem
    }

    /**
     * showErrorAndReset reads this directly, so it applies from the next wrong pattern without a
     * refresh.
     */
    fun setErrorLineColor(errorLineColor: Int) {
        this.errorLineColor = errorLineColor
    }

    fun setItemErrorColor(errorItemColor: Int) {
        this.errorTintColor = errorItemColor
    }

    fun setItemSelectedColor(selectedItemColor: Int) {
        this.selectedTintColor = selectedItemColor
    }

    /**
     * Read by initPaint and resetPattern, so it takes effect at the next reset or refresh.
     */
    fun setLineColor(lineColor: Int) {
        this.lineColor = lineColor
    }

    fun setOnPatternListener(listener: PatternListener) {
        this.listener = listener
    }

    fun setSelectedItem(selectedItem: Int) {
        this.selectedItemRes = selectedItem
    }

    /**
     * Indexes passed in are cell numbers 1 to 9, in order of selection. Only checkPattern must be
     * implemented: true clears the pattern at once, and false shows the error look for 400 ms
     * unless lines are hidden.
     */
    interface PatternListener {
        fun checkPattern(selectedIndex: ArrayList<Int>): Boolean
        fun onPatternChanged(ids: ArrayList<Int>) {
        }

        fun onPatternStart() {
        }
    }
}
