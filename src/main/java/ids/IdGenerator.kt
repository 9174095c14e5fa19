package ids

/**
 * Turns a fixed list of strings into a stable numeric id: the same parts always give the same id.
 */
interface IdGenerator {
    fun generate(vararg parts: String): Long
}
