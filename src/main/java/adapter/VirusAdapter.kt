/*
 * Keeps its own list of paths, which grows through addItem and shrinks through removeItem, each
 * firing a single-row change. Each row shows the last path segment as the name and the full path
 * below it.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VirusItemBinding
import java.io.File

/**
 * Lists found files by name and path; tapping delete hands the path and its current position to
 * onDelete.
 */
class VirusAdapter(
    private val onDelete: (filePath: String, position: Int) -> Unit
) : RecyclerView.Adapter<VirusAdapter.ViewHolder>() {

    private val paths = mutableListOf<String>()

    class ViewHolder(val binding: VirusItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun addItem(path: String) {
        paths.add(path)
        // Only the new last index is announced, so the other rows are not rebound.
        notifyItemInserted(paths.lastIndex)
    }

    /**
     * Position must be in range, or removeAt throws. Later rows move up one, which is why the
     * delete tap reads the live position.
     */
    fun removeItem(position: Int) {
        paths.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(VirusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = paths.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val path = paths[position]
        holder.binding.nameText.text = File(path).name
        holder.binding.tvPath.text = path
        holder.binding.tvDelete.setOnClickListener {
            // Reads the row's current position, which accounts for removals made since binding. A
            // NO_POSITION during a pending change drops the tap, and the path is read fresh at
            // that position.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?.let { onDelete(paths[it], it) }
        }
    }
}
