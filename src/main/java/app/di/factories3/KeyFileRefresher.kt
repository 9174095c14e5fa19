/*
 * Supplies the key file for a directory. A key already on the directory is used as is. Otherwise,
 * when downloadEnabled is set, the key is downloaded from parentDirectory and a copy of the
 * directory holding it is saved through the cache update action. With no key and downloads off,
 * the result is empty.
 */
package app.di.factories3

import app.directory.keys.DirectoryKeyFileMapping
import app.directory.keys.DisposableCache
import app.log.Log2
import com.belnonex.evrimex.EvriMexNative
import io.reactivex.rxjava3.core.Maybe

class KeyFileRefresher(
    private val directoryToKey: DirectoryKeyFileMapping,
    private val downloadEnabled: Boolean,
    private val downloadKeyFileFactory: ScopedFactory,
    private val updateChangedFileInfoInCacheKeyFactory: LazyFactory
) {

    /**
     * Both fields are read once at construction from the mapping.
     */
    private val keyDirectory = directoryToKey.directory
    private val parentDirectory = directoryToKey.directoryKeyFile

    private fun resolveKeyFile(): Maybe<EvriMexNative.evrimex_key_file> =
        if (keyDirectory.keyFile == null) downloadKeyFileIfEnabled()
        else Maybe.just(keyDirectory.keyFile as EvriMexNative.evrimex_key_file)

    /**
     * doOnSuccess runs the save as a side effect, so the key is emitted whether or not saving
     * succeeds.
     */
    private fun downloadKeyFileIfEnabled(): Maybe<EvriMexNative.evrimex_key_file> = if (downloadEnabled) {
        downloadKeyFileFactory
            .get(parentDirectory)
            .loadKeyFile()
            .doOnSuccess { keyFile -> saveKeyFile(keyFile) }
    } else {
        // This is an empty Maybe rather than an error, so callers get completion with no value.
        Maybe.empty<EvriMexNative.evrimex_key_file>()
    }

    private fun saveKeyFile(keyFile: EvriMexNative.evrimex_key_file) {
        // The update runs in its own subscription and is not part of the returned Maybe, and
        // failures are only logged. The copy stores the key in exportedDirectoryKey.
        val disposable = updateChangedFileInfoInCacheKeyFactory
            .get(keyDirectory.copy(exportedDirectoryKey = keyFile))
            .invoke()
            .subscribe(
                { },
                { throwable -> Log2.debugWithException(KeyFileRefresher::class.java.name, throwable) }
            )
        // The subscription is kept in DisposableCache instead of being dropped.
        DisposableCache.add(disposable)
    }

    /**
     * The keyFile check runs when this is called, not when the result is subscribed to.
     */
    fun getKeyFile(): Maybe<EvriMexNative.evrimex_key_file> {
        return resolveKeyFile()
    }
}
