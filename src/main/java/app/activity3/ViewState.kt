package app.activity3

/**
 * A screen's state as its view model publishes it, with the one-shot effect (if any) that the
 * activity handles once.
 */
interface ViewState {
    val event: Action2?
}
