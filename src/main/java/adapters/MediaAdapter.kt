package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.storage.StorageInfo
import app.ui.binding.MediaItemBinding
import com.bumptech.glide.Glide
import com.pj.mobilesecurity.antivirus.media.Media

/**
 * Lists media with thumbnail, name and size; a row tap hands its position to onClick, the delete
 * icon to onDelete.
 */
class MediaAdapter(
    val mediaList: MutableList<Media>,
    private val mediaType: Int,
    private val onClick: (Int) -> Unit,
    private val onDelete: (Int) -> Unit
) : RecyclerView.Adapter<MediaAdapter.ViewHolder>() {

    class ViewHolder(val binding: MediaItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(MediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = mediaList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mediaList[position]
        val b = holder.binding
        b.tvDisplayName.text = item.displayName
        b.tvMediaSize.text = StorageInfo.formatSize(item.size)
        // Audio has no picture: the platform's play icon stands for it.
        if (mediaType == 2) b.ivThumbnail.setImageResource(android.R.drawable.ic_media_play)
        else Glide.with(b.ivThumbnail).load(item.uri).into(b.ivThumbnail)
        b.root.setOnClickListener { holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onClick) }
        b.ivDelete.setOnClickListener { holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onDelete) }
    }
}
