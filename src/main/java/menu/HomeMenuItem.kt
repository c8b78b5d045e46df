/*
 * Each constant pairs an icon drawable with a title string for one tool. values() returns
 * constants in declaration order, so moving a constant here moves it in any list built from
 * values().
 */
package menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pj.mobilesecurity.antivirus.R

/**
 * The tools of the home and tools menus, in the tools list's order.
 */
enum class HomeMenuItem(@DrawableRes val icon: Int, @StringRes val title: Int) {
    /**
     * ordinal follows this order, so inserting a constant above shifts every later tool's ordinal.
     */
    ANTIVIRUS(R.drawable.ic_menu_antivirus, R.string.menu_antivirus),
    APP_MANAGER(R.drawable.ic_menu_app_manager, R.string.menu_app_manager),
    FILE_CLEANER(R.drawable.ic_menu_file_cleaner, R.string.menu_file_cleaner),
    TOUCH_ALARM(R.drawable.ic_menu_touch_alarm, R.string.menu_touch_alarm),
    NOTIFICATION_CLEANER(R.drawable.ic_menu_notification_cleaner, R.string.menu_notification_cleaner),
    APP_LOCKER(R.drawable.ic_menu_app_locker, R.string.menu_app_locker),
    RECENT_APP_USAGE(R.drawable.ic_menu_recent_app_usage, R.string.menu_recent_app_usage),
    STORAGE_MANAGER(R.drawable.ic_menu_storage_manager, R.string.menu_storage_manager),
    BATTERY_INFO(R.drawable.ic_menu_battery_info, R.string.menu_battery_info),
}
