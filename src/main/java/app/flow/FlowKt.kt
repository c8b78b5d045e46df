/*
 * Builds LockedAppFlow instances that combine two or three source flows. The two- and three-flow
 * builders hand the sources to CombineFlows.combine, along with a supplier that always returns
 * null. Their block takes the latest values by position and emits the transform's result.
 * combineWith forwards to a two-flow combine.
 */
package app.flow

import app.flow.combine.CombineFlows

internal fun nullSupplier(): () -> Nothing? = createNullSupplier()

internal fun combineWith(
    flow1: LockedAppFlow<*>,
    flow2: LockedAppFlow<*>,
    transform: suspend (Any?, Any?) -> Any?
): LockedAppFlow<Any?> = combine(flow1, flow2, transform)

internal fun combineThree(
    flow1: LockedAppFlow<*>,
    flow2: LockedAppFlow<*>,
    flow3: LockedAppFlow<*>,
    transform: suspend (Any?, Any?, Any?) -> Any?
): LockedAppFlow<Any?> {
    val flows = arrayOf<LockedAppFlow<*>?>(flow1, flow2, flow3)
    // Nothing runs until collect is called, and each collect starts its own combination of the
    // three sources.
    return object : LockedAppFlow<Any?> {
        override suspend fun collect(collector: LockedAppFlowCollector<Any?>) {
            CombineFlows.combine(
                collector,
                flows,
                nullSupplier()
            ) { values ->
                val value1 = values[0]
                val value2 = values[1]
                val value3 = values[2]
                emit(transform(value1, value2, value3))
            }
        }
    }
}

internal fun combineTwo(
    flow1: LockedAppFlow<*>,
    flow2: LockedAppFlow<*>,
    transform: suspend (Any?, Any?) -> Any?
): LockedAppFlow<Any?> {
    return object : LockedAppFlow<Any?> {
        override suspend fun collect(collector: LockedAppFlowCollector<Any?>) {
            CombineFlows.combine(
                collector,
                arrayOf<LockedAppFlow<*>?>(flow1, flow2),
                nullSupplier()
            ) { values ->
                val value1 = values[0]
                val value2 = values[1]
                emit(transform(value1, value2))
            }
        }
    }
}

/**
 * Hands back the one NullSupplier object instead of creating a new lambda on each call.
 */
private fun createNullSupplier(): () -> Nothing? {
    return NullSupplier
}
