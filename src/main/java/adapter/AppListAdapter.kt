/*
 * Starts empty and is swapped whole through setApps, which redraws every row. Each bind looks up
 * the icon by package name, formats size and dates, and sets every text field's typeface on its
 * own.
 */
package adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.storage.StorageInfo
import app.ui.binding.AppInfoItemBinding
import app.usage.FormatUtils
import com.pj.mobilesecurity.antivirus.R
import com.pj.mobilesecurity.antivirus.ui.app.model.AppInfoModel

/**
 * Installed apps with icon, name, size, install date and, when known, last use; the field the
 * list is sorted by is shown in bold. A tap hands the row's model to onClick.
 */
class AppListAdapter(
    private val onClick: (AppInfoModel) -> Unit
) : RecyclerView.Adapter<AppListAdapter.ViewHolder>() {

    private var apps = emptyList<AppInfoModel>()

    class ViewHolder(val binding: AppInfoItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps the given list reference; notifyDataSetChanged rebinds all rows with no per-item
     * animation.
     */
    fun setApps(apps: List<AppInfoModel>) {
        this.apps = apps
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AppInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = apps.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = apps[position]
        val binding = holder.binding
        val context = binding.root.context
        binding.appIconView.setImageDrawable(context.packageManager.getApplicationIcon(app.packageName))
        binding.appNameView.text = app.appName
        binding.appSizeView.text = StorageInfo.formatSize(app.size)
        binding.installDateView.text = context.getString(R.string.app_list_installed, FormatUtils.formatDate(app.installTime))
        binding.lastUsedView.text = context.getString(R.string.app_list_last_used, FormatUtils.formatDate(app.lastUseTime))
        // The last-used text is always set but hidden unless lastUseTime is above zero, so a zero
        // time never shows.
        binding.lastUsedView.isVisible = app.lastUseTime > 0
        // All four typefaces are reset on each bind because a recycled row may still be bold from
        // an earlier row. With sortedBy "size" only appSizeView is bold, and a sortedBy that
        // matches none of the four keys leaves all of them normal.
        for ((view, key) in listOf(binding.appNameView to "name", binding.appSizeView to "size",
                binding.installDateView to "install_date", binding.lastUsedView to "last_use_time")) {
            view.setTypeface(null, if (app.sortedBy == key) Typeface.BOLD else Typeface.NORMAL)
        }
        binding.root.setOnClickListener { onClick(app) }
    }
}
