package subscription

/**
 * Receives the entitlement status after each refresh.
 */
fun interface ResultCallback {
    fun onResult(isPremium: Boolean)
}
