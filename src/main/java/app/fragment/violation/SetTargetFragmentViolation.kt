/*
 * Target-fragment violation for setting a target; it keeps the target and request code and spells
 * out both, plus the fragment, in its message.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

class SetTargetFragmentViolation(
    fragment: Fragment,
    private val targetFragment: Fragment,
    private val requestCode: Int
) : TargetFragmentViolation(
    fragment, "Attempting to set target fragment $targetFragment with request code " +
        "$requestCode for fragment $fragment"
)
