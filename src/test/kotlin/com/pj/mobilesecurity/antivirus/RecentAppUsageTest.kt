/*
 * Drives the Recent app usage screen of MainActivity under Robolectric, with usage events fed into
 * the shadow UsageStatsManager. RecentUsageSetup pins the default time zone so that a fixed 11:10
 * start lies earlier today. It records foreground and background pairs relative to that start,
 * opens the screen through the home menu, and reads each ViewPager2 tab fragment with its list
 * rows and bar chart. The test classes check the permission gate, launch counts, screen-time
 * totals and chart, period switching, and the per-row settings button. openWithUsage has to run
 * before tab() or rows(), since it installs the apps, records the usage and grants access.
 */
package com.pj.mobilesecurity.antivirus

import android.app.Activity
import android.app.usage.UsageEvents.Event.MOVE_TO_BACKGROUND
import android.app.usage.UsageEvents.Event.MOVE_TO_FOREGROUND
import android.app.usage.UsageStatsManager
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.tabs.TabLayout
import formatters.DayAxisFormatter
import formatters.HourAxisFormatter
import menu.HomeMenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** MainActivity with two installed apps used today: Beta Mail for 30 seconds, then Alpha Chat for 2 minutes. */
abstract class RecentUsageSetup : MainScreenSetup() {
    /** 11:10 today, in a zone where it is now past noon: the sessions fit one hourly bar whenever the test runs. */
    protected val t0: Long = run {
        // Picks the zone GMT+(12 − current UTC hour), so the local time now always falls in the 12
        // o'clock hour. For example, at 03:40 UTC the zone is GMT+9 (12:40 local), and at 20:15
        // UTC it is GMT-8. The offset stays between +12 and -11. Because this runs in t0's
        // initializer, every later Calendar and SimpleDateFormat in the subclasses uses this zone.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+d", 12 - Instant.now().atZone(ZoneOffset.UTC).hour)))
        // 11:10:00.000 local today. With the current time past 12:00, sessions ending up to 303
        // seconds later (11:15:03) lie before now and inside hour bar 11.
        Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 11); set(Calendar.MINUTE, 10); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
    }

    /** [pkg] in the foreground from [from] to [to] seconds after [t0], then the home screen (not an app this one lists). */
    protected fun session(pkg: String, from: Long, to: Long) {
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        // Seconds are scaled to milliseconds, so session("org.beta", 0, 30) records 11:10:00 to
        // 11:10:30.
        usage.addEvent(pkg, t0 + from * 1000, MOVE_TO_FOREGROUND)
        usage.addEvent(pkg, t0 + to * 1000, MOVE_TO_BACKGROUND)
        usage.addEvent("com.android.launcher", t0 + to * 1000, MOVE_TO_FOREGROUND)
    }

    /** Opens Recent app usage as the Home and Tools lists do. */
    protected fun open() {
        startMain()
        main.onMenuItemSelected(HomeMenuItem.RECENT_APP_USAGE, "home_menu")
        idle()
        assertEquals(R.id.recentAppUsageFragment, nav.currentDestination!!.id)
    }

    protected fun openWithUsage() {
        install("org.alpha", "Alpha Chat")
        install("org.beta", "Beta Mail")
        // Beta Mail runs for 30 s and Alpha Chat for 120 s, 150 s in all; these are the figures
        // the screen-time checks rely on.
        session("org.beta", 0, 30)
        session("org.alpha", 30, 150)
        // Access is granted before open(), so the screen starts on its tabs rather than on the
        // permission layout.
        usageAccess(true)
        open()
    }

    /**
     * The nav host's primary navigation fragment is the destination now shown, so after open()
     * this is the Recent app usage fragment.
     */
    protected val screen: Fragment get() = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    /** Tab [index] (0 launches, 1 screen time), shown. */
    protected fun tab(index: Int): Fragment {
        main.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(index, false)
        idle()
        // ViewPager2's fragment adapter tags each page "f" plus its item id. Switching without
        // smooth scroll and then idling makes sure the page fragment exists before the lookup.
        return screen.childFragmentManager.findFragmentByTag("f$index")!!
    }

    /** The rows of [tab]'s list, once it holds [count]. */
    protected fun rows(tab: Fragment, count: Int): List<View> {
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_apps)
        // Polls until the RecyclerView has laid out exactly count children; they come back in
        // on-screen order, top first.
        waitFor { list.childCount == count }
        return (0 until count).map(list::getChildAt)
    }

    protected fun chart(tab: Fragment) = tab.requireView().findViewById<BarChart>(R.id.barChart)

    /**
     * The date shifted by whole days from now, in the zone set by t0. For example, day(-1) is
     * yesterday as yyyy/MM/dd, matching the period labels.
     */
    protected fun day(offset: Int) = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(System.currentTimeMillis() + offset * 86_400_000L))
}

@RunWith(RobolectricTestRunner::class)
class RecentUsageGateTest : RecentUsageSetup() {
    @Test
    fun withoutUsageAccessTheGrantButtonOpensItsSettingsAndWithItTheTwoTabsShow() {
        usageAccess(false)
        open()
        fun visible(id: Int) = screen.requireView().findViewById<View>(id).visibility == View.VISIBLE
        // Without access only the permission layout shows, and the grant button is expected to
        // start the usage access settings for a result.
        assertTrue(visible(R.id.no_permission_layout) && !visible(R.id.view_pager_layout))
        screen.requireView().findViewById<View>(R.id.btn_grant_permission).performClick()
        idle()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, request.intent.action)

        usageAccess(true)
        // The result comes back cancelled, yet the tabs are expected to show, because access was
        // switched on before the result arrived.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(visible(R.id.view_pager_layout) && !visible(R.id.no_permission_layout))
        val tabs = screen.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf(R.string.recent_app_launches, R.string.recent_app_screen_time).map(app::getString),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }
}

@RunWith(RobolectricTestRunner::class)
class RecentUsageLaunchesTest : RecentUsageSetup() {
    @Test
    fun launchesTabListsTodaysAppsByLaunchCount() {
        session("org.alpha", 200, 210) // a second launch
        session("org.beta", 300, 303) // 5 seconds or less: no launch
        openWithUsage()
        val launches = tab(0)
        // Rows are ordered by launch count, so Alpha Chat with 2 leads Beta Mail with 1, and a
        // count of one takes the singular "launch".
        assertEquals(listOf("Alpha Chat · 2 launches", "Beta Mail · 1 launch"), rows(launches, 2).map { text(it, R.id.tv_app_name_launch_count) })
        assertEquals(app.getString(R.string.recent_app_today) + " • " + day(0), text(launches.requireView(), R.id.tvDataPeriod))
    }
}

@RunWith(RobolectricTestRunner::class)
class RecentUsageScreenTimeTest : RecentUsageSetup() {
    @Test
    fun screenTimeTabTotalsTheDayListsEachAppsShareAndChartsItByHour() {
        openWithUsage()
        val screenTime = tab(1)
        val rows = rows(screenTime, 2)
        // 150 s in total shows as "2 m", so minutes are expected as a whole number, without the
        // half.
        assertEquals("2 m", text(screenTime.requireView(), R.id.tv_total_time))
        assertEquals(listOf("Alpha Chat", "Beta Mail"), rows.map { text(it, R.id.tv_app_name) })
        assertEquals(listOf("2 m", "30 s"), rows.map { text(it, R.id.tv_duration) })
        // Each app's share of the 150 s total: 120/150 gives 80 and 30/150 gives 20.
        assertEquals(listOf(80, 20), rows.map { it.findViewById<ProgressBar>(R.id.progressBar).progress })

        val chart = chart(screenTime)
        waitFor { chart.data != null }
        // There is one bar per hour, 0 to 23, and all 150 000 ms fall in bar 11 because every
        // session lies between 11:10:00 and 11:12:30.
        assertEquals(List(24) { if (it == 11) 150_000f else 0f }, chart.data!!.getDataSetByIndex(0).values.map { it.y })
        val hours = chart.xAxis.valueFormatter!!
        assertTrue(hours is HourAxisFormatter)
        assertEquals("11:00", hours.getFormattedValue(11f))
        // Axis values are milliseconds. Minutes show whole (150 000 ms is 2.5 min and reads "2
        // m"), while hours keep a decimal (5 400 000 ms reads "1.5 h").
        assertEquals(listOf("45 s", "2 m", "1.5 h", "2 h"),
            listOf(45_000f, 150_000f, 5_400_000f, 7_200_000f).map(chart.axisRight.valueFormatter!!::getFormattedValue))
    }
}

@RunWith(RobolectricTestRunner::class)
class RecentUsagePeriodTest : RecentUsageSetup() {
    @Test
    fun pickingAPeriodReloadsTheTabForIt() {
        openWithUsage()
        // Opens the period sheet from the tab's period label, checks its four choices in order,
        // clicks the one at index and expects the sheet to be dismissed.
        fun pick(tab: Fragment, index: Int) {
            tab.requireView().findViewById<View>(R.id.tvDataPeriod).performClick()
            idle()
            val sheet = tab.childFragmentManager.findFragmentByTag("recent_app_period_dialog")!!
            val list = sheet.requireView() as RecyclerView
            waitFor { list.childCount == 4 }
            val periods = (0 until 4).map(list::getChildAt)
            assertEquals(listOf(app.getString(R.string.recent_app_last_60_mins), app.getString(R.string.recent_app_today) + " • " + day(0),
                app.getString(R.string.recent_app_yesterday) + " • " + day(-1), app.getString(R.string.recent_app_last_7_days)),
                periods.map { text(it, R.id.tv_period) })
            periods[index].performClick()
            idle()
            assertNull(tab.childFragmentManager.findFragmentByTag("recent_app_period_dialog"))
        }

        // Yesterday on the launches tab: nothing was used.
        val launches = tab(0)
        // Today's two rows are awaited first, so the later wait for zero rows reflects the new
        // period and not a list still loading.
        rows(launches, 2)
        pick(launches, 2)
        rows(launches, 0)
        assertEquals(app.getString(R.string.recent_app_yesterday) + " • " + day(-1), text(launches.requireView(), R.id.tvDataPeriod))

        // The last 7 days on the screen-time tab: a bar a day, today's last.
        val screenTime = tab(1)
        val chart = chart(screenTime)
        // The hourly load of today is awaited first, so it cannot land after the pick and replace
        // the 7-day data.
        waitFor { chart.data?.getDataSetByIndex(0)?.values?.size == 24 }
        pick(screenTime, 3)
        waitFor { chart.data!!.getDataSetByIndex(0).values.size == 7 }
        // Seven daily bars, oldest first; only today's bar, index 6, holds the 150 000 ms.
        assertEquals(listOf(0f, 0f, 0f, 0f, 0f, 0f, 150_000f), chart.data!!.getDataSetByIndex(0).values.map { it.y })
        assertTrue(chart.xAxis.valueFormatter is DayAxisFormatter)
        // The day formatter labels index 6 with today's short weekday name in the default locale.
        assertEquals(SimpleDateFormat("EEE", Locale.getDefault()).format(Date()), chart.xAxis.valueFormatter!!.getFormattedValue(6f))
        assertEquals(app.getString(R.string.recent_app_last_7_days), text(screenTime.requireView(), R.id.tvDataPeriod))
        assertEquals("2 m", text(screenTime.requireView(), R.id.tv_total_time))
    }
}

@RunWith(RobolectricTestRunner::class)
class RecentUsageAppSettingsTest : RecentUsageSetup() {
    @Test
    fun aRowsButtonOpensThatAppsSystemSettings() {
        openWithUsage()
        // Each row's btn_stop is expected to start the system app details screen for that row's
        // package, so the expected data URI follows each tab's own row order.
        rows(tab(0), 2)[1].findViewById<View>(R.id.btn_stop).performClick() // launches: Beta Mail, Alpha Chat
        val launched = nextStarted()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, launched.action)
        assertEquals("package:org.alpha", launched.dataString)
        rows(tab(1), 2)[1].findViewById<View>(R.id.btn_stop).performClick() // screen time: Alpha Chat, Beta Mail
        assertEquals("package:org.beta", nextStarted()!!.dataString)
    }
}
