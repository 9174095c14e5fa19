/*
 * Replaces an overflow file in a server folder: it can delete the old file by name and can upload
 * new bytes under a new name. The delete runs asynchronously on the IO scheduler and only logs
 * failures on the main thread, while the upload blocks the caller and turns an error result into
 * an IOException. The method does not wait for the delete, so the two steps have no guaranteed
 * order.
 */
package app.upload10

import app.filetransfer.RequestFactory
import app.log.Log2
import app.model.FileInfo2
import filelist.source.FileListFactory
import java.io.IOException
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import session.Result
import io.reactivex.rxjava3.functions.Consumer

class OverflowFileReplacer(
    private val apiClientWrapper: ApiClientWrapper,
    private val putFileGatewayFactory: RequestFactory
) {
    @Throws(IOException::class)
    fun replaceOverflowFile(
        newFolder: FileInfo2,
        deleteOldOverflowFile: Boolean,
        oldOverflowFileName: String,
        uploadNewOverflowFile: Boolean,
        newOverflowFileName: String,
        newOverflowFileData: ByteArray
    ) {
        // The returned subscription is discarded, so the delete cannot be cancelled and its
        // failure never reaches the caller.
        if (deleteOldOverflowFile) {
            FileListFactory(apiClientWrapper)
                    .createFromFileName(newFolder, oldOverflowFileName)
                    .produce()
                    .cast(Result::class.java)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(OldFileDeleteLogger)
        }

        // blockingFirst holds the calling thread until the first result arrives, so this path must
        // run off the main thread.
        if (uploadNewOverflowFile) {
            val result = putFileGatewayFactory
                    .createRequest(newFolder, newOverflowFileName, newOverflowFileData)
                    .produce()
                    .blockingFirst()
            if (result.error != null) {
                throw IOException("Can not upload overflow file")
            }
        }
    }

    /**
     * A stateless singleton consumer: success is silent, and only a result with an error is logged
     * at debug level under this class's simple name.
     */
    private object OldFileDeleteLogger : Consumer<Result> {
        override fun accept(result: Result) = logDeleteResult(result)

        fun logDeleteResult(result: Result) {
            if (result.error != null) {
                val tag = OverflowFileReplacer::class.java.simpleName
                Log2.debug(tag, "Can not delete old overflow file")
            }
        }
    }
}
