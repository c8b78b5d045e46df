package scanner

/**
 * Process-wide state of the scan engine: whether the signature database load has started, and
 * the signatures once it has finished.
 */
object ScanStatus {
    @Volatile
    private var loadStarted = false

    /** SHA-256 hashes (lowercase hex) of known infected file contents; null until loaded. */
    @Volatile
    var signatures: Set<String>? = null
        private set

    /** True once a database load has started, so a second one is not queued. */
    fun isLoadStarted(): Boolean = loadStarted

    /** True once the database is loaded and the engine can scan. */
    fun isLoaded(): Boolean = signatures != null

    fun onLoadStarted() {
        loadStarted = true
    }

    fun onLoaded(loaded: Set<String>) {
        signatures = loaded
    }
}
