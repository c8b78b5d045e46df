package events

/** The scan went through every file. */
class ScanCompleteEvent
