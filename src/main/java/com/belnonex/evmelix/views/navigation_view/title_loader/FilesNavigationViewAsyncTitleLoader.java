/*
 * Produces a title that fills in later. getDisplayTitle returns a shared Editable at once and
 * starts a background lookup of the remote file info. The lookup's result is copied into that same
 * Editable on the main thread, so callers must keep the returned object to see the update. Each
 * new request cancels the previous lookup, and dispose cancels the last one.
 */
package com.belnonex.evmelix.views.navigation_view.title_loader;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.core.util.Supplier;

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.optional.Optional;
import app.di2.AppComponent;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

public class FilesNavigationViewAsyncTitleLoader {

    @Inject RemoteFileInfoRepository remoteFileInfoRepository;
    @Inject Logger logger;

    private final Object token;
    /**
     * A single buffer for the loader's whole life; it starts empty, so the first call shows an
     * empty title until a lookup completes.
     */
    private final Editable displayTitle = new SpannableStringBuilder();

    /**
     * Starts already disposed, so the first dispose call in getDisplayTitle does nothing.
     */
    private Disposable updateTitleDisposable = Disposables.disposed();

    public FilesNavigationViewAsyncTitleLoader(Context context, Object token) {
        this.token = token;
        AppComponent.from(context).inject(this);
    }

    public void dispose() {
        updateTitleDisposable.dispose();
    }

    public CharSequence getDisplayTitle(Supplier<String> pathSupplier) {
        updateTitleDisposable.dispose();
        updateTitleDisposable = updateTitle(pathSupplier.get());
        return displayTitle;
    }

    private Disposable updateTitle(String token) {
        return remoteFileInfoRepository.getRemoteFileInfoWithoutChildAndShares(token)
                .map(this::extractTitle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateDisplayTitle, logger::printStackTrace);
    }

    private CharSequence extractTitle(Optional<RemoteFileInfo> remoteFileInfoOptional) {
        if(remoteFileInfoOptional.isPresent()) {
            RemoteFileInfo remoteFileInfo = remoteFileInfoOptional.get();
            // The decoded name is preferred; an empty decoded name falls back to the raw name.
            return remoteFileInfo.getDecodedName().isEmpty() ?
                    remoteFileInfo.getName() : remoteFileInfo.getDecodedName();
        } else {
            // With no file info found, the constructor token is used, not the path passed to
            // updateTitle; "/a/b" gives "b".
            CharSequence tokenAsCharSequence = token.toString();
            return tokenAsCharSequence.subSequence(TextUtils.lastIndexOf(tokenAsCharSequence, File.separatorChar) + 1,
                    tokenAsCharSequence.length());
        }
    }

    private void updateDisplayTitle(CharSequence updatedTitle) {
        // Skips the replace when the text is unchanged, leaving the shared buffer untouched.
        if (!displayTitle.toString().equals(updatedTitle.toString())) {
            displayTitle.replace(0, displayTitle.length(), updatedTitle);
        }
    }


}
