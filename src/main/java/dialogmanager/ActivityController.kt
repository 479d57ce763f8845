package dialogmanager

/** A screen whose pop-ups DialogManager orders; controllerClass names it. */
interface ActivityController {
    val controllerClass: Class<*>
}
