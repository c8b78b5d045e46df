/*
 * Adds a topicsManager property to c_2 that calls f_2.l() on every read.
 */
package calberex

import calberex.c_2
import calberex.f_2

val c_2.topicsManager: f_2
    get() = f_2.l()
