/*
 * Keeps the encryption state of a public files view current by watching the cached remote file
 * manager. recheckFolderDecryptionState starts two watches for a path. One copies the folder's
 * decoded name into a title buffer and stops both watches once that name differs from the raw
 * name. The other fires each time the children count has stayed unchanged for four seconds. Both
 * end in onLoadCompleted, which passes the predicate result for the view's current path to the
 * encryption model. Work is subscribed on the io scheduler and results are handled on the Android
 * main thread.
 */
package com.belnonex.evmelix.views.entity_view.screen.public_files;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Rechecks the decryption state of a public folder once its decoded name
 * arrives or its children count settles.
 */
public class EncryptedPublicCompleteListener {

    private final ICachedRemoteFileMgr cachedRemoteFileMgr;
    private final DefaultPublicFilesView remoteFilesView;
    private final EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate;
    private final Editable displayTitle;
    private final EncryptionInfo.Model encryptionInfoModel;
    /**
     * Hold the latest subscriptions. Each recheck replaces them, so only one watch of each kind
     * stays active.
     */
    private Disposable folderInIdle;
    private Disposable decryptedFolder;

    public EncryptedPublicCompleteListener(ICachedRemoteFileMgr cachedRemoteFileMgr,
                                           DefaultPublicFilesView remoteFilesView,
                                           EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate,
                                           EncryptionInfo.Model encryptionInfoModel) {
        this.cachedRemoteFileMgr = cachedRemoteFileMgr;
        this.remoteFilesView = remoteFilesView;
        this.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
        this.encryptionInfoModel = encryptionInfoModel;
        // If the view's title is Editable, later edits change that same object in place. Otherwise
        // an empty buffer is filled and returned by getDecryptedTitle.
        final CharSequence displayTitle = remoteFilesView.getDisplayTitle();
        if (displayTitle instanceof Editable) {
            this.displayTitle = (Editable) displayTitle;
        } else {
            this.displayTitle = new SpannableStringBuilder();
        }
    }

    public void recheckFolderDecryptionState(String path) {
        observeDecryptedCompletionEvent(path);
        observeIdleEvent(path);
    }

    public CharSequence getDecryptedTitle() {
        return displayTitle;
    }

    private void observeDecryptedCompletionEvent(String path) {
        if (decryptedFolder != null) {
            decryptedFolder.dispose();
        }

        // Every emission rewrites the title first, so interim names are shown. Only the first
        // element whose decoded name differs from its raw name completes this watch.
        decryptedFolder = cachedRemoteFileMgr.getObservableRootDir(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(fileInfo -> updateDisplayTitle(fileInfo.getDecodedName()))
                .filter(name -> !Objects.equals(name.getDecodedName(), name.getName()))
                .firstElement()
                .subscribe(s -> {
                    onLoadCompleted();
                    // Also disposes the idle watch, so no further onLoadCompleted calls follow
                    // once decryption is detected.
                    dispose();
                }, Throwable::printStackTrace);
    }

    private void updateDisplayTitle(CharSequence chars) {
        // Skips the edit when the text already matches.
        if (!displayTitle.toString().equals(chars.toString())) {
            displayTitle.replace(0, displayTitle.length(), chars);
        }
    }

    private void observeIdleEvent(String path) {
        if (folderInIdle != null) {
            folderInIdle.dispose();
        }
        // Example: counts 3, 3 and 5 arrive quickly, then nothing more. The repeated 3 is dropped,
        // and only 5 is emitted, four seconds after it arrived. This watch never stops itself, so
        // every later settle calls onLoadCompleted again.
        folderInIdle = cachedRemoteFileMgr.getDirChildrenCount(path)
                .distinctUntilChanged()
                .debounce(4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((element) -> onLoadCompleted(), Throwable::printStackTrace);
    }

    private void onLoadCompleted() {
        encryptionInfoModel
                .updateState(encryptedRemoteFilePathPredicate.satisfied(remoteFilesView.getPath()), true, remoteFilesView.getPath());
    }

    /**
     * Disposing an already disposed subscription does nothing, so repeated calls are harmless.
     */
    public void dispose() {
        if (folderInIdle != null) {
            folderInIdle.dispose();
        }
        if (decryptedFolder != null) {
            decryptedFolder.dispose();
        }
    }

}
