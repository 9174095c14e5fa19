package app.icons2

/**
 * Gives the drawable resource of the folder icon for a kind of folder.
 */
interface IconProvider {
    fun iconFor(type: IconType): Int
}
