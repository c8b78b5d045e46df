/*
 * Shows background themes in a RecyclerView. Each row loads its image with Glide and shows a check
 * icon when the item's selected flag is true. A tap passes only the row position to the callback
 * given by the owner, which holds the list and decides the selection. The list is fed through
 * ListAdapter, so new lists are diffed with ThemeDiffCallback.
 */
package app.background

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import extensions.setClickListener
import databinding.ItemThemeBinding

class BackgroundThemeAdapter(
    private val onThemeClicked: (Int) -> Unit
) : ListAdapter<BackgroundThemeData, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * One callback instance serves every adapter because it holds no state.
     */
    companion object {
        private val diffCallback = ThemeDiffCallback()
    }

    private class ThemeDiffCallback : DiffUtil.ItemCallback<BackgroundThemeData>() {
        override fun areItemsTheSame(
            oldItem: BackgroundThemeData,
            newItem: BackgroundThemeData
        ): Boolean = isSameItem(oldItem, newItem)

        override fun areContentsTheSame(
            oldItem: BackgroundThemeData,
            newItem: BackgroundThemeData
        ): Boolean = isSameContent(oldItem, newItem)

        /**
         * Rows are identified by their image resource alone, so two entries with the same image
         * count as the same row even if other fields differ.
         */
        private fun isSameItem(oldItem: BackgroundThemeData, newItem: BackgroundThemeData): Boolean {
            return oldItem.backgroundTheme.imageRes == newItem.backgroundTheme.imageRes
        }

        private fun isSameContent(
            oldItem: BackgroundThemeData,
            newItem: BackgroundThemeData
        ): Boolean {
            // Data class equality compares both the theme and the selected flag, so a change in
            // either marks the row for rebinding.
            return oldItem == newItem
        }
    }

    private class ThemeViewHolder(
        val binding: ItemThemeBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemThemeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ThemeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val theme = getItem(position)
        // The cast holds because onCreateViewHolder only ever creates ThemeViewHolder.
        with((holder as ThemeViewHolder).binding) {
            Glide.with(root).load(theme.backgroundTheme.imageRes).into(themeImage)
            // INVISIBLE rather than GONE keeps the icon's space, so the item layout does not shift
            // when the selection changes.
            selectedIcon.visibility = if (theme.selected) View.VISIBLE else View.INVISIBLE
            // The listener is replaced on every bind and reports the position captured at bind
            // time.
            root.setClickListener { onItemClick(position, it) }
        }
    }

    private fun onItemClick(position: Int, view: View) {
        onThemeClicked.invoke(position)
    }
}
