package event

/**
 * An EventBus event of the unlock dialogs (9001 coins, 9002 ad, 9003 contact): action "unlock_dialog" when
 * the user chose to unlock, the id of the blurred chat message and what the dialog hands on (its card).
 */
class UnlockEvent @JvmOverloads constructor(val action: String?, val messageId: String?, val payload: Any? = null)
