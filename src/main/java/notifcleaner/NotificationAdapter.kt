/*
 * Lists status bar notifications as rows showing app icon, title, text and relative post time.
 * Rows are matched by notification key and rebound when package, id, tag or post time differ, so a
 * repost replaces its row's content in place. Icon and title lookups go through the package
 * manager. When the package cannot be resolved, they fall back to the default activity icon or a
 * fixed resource string. The adapter holds no listeners and only displays the list it is given.
 */
package notifcleaner

import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import android.service.notification.StatusBarNotification
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NotificationItemBinding
import com.bumptech.glide.Glide
import com.pj.mobilesecurity.antivirus.R

class NotificationAdapter :
    ListAdapter<StatusBarNotification, NotificationAdapter.NotificationViewHolder>(
        NotificationDiffCallback.instance
    ) {

    inner class NotificationViewHolder(private val binding: NotificationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Gives the app label used when a notification has no title. A package the package manager
         * cannot resolve gets a fixed resource string instead.
         */
        private fun resolveAppLabel(
            context: Context,
            packageName: String
        ): String {
            return try {
                context.packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                )
                    .loadLabel(context.packageManager).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                context.getString(R.string.notif_recently_raised_notification)
            }
        }

        /**
         * Binds one notification. The time text is relative, at minute resolution, for posts
         * within the last week and becomes an absolute date beyond that. Missing body text leaves
         * the text view blank.
         */
        fun bind(notification: StatusBarNotification) {
            val context = binding.root.context

            // Set Icon; a package this app cannot see gets the default icon
            val icon = try {
                context.packageManager.getApplicationIcon(notification.packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                context.packageManager.defaultActivityIcon
            }
            Glide.with(binding.root)
                .load(icon)
                .into(binding.ivAppIcon)

            // Extract Content
            val extras = notification.notification.extras
            // Bundle.getString returns null both when the title is missing and when it is stored
            // as a non-String CharSequence such as styled text. In either case the row falls back
            // to the app label below.
            var title = extras.getString(Notification.EXTRA_TITLE)
            // The body is read as a CharSequence so that styled text is accepted too, then
            // flattened to plain text.
            val text = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: ""

            // Fallback if title is null
            if (title == null) {
                title = resolveAppLabel(
                    context = context,
                    packageName = notification.packageName
                )
            }

            binding.tvTitle.text = title
            binding.tvText.text = text

            // Time
            binding.tvTime.text = DateUtils.getRelativeDateTimeString(
                context,
                notification.postTime,
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.WEEK_IN_MILLIS,
                0
            )
        }
    }

    fun bindItem(
        holder: NotificationViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: NotificationViewHolder,
        position: Int
    ) {
        bindItem(
            holder,
            position
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotificationViewHolder {
        val binding = NotificationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NotificationViewHolder(binding)
    }

    private class NotificationDiffCallback : DiffUtil.ItemCallback<StatusBarNotification>() {
        fun isSameNotification(
            oldItem: StatusBarNotification,
            newItem: StatusBarNotification
        ): Boolean {
            // Content counts as equal while package, id, tag and post time match. A repost under
            // the same key has a new post time, so its new text and time rebind the row.
            return oldItem.packageName == newItem.packageName && oldItem.id == newItem.id && oldItem.tag == newItem.tag &&
                oldItem.postTime == newItem.postTime
        }

        fun isSameKey(
            oldItem: StatusBarNotification,
            newItem: StatusBarNotification
        ): Boolean {
            // The platform builds the key from user, package, id and tag. A repost under the same
            // id and tag is therefore the same row, which moves or updates rather than being
            // removed and inserted.
            return oldItem.key == newItem.key
        }

        override fun areItemsTheSame(oldItem: StatusBarNotification, newItem: StatusBarNotification) =
            isSameKey(oldItem, newItem)

        override fun areContentsTheSame(oldItem: StatusBarNotification, newItem: StatusBarNotification) =
            isSameNotification(oldItem, newItem)

        companion object {
            // One shared instance serves every adapter, which works because the callback keeps no
            // state.
            val instance = NotificationDiffCallback()
        }
    }
}
