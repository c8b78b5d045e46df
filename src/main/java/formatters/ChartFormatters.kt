package formatters

import com.github.mikephil.charting.formatter.ValueFormatter
import recentapps.UsageUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** A usage time in milliseconds, written as the lists write it. */
class DurationFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float) = UsageUtils.formatDuration(value.toLong())
}

/** Bar i of a day is the hour from i:00. */
class HourAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float) = String.format(Locale.US, "%02d:00", value.toInt())
}

/** Bar i of the last 7 days is the day 6 - i days before today. */
class DayAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, value.toInt() - 6) }
        return SimpleDateFormat("EEE", Locale.getDefault()).format(day.time)
    }
}

/** Bar i of the last 60 minutes starts 60 - i minutes ago. */
class MinuteAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val start = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(60L - value.toInt())
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(start))
    }
}
