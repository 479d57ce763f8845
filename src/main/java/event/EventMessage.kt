package event

/** An app-wide EventBus event: a code (9014 favourite language changed, 9015 a block, ...) and its data. */
class EventMessage @JvmOverloads constructor(val code: Int, val data: Any? = null)
