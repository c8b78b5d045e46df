/*
 * Shows each AppNotifSetting as a row with icon, label and switch, and reports switch flips made
 * by the user through itemCb. Rows are matched by package name and compared by full equality, so a
 * changed label or enabled flag for the same package rebinds that row in place. Each holder gets
 * its switch listener once, in onCreateViewHolder, while bind sets the checked state in code each
 * time the holder is reused. The adapter never changes its own list, so the label colour follows a
 * flip only once a new list arrives through submitList.
 */
package notifcleaner

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAppNotifSettingBinding
import com.bumptech.glide.Glide
import com.pj.mobilesecurity.antivirus.R

class AppSettingsAdapter(private val itemCb: (setting: AppNotifSetting, isEnabled: Boolean) -> Unit) :
    ListAdapter<AppNotifSetting, AppSettingsAdapter.AppViewHolder>(AppDiffCallback.instance) {

    inner class AppViewHolder(
        private val binding: ItemAppNotifSettingBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(setting: AppNotifSetting) {
            val context = binding.root.context

            Glide.with(binding.root)
                .load(
                    context.packageManager.getApplicationIcon(
                        setting.packageName
                    )
                )
                .into(binding.ivAppIcon)

            binding.tvAppName.text = setting.appName
            // Setting isChecked here fires the listener installed in onCreateViewHolder, and the
            // press check in onItemChecked keeps that change from reaching itemCb.
            binding.switchNotif.isChecked = setting.enabled

            val colorRes =
                if (setting.enabled) R.color.page_text_dark else R.color.page_info_desc

            binding.tvAppName.setTextColor(
                ContextCompat.getColor(
                    context,
                    colorRes
                )
            )
        }
    }

    private fun onItemChecked(
        holder: AppViewHolder,
        button: CompoundButton,
        checked: Boolean
    ) {
        // Only react to user toggles, not to programmatic changes made while binding
        if (button.isPressed) {
            // The item is looked up by the holder's position at the moment of the tap because the
            // listener is created once per holder, and the holder is later bound to other items.
            val setting = getItem(holder.bindingAdapterPosition)
            itemCb.invoke(
                setting,
                button.isChecked
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AppViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val binding = ItemAppNotifSettingBinding.inflate(
            inflater,
            parent,
            false
        )

        val holder = AppViewHolder(binding)

        binding.switchNotif.setOnCheckedChangeListener { button, checked ->
            onItemChecked(
                holder,
                button,
                checked
            )
        }

        return holder
    }

    fun bindItem(
        holder: AppViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: AppViewHolder,
        position: Int
    ) {
        bindItem(
            holder,
            position
        )
    }

    private class AppDiffCallback : DiffUtil.ItemCallback<AppNotifSetting>() {

        fun isSameItem(
            oldItem: AppNotifSetting,
            newItem: AppNotifSetting
        ): Boolean {
            // Package name is the row identity, so the same app in a new list is moved or updated
            // rather than removed and inserted.
            return oldItem.packageName == newItem.packageName
        }

        fun isSameContent(
            oldItem: AppNotifSetting,
            newItem: AppNotifSetting
        ): Boolean {
            // Data class equality compares package, label and enabled, so a change to any of them
            // rebinds the row.
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: AppNotifSetting, newItem: AppNotifSetting) = isSameItem(oldItem, newItem)

        override fun areContentsTheSame(oldItem: AppNotifSetting, newItem: AppNotifSetting) =
            isSameContent(oldItem, newItem)

        companion object {
            val instance = AppDiffCallback()
        }
    }
}
