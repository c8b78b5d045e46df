package fragments

import androidx.fragment.app.Fragment

/**
 * Builds a page fragment when invoked.
 */
typealias FragmentProvider = () -> Fragment
