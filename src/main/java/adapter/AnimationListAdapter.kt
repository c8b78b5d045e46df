/*
 * Binds a fixed list of animations to rows whose root view is the ImageView itself, so the
 * thumbnail and the tap target are the same view.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.greenrobot.charginganimation.model.Animation
import res.R

/** The charging animations as thumbnails; a tap hands the animation to [onClick]. */
class AnimationListAdapter(
    private val animations: List<Animation>,
    private val onClick: (Animation) -> Unit,
) : RecyclerView.Adapter<AnimationListAdapter.Holder>() {

    class Holder(val thumbnail: ImageView) : RecyclerView.ViewHolder(thumbnail)

    /**
     * The layout's root must be an ImageView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.mn_ca_item_animation, parent, false) as ImageView)

    override fun getItemCount() = animations.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val animation = animations[position]
        // Glide ties the request to the view, so loading into a recycled row replaces the request
        // it made for its earlier animation.
        Glide.with(holder.thumbnail).load(animation.thumbnail).into(holder.thumbnail)
        holder.thumbnail.setOnClickListener { onClick(animation) }
    }
}
