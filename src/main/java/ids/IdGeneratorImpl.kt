package ids

import java.util.UUID

/**
 * Name-based (MD5) UUID of the joined parts, its high 64 bits kept non-negative.
 */
class IdGeneratorImpl : IdGenerator {
    override fun generate(vararg parts: String): Long =
        UUID.nameUUIDFromBytes(parts.joinToString("\u0000").toByteArray()).mostSignificantBits and Long.MAX_VALUE
}
