/*
 * Pairs one lock theme with a mutable flag that marks it as chosen.
 */
package lock.theme

import util.LockThemeType

data class LockThemeData(
    val lockTheme: LockThemeType,
    var selected: Boolean
)
