/*
 * Adds suppressed exceptions through Throwable methods found once by reflection, and returns a b_2
 * as the default reporter. Both methods are open, so subclasses can replace them.
 */
package suppress

import java.lang.reflect.Method
import mb.b_2
import mb.c_2

internal abstract class ThrowableSuppressor {
    // Looked up by reflection so the calls also work where the methods are missing.
    private object SuppressionMethods {
        @JvmField
        val addSuppressedMethod : Method?

        @JvmField
        val getSuppressedMethod : Method?

        init {
            // Runs once, the first time the holder object is used. find gives null when no public
            // method matches.
            val methods = Throwable::class.java.methods

            addSuppressedMethod = methods.find { method ->
                method.name == "addSuppressed"
                        && method.parameterTypes.singleOrNull() == Throwable::class.java
            }

            getSuppressedMethod = methods.find { method ->
                method.name == "getSuppressed"
            }
        }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Does nothing when the method was not found, because ?. skips invoke.
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createReporter(): c_2 {
        return b_2()
    }
}
