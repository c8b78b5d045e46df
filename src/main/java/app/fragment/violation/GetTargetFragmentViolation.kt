/*
 * Target-fragment violation for reading the target fragment; the message names the fragment.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

class GetTargetFragmentViolation(
    fragment: Fragment
) : TargetFragmentViolation(fragment,
    "Attempting to get target fragment from fragment $fragment")
