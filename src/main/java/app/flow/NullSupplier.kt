/*
 * A stateless singleton function that returns null every time it is called.
 */
package app.flow

internal object NullSupplier : () -> Nothing? {
    override fun invoke(): Nothing? {
        return null
    }
}
