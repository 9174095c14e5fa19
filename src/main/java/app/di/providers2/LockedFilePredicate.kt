/*
 * Tests whether a File is locked by turning it into a file Uri, resolving that Uri to a path
 * string and asking the LockManager; test throws ClassCastException for input that is not a File.
 */
package app.di.providers2

import android.net.Uri

import java.io.File

import app.filter4.Predicate

import upload.path.UriResolver

import com.belnonex.evmelix.loading.upload.lock_manager.LockManager

/**
 * Matches files that the lock manager reports as locked.
 */
class LockedFilePredicate(private val lockManager: LockManager<String>, private val uploadPathUtils: UriResolver) :
    Predicate<Any> {
    override fun test(t: Any) = isLocked(t as File)

    fun isLocked(value: File): Boolean = lockManager.isLocked(
        uploadPathUtils.getFilePath(Uri.fromFile(value))
    )

}
