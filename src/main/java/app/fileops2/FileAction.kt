/*
 * Three file operations, which Gson serializes as their lowercase names.
 */
package app.fileops2

import com.google.gson.annotations.SerializedName

enum class FileAction {
    @SerializedName("copy")
    COPY,

    @SerializedName("move")
    MOVE,

    @SerializedName("delete")
    DELETE
}
