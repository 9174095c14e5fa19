/*
 * Handles a broadcast that copies a shared file's link to the clipboard: it reads a parent path
 * from the intent, looks that path up in remote storage, loads the matching shared item and takes
 * the download URI of its share link. The lookup runs on the IO scheduler, and the clipboard write
 * and toasts run on the main thread. The notification whose id the intent carries is cancelled
 * right after the request starts, whether the lookup later succeeds or fails.
 */
package com.belnonex.evmelix.widget.actions.share

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.annotation.StringRes
import com.belnonex.evmelix.R
import app.di2.AppComponent
import app.model.FileInfo2
import app.result.Result
import javax.inject.Inject
import app.model.RemoteFileItem
import app.notify.manager.NotificationHost
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import files.sharing.LibrarySnapshotSource
import app.storage3.RemoteStorage

/**
 * Intent extra keys the sender must use for the path and the notification id.
 */
private const val PARENT_PATH_KEY = "PARENT_PATH_KEY"
private const val NOTIFICATION_ID_KEY = "NOTIFICATION_ID_KEY"

class CopyShareLinkBroadcastReceiver : BroadcastReceiver() {

    /**
     * Turns a loaded item into the string that is copied to the clipboard, which is the download
     * URI of its share link.
     */
    private object FileNameMapper : Function<RemoteFileItem, String> {
        fun mapToName(item: RemoteFileItem): String = item.item.shareLink.downloadUri

        override fun apply(t: RemoteFileItem): String = mapToName(t)
    }

    @Inject lateinit var cachedRemoteFileMgr: RemoteStorage
    @Inject lateinit var sharedFileRepository: LibrarySnapshotSource
    @Inject lateinit var notificationManager: NotificationHost

    private fun dismissNotification(intent: Intent) {
        // A missing extra yields 0, so cancel is then called with id 0.
        val notificationId = intent.getIntExtra(NOTIFICATION_ID_KEY, 0)
        notificationManager.cancel(notificationId)
    }

    private fun loadShareLink(parentPath: String): Single<String> {
        val loadShareLinkLambda = {
            (cachedRemoteFileMgr.getPreview(parentPath) as Single<Result<FileInfo2>>)
                .flatMap {
                    // An absent preview becomes an error, so the subscriber shows the generic
                    // error toast instead of copying anything.
                    if (it.isPresent) {
                        val fileInfo = it.get()
                        sharedFileRepository.loadByItem(fileInfo) as Single<RemoteFileItem>
                    } else {
                        Single.error(IllegalStateException("Shared file is not found"))
                    }
                }
                .map(FileNameMapper::mapToName)
        }
        return loadShareLinkLambda()
    }

    private fun copyToClipboard(context: Context, shareLink: String) {
        val clipboardRefName = context.getString(R.string.kapps_fld_share_url)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(clipboardRefName, shareLink)
        clipboard.setPrimaryClip(clip)
        showToast(context, R.string.kapps_base_url_copied)
    }

    override fun onReceive(context: Context, intent: Intent) {
        AppComponent.from(context).inject(this)
        val parentPath = intent.getStringExtra(PARENT_PATH_KEY)
        // Without a path nothing is loaded, and the generic error toast shows at once.
        parentPath?.let {
            loadShareLink(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { shareLink ->
                        copyToClipboard(context, shareLink)
                    },
                    {
                        showToast(context, R.string.generic_error)
                    }
                )
        } ?: run {
            showToast(context, R.string.generic_error)
        }
        // This runs as soon as subscribe returns, so the notification is dismissed before the link
        // arrives.
        dismissNotification(intent)
    }

    private fun showToast(context: Context, @StringRes messageStringId: Int) {
        val message = context.getString(messageStringId)
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
