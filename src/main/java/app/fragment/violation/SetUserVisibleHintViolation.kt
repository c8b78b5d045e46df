/*
 * Violation for setting a fragment's user visible hint; it stores the requested value and writes
 * it into the message.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

class SetUserVisibleHintViolation(
    fragment: Fragment,
    private val userVisibleHint: Boolean
) : FragmentViolation(
    fragment,
    "Attempting to set user visible hint to $userVisibleHint for fragment $fragment"
)
