package app.files4

/**
 * Kind of directory members a listing asks for; value is the string sent as the members query param.
 */
enum class FileKind(val value: String) {

    ALL("all"), NONE("none"), DIR("dir"), FILE("file"), SYMLINK("symlink")
}
