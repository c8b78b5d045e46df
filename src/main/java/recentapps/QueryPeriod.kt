/*
 * Lists the time windows the recent-apps screen can show, and gives each one its own display
 * label. The matching millisecond ranges are worked out separately in UsageUtils.getTimeRange.
 * TODAY and YESTERDAY add a date to their label, formatted yyyy/MM/dd in the default locale and
 * joined by a bullet.
 */
package recentapps

import android.content.Context
import com.pj.mobilesecurity.antivirus.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

enum class QueryPeriod {
    LAST_60_MINS {
        override fun getLabel(context: Context): String {
            return context.getString(R.string.recent_app_last_60_mins)
        }
    },
    TODAY {
        override fun getLabel(context: Context): String {
            val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            val todayString = context.getString(R.string.recent_app_today)
            return todayString + " \u2022 " + dateFormat.format(Date())
        }
    },
    YESTERDAY {
        override fun getLabel(context: Context): String {
            val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            val yesterdayString = context.getString(R.string.recent_app_yesterday)
            // Yesterday is taken as exactly 24 hours before now.
            val yesterday =
                Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))
            return yesterdayString + " \u2022 " + dateFormat.format(yesterday)
        }
    },
    LAST_7_DAYS {
        override fun getLabel(context: Context): String {
            return context.getString(R.string.recent_app_last_7_days)
        }
    };

    /**
     * Every constant overrides this, so a new constant will not compile without its own label.
     */
    abstract fun getLabel(context: Context): String
}
