package text

/**
 * Cleans a text from remote config for display: no control characters, single spaces, trimmed.
 */
object TextSanitizer {
    fun sanitize(value: String?): String? =
        value?.replace(Regex("\\p{Cntrl}"), " ")?.replace(Regex("\\s+"), " ")?.trim()
}
