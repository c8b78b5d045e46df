/*
 * Base list item holding an id, an owner and selection and enabled flags, with equality decided by
 * runtime class plus id. bind copies the selection flag onto the holder's view, the lifecycle
 * callbacks do nothing, and recycle failures are declined.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.items.ListItem
import app.items.ViewHolderFactory

abstract class SelectableItem : ListItem {
    private var itemId: Long = RecyclerView.NO_ID
    private var itemOwner: ViewHolderFactory? = null
    private var selected = false
    private var enabled = true
    private var hasStableIds = true

    override val id: Long get() = itemId
    override val owner: ViewHolderFactory? get() = itemOwner

    open val isSelected: Boolean get() = selected

    override val isEnabled: Boolean get() = enabled

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = false

    override fun bind(holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        holder.itemView.isSelected = isSelected
    }

    override fun onViewAttached(holder: RecyclerView.ViewHolder) {}

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {}

    override fun onViewDetached(holder: RecyclerView.ViewHolder) {}

    override fun setId(id: Long) {
        itemId = id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false

        val otherClass = other.javaClass
        val localClass = this.javaClass
        // Subclasses never equal each other even with matching ids, since the runtime classes must
        // match exactly.
        if (localClass != otherClass) return false

        val otherItem = other as? SelectableItem
        return otherItem?.run {
            this@SelectableItem.id == id
        } ?: false
    }

    /**
     * Hashes only the id, in line with equals, so two items of one class both left at NO_ID
     * compare equal and hash alike.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
