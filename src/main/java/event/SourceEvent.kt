package event

/** Tells the open screens where the user came from when a store pop-up was declined. */
class SourceEvent(val source: String)
