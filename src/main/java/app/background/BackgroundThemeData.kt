package app.background

import util.PatternTheme as BackgroundTheme

/**
 * The fragment flips selected in place, then notifies the adapter.
 */
data class BackgroundThemeData(
    val lockTheme: BackgroundTheme,
    var selected: Boolean
)
