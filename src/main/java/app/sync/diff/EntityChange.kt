/*
 * Describes one change to a FileInfo2 entry as an insert, update or delete. Two changes are equal
 * only when they are the same subclass wrapping equal entities, and the hash uses the entity
 * alone.
 */
package app.sync.diff

import app.model.FileInfo2

sealed class EntityChange(
    val entity: FileInfo2
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is EntityChange -> false
            this::class == other::class -> {
                this.entity == other.entity
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return entity.hashCode()
    }

    class Insert(entity: FileInfo2) : EntityChange(entity)

    class Update(
        entity: FileInfo2,
        cachedEntity: FileInfo2
    ) : EntityChange(entity) {
        /**
         * True only when the merged entity's id differs from the cached one's.
         */
        val isChanged = entity.id != cachedEntity.id
    }

    class Delete(
        entity: FileInfo2
    ) : EntityChange(entity)
}
