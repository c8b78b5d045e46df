/*
 * Binds AppLockInfo rows for a ListAdapter. Each submitted list is diffed against the shown one by
 * package name. Each row's icon is looked up from the package manager when the row is bound, and
 * the switch reports user changes through onLockToggled, with the app and its new checked state.
 */
package org.greenrobot.applocker.view.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pj.mobilesecurity.antivirus.R
import org.greenrobot.applocker.data.model.AppLockInfo

/**
 * Rows of the locker home's pages: an app's icon, name and lock toggle (checked = locked).
 */
class AppListAdapter(
    private val onLockToggled: (AppLockInfo, Boolean) -> Unit
) : ListAdapter<AppLockInfo, AppListAdapter.AppViewHolder>(diffCallback) {

    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.ivItemAppIcon)
        val name: TextView = view.findViewById(R.id.tvItemAppName)
        val lock: CompoundButton = view.findViewById(R.id.cbItemAppLockUnlock)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AppViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.mn_app_lc_item_app, parent, false))

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = getItem(position)
        holder.name.text = app.appName
        // getApplicationIcon looks the package up on every bind and throws NameNotFoundException
        // for a package that is not installed.
        holder.icon.setImageDrawable(holder.icon.context.packageManager.getApplicationIcon(app.packageName))
        // Set without the listener, so binding a row reports no toggle.
        holder.lock.setOnCheckedChangeListener(null)
        holder.lock.isChecked = app.isLocked
        // The listener captures the app from this bind, so a toggle reports the item the row
        // showed when it was bound.
        holder.lock.setOnCheckedChangeListener { _, locked -> onLockToggled(app, locked) }
    }

    private companion object {
        val diffCallback = object : DiffUtil.ItemCallback<AppLockInfo>() {
            // Rows are matched by package name, so an app whose lock state changes keeps its row
            // and is rebound rather than removed and inserted; areContentsTheSame uses the model's
            // equals to decide whether a rebind is needed.
            override fun areItemsTheSame(oldItem: AppLockInfo, newItem: AppLockInfo) = oldItem.packageName == newItem.packageName

            override fun areContentsTheSame(oldItem: AppLockInfo, newItem: AppLockInfo) = oldItem == newItem
        }
    }
}
