/*
 * Shows a list of AppUsageInfo records as launch-count rows. ListAdapter diffs each newly
 * submitted list against the current one with AppUsageDiff and rebinds only rows whose package is
 * new or whose record changed; onBindViewHolder reads the row's record with getItem.
 */
package app.stats.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecentAppLaunchCountBinding
import com.pj.mobilesecurity.antivirus.R
import extensions.setClickListener
import recentapps.AppUsageInfo

/**
 * The launches list: each app's icon, name and launch count; the row's button hands the app to
 * [onAction].
 */
class AppUsageAdapter(private val onAction: (AppUsageInfo) -> Unit) :
    ListAdapter<AppUsageInfo, AppUsageAdapter.ViewHolder>(AppUsageDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RecentAppLaunchCountBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            val context = root.context
            // getApplicationIcon looks the icon up by package name and throws
            // NameNotFoundException if no installed package has that name.
            ivAppIcon.setImageDrawable(context.packageManager.getApplicationIcon(item.packageName))
            // item.count both picks the plural form and fills the format argument that follows the
            // name.
            tvAppNameLaunchCount.text = context.resources.getQuantityString(
                R.plurals.recent_app_launch_count, item.count, item.name, item.count
            )
            // The listener captures this row's item; binding the holder to another position
            // replaces it.
            btnStop.setClickListener { onAction(item) }
        }
    }

    class ViewHolder(val binding: RecentAppLaunchCountBinding) : RecyclerView.ViewHolder(binding.root)
}

/** One row per package; a reload brings new records, compared field by field. */
internal object AppUsageDiff : DiffUtil.ItemCallback<AppUsageInfo>() {
    override fun areItemsTheSame(oldItem: AppUsageInfo, newItem: AppUsageInfo) =
        oldItem.packageName == newItem.packageName

    override fun areContentsTheSame(oldItem: AppUsageInfo, newItem: AppUsageInfo) = oldItem == newItem
}
