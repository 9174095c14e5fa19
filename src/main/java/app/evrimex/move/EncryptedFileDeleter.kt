/*
 * Runs a follow-up step for the source file. Before that, when the source sits in a folder
 * accepted by the encrypted-directory filter, it also runs the FileListFactory operation on that
 * entry's companion key and overflow files. produce maps the source path through CipherTransform,
 * then looks up both the mapped path and the original path with getPreview. The mapped path's
 * entry must pass the filter, and the original path's entry must be a directory. If both hold,
 * companion names are derived through the native EvriMex calls and each companion file is
 * processed. Only after all this completes does the FileListFactory operation run on the source
 * itself.
 */
package app.evrimex.move

import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.functions.BiFunction

import io.reactivex.rxjava3.core.Completable

import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.core.Observable

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evrimex.EvriMexNative
import app.common.Closeable
import filelist.source.FileListFactory
import app.delete.filesystem.ProgressListener
import app.encrypt.filter.EncryptedFileFilter
import app.log.Log2
import app.model.FileInfo2
import settings.keys.CipherTransform
import session.Result
import app.storage3.RemoteStorage
import app.result.Result as OptionalValue
import java.io.File

class EncryptedFileDeleter(private val source: FileInfo2, private val apiClientWrapper: ApiClientWrapper, private val pathUtils: CipherTransform, private val cachedRemoteFileMgr: RemoteStorage, private val encryptionUtils: Closeable, private val encryptedDirectoryPredicate: EncryptedFileFilter) : ProgressListener {

    /**
     * andThen subscribes to the source step only after the companion step completes, so a failed
     * lookup ends the stream with that error and the source is never processed.
     */
    override fun produce(): Observable<Result> {
        val sourcePath: String = source.path
        return resolveAndDelete(pathUtils.transform(sourcePath), sourcePath).andThen(getFallbackSource())
    }

    private fun resolveAndDelete(possibleEncryptedPath: String?, sourcePath: String?): Completable {
        // A null mapped path becomes an empty optional, which makes prepareDeletion see the entry
        // as not encrypted and skip all companion work.
        val possibleEncryptedPathObservable: Single<OptionalValue<FileInfo2>> = possibleEncryptedPath?.let { cachedRemoteFileMgr.getPreview(it) as Single<OptionalValue<FileInfo2>> } ?: Single.just(OptionalValue.empty())
        // zipWith waits for both lookups, and PairCombiner keeps their order: first is the
        // mapped-path entry and second is the original-path entry.
        val processed: Single<Pair<OptionalValue<FileInfo2>, OptionalValue<FileInfo2>>> = possibleEncryptedPathObservable.zipWith(cachedRemoteFileMgr.getPreview(sourcePath) as Single<OptionalValue<FileInfo2>>, PairCombiner)
        return processed.flatMapCompletable { possibleEncryptedAndPreviewPair: Pair<OptionalValue<FileInfo2>, OptionalValue<FileInfo2>> -> prepareDeletion(possibleEncryptedAndPreviewPair.first, possibleEncryptedAndPreviewPair.second) }
    }

    /**
     * Each emitted result is turned into either a Result carrying its error or a Result carrying
     * the source, whatever value the result held.
     */
    private fun getFallbackSource(): Observable<Result> =
            (FileListFactory(apiClientWrapper)
            .createFromFile(source)
            .produce() as Observable<*>)
            .map { listRes -> if ((listRes as Result).getError() != null) Result(listRes.getError()) else Result(source) }

    /**
     * The key file is skipped when the preview entry is an overflow entry. The overflow file is
     * handled only when the native name reports that it needs one.
     */
    private fun deleteKeyAndOverflowFiles(encryptedFile: FileInfo2, previewFile: FileInfo2) {
        val encryptedFileResult = resolveFileName(encryptedFile, previewFile)
        encryptedFileResult?.let { encFileName ->
            if (!previewFile.isOverflow()) {
                var keyFileName: String = EvriMexNative.cString2String(encFileName.key_file_name)
                deleteFileAt(encryptedFile, keyFileName)
            }
            if (encFileName.needOverflowFile()) {
                var overflowFileName: String = EvriMexNative.cString2String(encFileName.overflow_file_name)
                deleteFileAt(encryptedFile, overflowFileName)
            }
        }
    }

    private fun deleteFileAt(encryptedFile: FileInfo2, name: String) {
        // The companion name is resolved as a child of the encrypted entry's path, e.g. "/enc/dir"
        // with "abc" gives "/enc/dir/abc".
        val path: String = File(encryptedFile.path, name).path
        val fileInfo = FileInfo2(path)
        // The operation is subscribed on the io scheduler and its disposable is not kept, so it
        // runs apart from the stream returned by produce.
        FileListFactory(apiClientWrapper)
                .createFromFile(fileInfo)
                .produce()
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    private fun resolveFileName(encryptedFile: FileInfo2, previewFile: FileInfo2): EvriMexNative.evrimex_file_name? {
        val key: EvriMexNative.evrimex_key = getKey(encryptedFile)
        // A directory's plain name is encoded. For anything else, the name comes from
        // encryptionUtils.encryptFile, and a null there makes this method return null, so no
        // companions are touched.
        val fileName: String? = if (previewFile.isDirectory) {
            previewFile.name
        } else {
            encryptionUtils.encryptFile(encryptedFile, key, previewFile)
        }
        return fileName?.let { EvriMexNative.encFileName(key, fileName) }
    }

    /**
     * A key already stored on the file info is used first; only when it is null is one obtained
     * from encryptionUtils.fileKey.
     */
    private fun getKey(encryptedFile: FileInfo2): EvriMexNative.evrimex_key =
            encryptedFile.key as EvriMexNative.evrimex_key?
                    ?: encryptionUtils.fileKey(encryptedFile)

    private fun prepareDeletion(possibleEncryptedResult: OptionalValue<FileInfo2>, previewFileResult: OptionalValue<FileInfo2>): Completable {
        // An empty optional counts as false, so both lookups must have found an entry before
        // anything is deleted.
        val isEncrypted: Boolean = possibleEncryptedResult.map(::matchesEncryptedDirectory).orElse(false)
        val shouldDelete: Boolean = previewFileResult.map(::isDirectoryFile).orElse(false)
        // fromAction defers the native work until the Completable is subscribed.
        return if (isEncrypted && shouldDelete) Completable.fromAction { deleteFromPair(possibleEncryptedResult, previewFileResult) } else Completable.complete()
    }

    private fun matchesEncryptedDirectory(fileInfo: FileInfo2): Boolean =
            encryptedDirectoryPredicate.test(fileInfo)

    private fun isDirectoryFile(fileResult: FileInfo2): Boolean =
            fileResult.isDirectory

    private fun deleteFromPair(possibleEncryptedResult: OptionalValue<FileInfo2>, previewFileResult: OptionalValue<FileInfo2>) {
        // Both optionals are non-empty here, because prepareDeletion only calls this after both of
        // its checks returned true.
        val encryptedFile: FileInfo2 = possibleEncryptedResult.get()
        val previewFile: FileInfo2 = previewFileResult.get()
        deleteSafely(encryptedFile, previewFile)
    }

    private fun deleteSafely(encryptedFile: FileInfo2, previewFile: FileInfo2) {
        try {
            deleteKeyAndOverflowFiles(encryptedFile, previewFile)
        } catch (e: EvriMexNative.EvriMexException) {
            Log2.errorWithException(EncryptedFileDeleter::class.java.simpleName, e)
        }
    }

    private object PairCombiner : BiFunction<OptionalValue<FileInfo2>, OptionalValue<FileInfo2>, Pair<OptionalValue<FileInfo2>, OptionalValue<FileInfo2>>> {

        override fun apply(t1: OptionalValue<FileInfo2>, t2: OptionalValue<FileInfo2>): Pair<OptionalValue<FileInfo2>, OptionalValue<FileInfo2>> =
                Pair(t1, t2)
    }
}
