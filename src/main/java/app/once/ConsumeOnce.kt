/*
 * Passes the stored value, possibly null, to the first `runOnce` block only.
 */
package app.once

class ConsumeOnce<T : Any?>(
    private val value: T?
) {

    private var consumed: Boolean = false

    fun runOnce(block: (T?) -> Unit) {
        if (!consumed) {
            // Set before the block runs, so a throwing or re-entrant block never runs twice.
            consumed = true
            block(value)
        }
    }
}
