/*
 * Single-operation contract for clearing cached data tied to a T.
 */
package com.belnonex.evmelix.manager.entity_cache_cleaner

interface EntityCacheCleaner<T> {
    fun clean(entity: T)
}
