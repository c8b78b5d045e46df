@file:JvmName("FragmentChecks")

package ads

import androidx.fragment.app.Fragment

/**
 * Both forms are AdUtils.isFragmentGone; the extension gets its own JVM name so the two do not
 * clash.
 */
fun isFragmentGone(fragment: Fragment): Boolean = AdUtils.isFragmentGone(fragment)

@JvmName("isFragmentGoneExt")
fun Fragment.isFragmentGone(): Boolean = AdUtils.isFragmentGone(this)
