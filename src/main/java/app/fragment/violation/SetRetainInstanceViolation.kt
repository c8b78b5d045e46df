/*
 * Retain-instance violation for setting that state; the message names the fragment.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

class SetRetainInstanceViolation(
    fragment: Fragment
) : RetainInstanceViolation(fragment,
    "Attempting to set retain instance for fragment $fragment")
