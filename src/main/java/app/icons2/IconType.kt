package app.icons2

/**
 * The kinds of folder a folder icon is picked for.
 */
enum class IconType {
    DEFAULT,
    ENCRYPTED,
    DECRYPTED,
    AUTO_UPLOAD,
    SYNCED,
    GIT
}
