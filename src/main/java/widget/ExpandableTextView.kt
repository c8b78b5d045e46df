/*
 * Swaps a TextView between a shortened text ending in "... " plus a "more" label and the full text
 * plus a "less" label, with each label a span whose tap shows the other state. The builder
 * collects the limits, label texts, colors, bold and clickable flags, and build() is the only way
 * to get an instance, since the constructor is private. addTo picks the starting state. Each tap
 * rebuilds the whole spanned text from the original text rather than editing what is shown, and
 * can first start a transition on the parent.
 */
package widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Shows a long text cut to a few lines (or characters) with a "more" label, and in full with a
 * "less" label.
 */
class ExpandableTextView private constructor(private val builder: ExpandableTextBuilder) {

    fun addTo(textView: TextView, text: CharSequence, expanded: Boolean) {
        // Without LinkMovementMethod the ClickableSpan labels would be drawn but would never
        // receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // The collapsed state needs a measured layout to find line ends, so it runs in a posted
        // call after layout. The expanded state needs no layout and is set at once.
        if (expanded) showExpanded(textView, text) else textView.post { showCollapsed(textView, text) }
    }

    private fun showCollapsed(textView: TextView, text: CharSequence) {
        val end = if (builder.lengthType == TYPE_LINE) {
            // The full text is set first so that its layout gives the line breaks. When the method
            // returns early, this full text simply stays, with no label.
            textView.text = text
            val layout = textView.layout
            if (layout == null || layout.lineCount <= builder.length) return
            layout.getLineEnd(builder.length - 1) - builder.moreLabel.length - 4
        } else {
            builder.length
        }
        // A label longer than the kept lines gives end <= 0, and a character limit at or past the
        // text length leaves nothing to cut. In both cases the text is shown plain.
        if (end <= 0 || end >= text.length) {
            textView.text = text
            return
        }
        val shown = SpannableStringBuilder(text.subSequence(0, end)).append("... ")
        appendLabel(shown, builder.moreLabel, builder.moreLabelColor, builder.moreLabelBold, builder.moreClickable) {
            animate(textView)
            showExpanded(textView, text)
        }
        textView.text = shown
    }

    private fun showExpanded(textView: TextView, text: CharSequence) {
        val shown = SpannableStringBuilder(text).append(" ")
        appendLabel(shown, builder.lessLabel, builder.lessLabelColor, builder.lessLabelBold, builder.lessClickable) {
            animate(textView)
            showCollapsed(textView, text)
        }
        textView.text = shown
    }

    private fun appendLabel(
        target: SpannableStringBuilder, label: String, color: Int, bold: Boolean, clickable: Boolean,
        onClick: () -> Unit
    ) {
        val start = target.length
        target.append(label)
        // updateDrawState replaces the paint's link color and underline without calling super, so
        // only the builder's color and underline flag apply. With clickable off the span stays in
        // place and still takes the tap; the tap just does nothing.
        target.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (clickable) onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = builder.labelUnderline
            }
        }, start, target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (bold) target.setSpan(StyleSpan(Typeface.BOLD), start, target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun animate(textView: TextView) {
        val parent = textView.parent
        // The transition must start before the text changes so that it captures the old bounds. If
        // the parent is not a ViewGroup, there is no animation.
        if (builder.expandAnimation && parent is ViewGroup) TransitionManager.beginDelayedTransition(parent)
    }

    class ExpandableTextBuilder(context: Context) {
        internal var length = 2
        /**
         * showCollapsed treats any type other than TYPE_LINE as a character count.
         */
        internal var lengthType = TYPE_LINE
        internal var moreLabel = "more"
        internal var lessLabel = "less"
        internal var moreLabelColor = 0
        internal var lessLabelColor = 0
        internal var labelUnderline = false
        internal var expandAnimation = false
        internal var moreLabelBold = false
        internal var lessLabelBold = false
        internal var moreClickable = true
        internal var lessClickable = true

        /** type: [TYPE_LINE] counts lines, [TYPE_CHARACTER] counts characters. */
        fun textLength(length: Int, type: Int) = apply { this.length = length; lengthType = type }
        fun moreLabel(label: String) = apply { moreLabel = label }
        fun lessLabel(label: String) = apply { lessLabel = label }
        fun moreLabelColor(color: Int) = apply { moreLabelColor = color }
        fun lessLabelColor(color: Int) = apply { lessLabelColor = color }
        fun labelUnderline(underline: Boolean) = apply { labelUnderline = underline }
        fun expandAnimation(animate: Boolean) = apply { expandAnimation = animate }
        fun moreLabelBold(bold: Boolean) = apply { moreLabelBold = bold }
        fun lessLabelBold(bold: Boolean) = apply { lessLabelBold = bold }
        fun labelsClickable(more: Boolean, less: Boolean) = apply { moreClickable = more; lessClickable = less }
        fun build() = ExpandableTextView(this)
    }

    companion object {
        const val TYPE_LINE = 1
        const val TYPE_CHARACTER = 2
    }
}
