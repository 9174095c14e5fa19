// Stand-in for the scanner SDK's io.gallero.textorientation.model.TextOrientation (the SDK is not in
// the build): the text orientation a recognizer reports, by its code.
package io.gallero.textorientation.model

enum class TextOrientation(val code: Int) {
    TEXT_ORIENTATION_NOTRECOGNIZED(-2),
    TEXT_ORIENTATION_LOWCONFIDENCE(-1),
    TEXT_ORIENTATION_NORMAL(0),
    TEXT_ORIENTATION_ROTATED90(1),
    TEXT_ORIENTATION_ROTATED180(2),
    TEXT_ORIENTATION_ROTATED270(3);

    companion object {
        @JvmStatic
        fun fromCode(code: Int): TextOrientation =
                values().firstOrNull { it.code == code } ?: TEXT_ORIENTATION_NOTRECOGNIZED
    }
}
