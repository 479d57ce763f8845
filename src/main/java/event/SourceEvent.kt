package event

/** An EventBus event naming where it comes from (a screen, an ad pool); the match searching page closes on it. */
class SourceEvent(val source: String?)
