/*
 * Binds a fixed list of photo entries. Glide loads each image from its uri, and the millisecond
 * date is turned into text in the device's default locale and time zone.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PhotoItemBinding
import app.model.MediaEntry
import com.bumptech.glide.Glide
import java.text.DateFormat
import java.util.Date

/**
 * The taken photos with the time each was taken; tapping one hands it to onClick.
 */
class PhotoAdapter(
    private val photos: List<MediaEntry>,
    private val onClick: (MediaEntry) -> Unit
) : RecyclerView.Adapter<PhotoAdapter.ViewHolder>() {

    class ViewHolder(val binding: PhotoItemBinding) : RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(PhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = photos.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val photo = photos[position]
        Glide.with(holder.binding.ivPhoto).load(photo.uri).into(holder.binding.ivPhoto)
        // Default date and time style. A date of 0 shows the start of the epoch, in local time.
        holder.binding.tvDate.text = DateFormat.getDateTimeInstance().format(Date(photo.date))
        holder.binding.rootView.setOnClickListener { onClick(photo) }
    }
}
