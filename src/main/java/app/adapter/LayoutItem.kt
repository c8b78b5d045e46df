/*
 * List item that builds its own view holder. createViewHolder inflates a view through inflateView
 * and passes it to newViewHolder, while subclasses supply the layout resource and the holder type.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.items.ViewHolderFactory

abstract class LayoutItem : SelectableItem(), ViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val ctx = parent.context
        return newViewHolder(inflateView(ctx, parent))
    }

    open fun inflateView(ctx: Context, group: ViewGroup): View {
        // attachToRoot is false, so the view is sized against the parent but left for the
        // RecyclerView to attach.
        return LayoutInflater.from(ctx)
            .inflate(layoutRes, group, false)
    }

    abstract val layoutRes: Int
    abstract fun newViewHolder(view: View): RecyclerView.ViewHolder
}
