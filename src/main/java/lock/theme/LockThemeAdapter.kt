/*
 * Shows lock themes as image tiles in a RecyclerView, marking the selected one with an icon and
 * reporting taps to a callback as adapter positions. Items come in through ListAdapter.submitList,
 * and the companion's DiffUtil callback matches old and new items by theme id.
 */
package lock.theme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemThemeBinding
import extensions.setClickListener

class LockThemeAdapter(
    private val onThemeClicked: (Int) -> Unit
) : ListAdapter<LockThemeData, RecyclerView.ViewHolder>(
    diffCallback
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemThemeBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ThemeViewHolder(binding)
    }

    /**
     * The marker uses INVISIBLE rather than GONE, so every tile keeps the same layout whether
     * selected or not.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val customTheme = getItem(position)
        (holder as ThemeViewHolder).binding.apply {
            themeImage.setImageResource(customTheme.lockTheme.imageRes)
            selectedIcon.visibility =
                if (customTheme.selected) View.VISIBLE else View.INVISIBLE

            // The position is read when the tap happens, not captured at bind time, so it stays
            // current after list changes; RecyclerView reports NO_POSITION (-1) if the holder is
            // no longer bound.
            root.setClickListener { onThemeClicked(holder.bindingAdapterPosition) }
        }
    }

    private class ThemeViewHolder(val binding: ItemThemeBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Two items are the same row when their theme ids match; their contents count as equal
         * only when the whole data class is equal, meaning the same theme and the same selected
         * flag.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<LockThemeData>() {
            override fun areContentsTheSame(
                oldItem: LockThemeData, newItem: LockThemeData
            ): Boolean = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: LockThemeData, newItem: LockThemeData
            ): Boolean = oldItem.lockTheme.id == newItem.lockTheme.id
        }
    }
}
