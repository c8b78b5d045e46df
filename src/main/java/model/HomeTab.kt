package model

/**
 * A page of the locker home: the system apps or the user's own apps.
 */
class HomeTab private constructor(val systemApps: Boolean) {
    companion object {
        fun system() = HomeTab(true)
        fun user() = HomeTab(false)
    }
}
