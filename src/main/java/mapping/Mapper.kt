package mapping

/**
 * Maps a value of one type to another.
 */
fun interface Mapper<F, T> {
    fun map(from: F): T
}
