/*
 * Shows intruder photos in a RecyclerView through ListAdapter, which diffs each submitted list
 * against the previous one with diffCallback. Each cell is a bare ImageView; Glide loads the
 * item's uri into it, and its click listener is replaced on every bind.
 */
package gallery

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pj.mobilesecurity.antivirus.R
import extensions.setClickListener

/**
 * The intruder photos as a grid of images; a tap hands the photo's uri to [onClick].
 */
class IntruderPhotoAdapter(
    private val onClick: (Uri) -> Unit
) : ListAdapter<IntruderPhotoItem, IntruderPhotoAdapter.PhotoViewHolder>(diffCallback) {

    class PhotoViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PhotoViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.mn_app_lc_item_intruder_photo, parent, false) as ImageView
    )

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val uri = getItem(position).uri
        Glide.with(holder.image).load(uri).into(holder.image)
        holder.image.setClickListener { onClick(uri) }
    }

    private companion object {
        val diffCallback = object : DiffUtil.ItemCallback<IntruderPhotoItem>() {
            // Identity is full equality. IntruderPhotoItem is a data class over one uri, so an
            // equal uri counts as the same item, and its contents are then equal too.
            override fun areItemsTheSame(oldItem: IntruderPhotoItem, newItem: IntruderPhotoItem) = oldItem == newItem

            override fun areContentsTheSame(oldItem: IntruderPhotoItem, newItem: IntruderPhotoItem) = oldItem == newItem
        }
    }
}
