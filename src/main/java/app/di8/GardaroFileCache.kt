/*
 * Caches GardaroFile objects by FileInfo2 in a synchronized LruMap(5). get returns a hit as an
 * already-completed Single, or null on a miss or a token that expires too soon.
 */
package app.di8

import app.dormerel.GardaroFile
import app.model.FileInfo2
import io.reactivex.rxjava3.core.Single
import util.lrucache.LruMap
import java.util.Collections

class GardaroFileCache {
    private val cachedGardaroFiles: MutableMap<FileInfo2, GardaroFile> = Collections.synchronizedMap(LruMap(5))

    fun clear() {
        cachedGardaroFiles.clear()
    }

    operator fun get(fileInfo: FileInfo2): Single<GardaroFile>? {
        val cachedGardaroFile = cachedGardaroFiles[fileInfo]
        // only reuse a cached file whose token stays valid for more than five hours
        if (cachedGardaroFile != null && cachedGardaroFile.tokenTimeToLive > System.currentTimeMillis() / 1000 + 5 * 60 * 60) {
            return Single.just(cachedGardaroFile)
        }
        return null
    }

    fun put(fileInfo: FileInfo2, gardaroFile: GardaroFile) {
        cachedGardaroFiles[fileInfo] = gardaroFile
    }
}
