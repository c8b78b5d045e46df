/*
 * Binds a fixed list of media storage entries, one row each, with the size formatted through
 * StorageInfo.formatSize.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.storage.StorageInfo
import app.ui.binding.MediaStorageItemBinding
import com.pj.mobilesecurity.antivirus.media.MediaStorage

/** One row per media type with its total size; tapping the row hands the type to onClick. */
class StorageAdapter(
    private val items: List<MediaStorage>,
    private val onClick: (MediaStorage) -> Unit
) : RecyclerView.Adapter<StorageAdapter.ViewHolder>() {

    class ViewHolder(val binding: MediaStorageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(MediaStorageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvMediaTypeLabel.setText(item.mediaLabel)
        holder.binding.tvMediaSize.text = StorageInfo.formatSize(item.size)
        // The whole entry, not its position, goes to onClick, so the callback needs no lookup.
        holder.binding.root.setOnClickListener { onClick(item) }
    }
}
