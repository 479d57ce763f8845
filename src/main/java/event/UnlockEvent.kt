package event

/**
 * Asks the open chat to unlock a blurred message of the anchor (the unlock dialogs post it); the chat acts
 * on the action "unlock_dialog" with the anchor as payload.
 */
class UnlockEvent(anchorId: String?, val messageId: String?) {
    val action: String = "unlock_dialog"
    val payload: String? = anchorId
}
