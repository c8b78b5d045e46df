/*
 * Abstract parent of the get and set retain-instance violations, passing fragment and message
 * straight up.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

abstract class RetainInstanceViolation(fragment: Fragment, message: String?) :
    FragmentViolation(fragment, message)
