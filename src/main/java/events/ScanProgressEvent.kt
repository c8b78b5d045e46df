package events

/** [scanned] of [total] files are done. */
class ScanProgressEvent(val scanned: Int, val total: Int)
