/*
 * View type compared by its string id; DEFAULT is the same instance as IMAGE.
 */
package toolbar.items

data class ToolbarItemViewType(val id: String) {

    companion object {
        @JvmField
        val IMAGE = ToolbarItemViewType("image")

        @JvmField
        val TEXT = ToolbarItemViewType("text")

        @JvmField
        val DEFAULT = IMAGE
    }
}
