package app.imagepicker

/**
 * The mime types the picture picker asks for.
 */
object ImagePicker {
    /** Any image type. */
    @JvmField
    val ANY: Array<String> = arrayOf("image/*")
}
