package scanner

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * One background thread for the database load and the scans, so a scan always runs after a
 * pending load.
 */
object ScanExecutors {
    private val executor: Executor by lazy { Executors.newSingleThreadExecutor() }

    fun executor(): Executor = executor
}
