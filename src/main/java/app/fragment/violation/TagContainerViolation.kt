/*
 * Violation for adding a fragment through the <fragment> tag; it keeps the container, which may be
 * null and then prints as "null" in the message.
 */
package app.fragment.violation

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class TagContainerViolation(
    fragment: Fragment,
    private val container: ViewGroup?
) : FragmentViolation(
    fragment, "Attempting to use <fragment> tag to add fragment $fragment to container " +
        "$container"
)
