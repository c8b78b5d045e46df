/*
 * A ListAdapter: each submitted list is diffed with AppUsageDiff on a background thread, and only
 * changed rows are rebound.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.stats.adapter.AppUsageDiff
import app.ui.binding.RecentAppLaunchTimeBinding
import extensions.setClickListener
import recentapps.AppUsageInfo
import recentapps.UsageUtils

/**
 * The screen-time list: each app's icon, name, time and share of the total; the row's button
 * hands the app to [onAction].
 */
class AppDataAdapter(private val onAction: (AppUsageInfo) -> Unit) :
    ListAdapter<AppUsageInfo, AppDataAdapter.ViewHolder>(AppUsageDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RecentAppLaunchTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            // The icon is looked up by package name on every bind.
            ivAppIcon.setImageDrawable(root.context.packageManager.getApplicationIcon(item.packageName))
            tvAppName.text = item.name
            tvDuration.text = UsageUtils.formatDuration(item.usageTime)
            // timeShare is a fraction, scaled to percent and truncated, so 0.257 gives 25 on a bar
            // with the default maximum of 100.
            progressBar.progress = (item.timeShare * 100).toInt()
            // Set on every bind, so a recycled row acts on the app it now shows.
            btnStop.setClickListener { onAction(item) }
        }
    }

    class ViewHolder(val binding: RecentAppLaunchTimeBinding) : RecyclerView.ViewHolder(binding.root)
}
