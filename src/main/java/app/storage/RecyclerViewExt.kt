/*
 * Adds a RecyclerView extension that registers an observer on the adapter, so that any change,
 * insert, move or removal of items scrolls the list back to position 0. Call it after the adapter
 * is set, because the observer binds only to the adapter present at call time. A later adapter
 * gets nothing, and each call adds one more observer.
 */
package app.storage

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.scrollToTopOnDataChange() {
    // Nothing is registered when the adapter is null. Every override below scrolls to 0,
    // whatever the positions or counts.
    adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver(){
        override fun onChanged() {
            scrollToPosition(0)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            scrollToPosition(0)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            scrollToPosition(0)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            scrollToPosition(0)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            scrollToPosition(0)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            scrollToPosition(0)
        }
    })
}
