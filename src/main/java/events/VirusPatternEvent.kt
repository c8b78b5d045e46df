package events

/** The signature database is loaded with [count] signatures. */
class VirusPatternEvent(val count: Int)
