package com.pj.mobilesecurity.antivirus

import android.app.Notification
import android.content.ComponentName
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.pj.mobilesecurity.antivirus.notif.NotificationListener
import kotlinx.coroutines.runBlocking
import menu.HomeMenuItem
import notifsettings.NotifSettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity with two installed, launchable test apps and the app's notification listener running. */
abstract class NotifSetup : MainScreenSetup() {
    protected lateinit var service: NotificationListener

    /** Grants or revokes notification access as the system's listener settings do. */
    protected fun access(granted: Boolean) = Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
        if (granted) ComponentName(app, NotificationListener::class.java).flattenToString() else "")

    /** A notification of [pkg] in the listener's snapshot; [at] is its post time. */
    protected fun post(pkg: String, id: Int, title: String?, text: String, at: Long, ongoing: Boolean = false): StatusBarNotification {
        val n = Notification.Builder(app, "chat").setSmallIcon(R.drawable.virus_notif).setContentText(text)
            .setWhen(at).setOngoing(ongoing).apply { if (title != null) setContentTitle(title) }.build()
        val key = shadowOf(service).addActiveNotification(pkg, id, n)
        return service.activeNotifications.first { it.key == key }
    }

    protected fun setUpApps() {
        install("org.alpha", "Alpha Chat")
        install("org.beta", "Beta Mail")
        startMain()
        service = Robolectric.buildService(NotificationListener::class.java).create().get()
    }

    /** Opens Notification cleaner as the Home and Tools lists do. */
    protected fun openCleaner() {
        main.onMenuItemSelected(HomeMenuItem.NOTIFICATION_CLEANER, "home_menu")
        idle()
        assertEquals(R.id.notifCleanerFragment, nav.currentDestination!!.id)
    }

    /** With access, opens the cleaner on a chat of Alpha Chat and a newer mail of Beta Mail. */
    protected fun openOnTwo() {
        access(true)
        setUpApps()
        post("org.alpha", 1, "Ann", "Lunch?", at = 1_000)
        post("org.beta", 2, "Invoice", "Due Friday", at = 3_000)
        openCleaner()
        assertEquals(listOf("Invoice", "Ann"), titles(2))
    }

    /** The titles of the listed notifications, once the list shows [count] of them. */
    protected fun titles(count: Int): List<String> {
        waitFor { rows(R.id.rv_notifications).size == count }
        return rows(R.id.rv_notifications).map { text(it, R.id.tv_title) }
    }

    /** The settings rows of the test apps, once [cond] holds for them. */
    protected fun appRows(cond: (List<View>) -> Boolean = { it.size == 2 }): List<View> {
        fun test() = rows(R.id.rv_apps).filter { text(it, R.id.tv_app_name) in setOf("Alpha Chat", "Beta Mail") }
        waitFor { cond(test()) }
        return test()
    }

    protected fun visible(id: Int) = visibility(id) == View.VISIBLE
}

@RunWith(RobolectricTestRunner::class)
class NotifListTest : NotifSetup() {
    @Test
    fun listsTheCurrentNotificationsNewestFirstWithTheSettingsIcon() {
        access(true)
        setUpApps()
        post("org.alpha", 1, "Ann", "Lunch?", at = 1_000)
        post("org.beta", 2, "Invoice", "Due Friday", at = 3_000)
        post("org.alpha", 3, "Bob", "See you", at = 2_000)
        openCleaner()
        assertEquals(listOf("Invoice", "Bob", "Ann"), titles(3))
        val first = view<RecyclerView>(R.id.rv_notifications).getChildAt(0)
        assertEquals("Due Friday", text(first, R.id.tv_text))
        waitFor { first.findViewById<ImageView>(R.id.iv_app_icon).drawable != null }
        assertTrue(visible(R.id.enabledViewsLayout) && visible(R.id.featureViewsGroup))
        assertFalse(visible(R.id.disabledViewsGroup) || visible(R.id.cleanedGroup))
        assertTrue(visible(R.id.iv_settings))

        nav.popBackStack()
        idle()
        assertFalse(visible(R.id.iv_settings))
    }
}

@RunWith(RobolectricTestRunner::class)
class NotifListenerTest : NotifSetup() {
    @Test
    fun listenerPushesEachChangeAndClearsClearableNotificationsOnly() {
        access(true)
        setUpApps()
        openCleaner()
        assertTrue(visible(R.id.cleanedGroup)) // nothing to clean
        assertFalse(visible(R.id.featureViewsGroup))

        val chat = post("org.alpha", 1, "Ann", "Lunch?", at = 1_000)
        val sync = post("org.beta", 7, null, "Syncing", at = 2_000, ongoing = true)
        val gone = post("org.gone", 4, null, "From an app this one cannot see", at = 3_000)
        service.onNotificationPosted(sync)
        // No title: the app's label, or a plain caption (and the default icon) for an app it cannot see.
        assertEquals(listOf(app.getString(R.string.notif_recently_raised_notification), "Beta Mail", "Ann"), titles(3))
        assertTrue(visible(R.id.featureViewsGroup))

        NotificationListener.clearNotifications(listOf(chat, sync, gone))
        assertEquals(listOf(sync.key), service.activeNotifications.map { it.key }) // the ongoing one is snoozed, not cancelled
        service.onNotificationRemoved(gone)
        service.onNotificationRemoved(chat)
        assertEquals(listOf("Beta Mail"), titles(1))

        // Posted again under its key with a new text: the row shows it.
        service.cancelNotification(sync.key)
        service.onNotificationPosted(post("org.beta", 7, null, "Synced", at = 4_000, ongoing = true))
        waitFor { text(rows(R.id.rv_notifications).single(), R.id.tv_text) == "Synced" }
    }
}

@RunWith(RobolectricTestRunner::class)
class NotifCleanAllTest : NotifSetup() {
    @Test
    fun cleanAllCancelsTheListedNotificationsThenAnimatesAndShowsTheCleanedScreen() {
        openOnTwo()
        // The host's window manager never reports the window visible; the animation only plays in a visible window.
        main.window.decorView.parent.let { it.javaClass.getMethod("dispatchAppVisibility", Boolean::class.java).invoke(it, true) }
        val shown = mutableListOf<Int>()
        nav.addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        view<View>(R.id.btn_clean_all).performClick()
        idle()
        assertEquals(0, service.activeNotifications.size)
        waitFor { idle(); nav.currentDestination!!.id == R.id.notifsCleanedFragment } // the animation runs on the looper's clock
        assertEquals(listOf(R.id.notifCleanerFragment, R.id.notifCleanAnimFragment, R.id.notifsCleanedFragment), shown)
        view<View>(R.id.btn_continue).performClick()
        idle()
        assertEquals(R.id.notifCleanerFragment, nav.currentDestination!!.id)
        waitFor { visible(R.id.cleanedGroup) }
        assertFalse(visible(R.id.featureViewsGroup))
    }
}

@RunWith(RobolectricTestRunner::class)
class NotifSettingsTest : NotifSetup() {
    @Test
    fun settingsStoreThePerAppAndGlobalSwitchesThatFilterTheList() {
        openOnTwo()
        view<View>(R.id.iv_settings).performClick()
        idle()
        assertEquals(R.id.notificationCleanerSettingsFragment, nav.currentDestination!!.id)
        assertTrue(view<SwitchCompat>(R.id.switch_all_notif).isChecked)
        fun name(row: View) = row.findViewById<TextView>(R.id.tv_app_name)
        fun switch(row: View) = row.findViewById<SwitchCompat>(R.id.switch_notif)
        assertEquals(listOf("Alpha Chat", "Beta Mail"), appRows().map { name(it).text.toString() })

        // Excluding Alpha Chat: stored, its row switched off, muted and listed after the enabled apps.
        switch(appRows()[0]).apply { isPressed = true }.performClick()
        val rows = appRows { it.size == 2 && name(it[0]).text == "Beta Mail" }
        assertEquals(listOf(true, false), rows.map { switch(it).isChecked })
        assertEquals(listOf(R.color.page_text_dark, R.color.page_info_desc).map(app::getColor), rows.map { name(it).currentTextColor })
        nav.popBackStack()
        idle()
        assertEquals(listOf("Invoice"), titles(1))

        // The global switch off: the list screen shows its disabled views.
        nav.navigate(R.id.notificationCleanerSettingsFragment)
        idle()
        view<SwitchCompat>(R.id.switch_all_notif).apply { isPressed = true }.performClick()
        idle()
        nav.popBackStack()
        idle()
        assertTrue(visible(R.id.disabledViewsGroup))
        assertFalse(visible(R.id.enabledViewsLayout))
    }
}

@RunWith(RobolectricTestRunner::class)
class NotifEnableAccessTest : NotifSetup() {
    @Test
    fun enableButtonOpensTheSystemAccessSettingsOrWithAccessTheCleanerSettings() {
        access(false)
        setUpApps()
        post("org.alpha", 1, "Ann", "Lunch?", at = 1_000)
        openCleaner()
        assertTrue(visible(R.id.disabledViewsGroup))
        assertFalse(visible(R.id.enabledViewsLayout))
        view<View>(R.id.btn_enable_notificationCleaner).performClick()
        idle()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, nextStarted()!!.action)
        assertEquals(R.id.notifCleanerFragment, nav.currentDestination!!.id)

        // With access the cleaner still waits for its switch; the button then opens the cleaner's settings.
        access(true)
        runBlocking { NotifSettingsRepository(app).setGlobalEnabled(false) }
        nav.popBackStack()
        idle()
        openCleaner()
        assertTrue(visible(R.id.disabledViewsGroup))
        view<View>(R.id.btn_enable_notificationCleaner).performClick()
        idle()
        assertEquals(R.id.notificationCleanerSettingsFragment, nav.currentDestination!!.id)
        assertFalse(view<SwitchCompat>(R.id.switch_all_notif).isChecked)
    }
}
