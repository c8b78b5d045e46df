/*
 * Pairs one background theme with a mutable flag marking it as chosen.
 */
package app.background

import util.PatternTheme as BackgroundTheme

data class BackgroundThemeData(
    val backgroundTheme: BackgroundTheme,
    var selected: Boolean
)
