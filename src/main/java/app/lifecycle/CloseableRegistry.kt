package app.lifecycle

/**
 * Keyed closeables are swapped under the lock, but the first closed check is read outside it, so
 * adds racing with clear can slip past.
 */
class CloseableRegistry {
    @Volatile
    private var closed = false
    private val lock = CoreComponent()
    private val keyedCloseables = mutableMapOf<String, AutoCloseable>()

    // Closeables registered without a key
    private val closeables = mutableSetOf<AutoCloseable>()

    /**
     * Despite the name, a failing close is rethrown wrapped in a RuntimeException rather than
     * swallowed.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    private fun closeQuietly(closeable: AutoCloseable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Add a potentially important [closeable] to the registry. If the registry is
     * cleared or closed, this [closeable] will be closed.
     *
     * @param key    the key which should be used to find [closeable] again
     * @param closeable the [closeable] which should be closed when the registry is cleared
     */
    fun addCloseable(key: String, closeable: AutoCloseable) {
        // Once cleared, a newly added closeable is closed at once and never stored.
        if (closed) {
            closeQuietly(closeable)
            return
        }

        // Putting under an existing key replaces the entry; the displaced closeable is closed
        // outside the lock.
        val oldCloseable = synchronized(lock) {
            keyedCloseables.put(key, closeable)
        }
        closeQuietly(oldCloseable)
    }

    /**
     * Closes all the previously attached [AutoCloseable]s.
     * Once this method is called, newly added [AutoCloseable]s will be
     * closed once they are added.
     */
    fun clear() {
        if (closed) {
            return
        }
        // Set before closing entries so later adds close their argument instead of registering it.
        closed = true
        synchronized(lock) {
            for (closeable in keyedCloseables.values) {
                closeQuietly(closeable)
            }
            // Unkeyed closeables are emptied after closing, while keyed ones stay in the map and
            // remain returned by getCloseable.
            for (closeable in closeables) {
                closeQuietly(closeable)
            }
            closeables.clear()
        }
    }

    /**
     * Returns the [AutoCloseable] that was previously added using
     * [addCloseable] using the key.
     *
     * @param key the tag that was specified with [addCloseable]
     * @return the [AutoCloseable] previously added using [addCloseable]
     */
    fun getCloseable(key: String): AutoCloseable? {
        return synchronized(lock) {
            keyedCloseables[key]
        }
    }
}
