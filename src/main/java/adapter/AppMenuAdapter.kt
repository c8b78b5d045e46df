/*
 * Binds a fixed list of menu items, taken at construction and never changed here, to rows of icon
 * and title.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ToolsMenuBinding
import menu.HomeMenuItem

/**
 * Lists menu items with their icon and name; a tap hands the item to onClick.
 */
class AppMenuAdapter(
    private val items: List<HomeMenuItem>,
    private val onClick: (HomeMenuItem) -> Unit
) : RecyclerView.Adapter<AppMenuAdapter.ViewHolder>() {

    class ViewHolder(val binding: ToolsMenuBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ToolsMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.ivMenuIcon.setImageResource(item.icon)
        holder.binding.tvMenuName.setText(item.title)
        // Each bind replaces the click listener, so a recycled row reports the item it now shows,
        // not the one it showed before.
        holder.binding.root.setOnClickListener { onClick(item) }
    }
}
