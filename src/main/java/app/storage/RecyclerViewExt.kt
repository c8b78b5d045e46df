package app.storage

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.scrollToTopOnDataChange() {
    // Nothing is registered when the adapter is null. Every override below passes 0 to p1,
    // whatever the positions or counts.
    adapter?.D(object : RecyclerView.j(){
        override fun a() {
            p1(0)
        }

        override fun b(positionStart: Int, itemCount: Int) {
            p1(0)
        }

        override fun c(positionStart: Int, itemCount: Int, payload: Any?) {
            p1(0)
        }

        override fun d(positionStart: Int, itemCount: Int) {
            p1(0)
        }

        override fun e(fromPosition: Int, toPosition: Int, itemCount: Int) {
            p1(0)
        }

        override fun f(positionStart: Int, itemCount: Int) {
            p1(0)
        }
    })
}
