/*
 * Outcome of a purchase: success flag plus whether the user cancelled.
 */
package subscription

data class PurchaseResult(val success: Boolean, val userCancelled: Boolean = false)
