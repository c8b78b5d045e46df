package events

/** One file whose content matches a signature. */
class FileFoundEvent(val path: String)
