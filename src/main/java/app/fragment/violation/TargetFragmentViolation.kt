/*
 * Abstract parent for the get and set target-fragment violations, forwarding fragment and message
 * unchanged.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

abstract class TargetFragmentViolation(fragment: Fragment, message: String?) :
    FragmentViolation(fragment, message)
