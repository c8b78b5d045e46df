/*
 * Violation for reusing a fragment; it keeps the earlier ID and writes both the fragment and that
 * ID into the message.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

class ReuseFragmentViolation(
    fragment: Fragment,
    private val previousFragmentId: String
) : FragmentViolation(
    fragment, "Attempting to reuse fragment $fragment with previous ID $previousFragmentId"
)
