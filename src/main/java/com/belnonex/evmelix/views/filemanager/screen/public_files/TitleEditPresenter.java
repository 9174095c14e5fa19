/*
 * Keeps an editable title in step with a remote file and calls commitRename once the file's
 * display name differs from its name. load starts two RxJava chains that subscribe on the io
 * scheduler and deliver on the main thread. One copies each child's display name into the title
 * and stops at the first renamed item. The other calls commitRename four seconds after each
 * distinct item. A new load replaces both subscriptions; cancelSubscriptions, also called from
 * onFileLoaded, disposes them.
 */
package com.belnonex.evmelix.views.filemanager.screen.public_files;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import app.filter7.ConfigProvider;
import app.log.Log2;
import app.model.FileInfo2;
import app.storage3.RemoteStorage;
import app.view.ResultView;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class TitleEditPresenter {
    private final RemoteStorage fileRepository;

    private final PublicFilesFragment view;

    private final ConfigProvider pathChecker;

    private final ResultView fileOperations;

    private Disposable titleSubscription;

    private Disposable sizeSubscription;

    private final Editable titleText;

    public TitleEditPresenter(RemoteStorage fileRepository,
                              PublicFilesFragment view, ConfigProvider pathChecker, ResultView fileOperations) {
        this.fileRepository = fileRepository;
        this.view = view;
        this.pathChecker = pathChecker;
        this.fileOperations = fileOperations;
        CharSequence title = view.getDisplayTitle();
        // An Editable title is edited in place, so changes appear wherever that object is held;
        // otherwise the title lives in a fresh builder exposed through getTitle.
        if(title instanceof Editable) {
            titleText = (Editable) title;
        }else{
            titleText = new SpannableStringBuilder();
        }
    }

    private void onTitleLoaded(FileInfo2 item) {
        String title = item.getDisplayName();
        applyTitle(title);
    }

    private void onFileLoaded(FileInfo2 item) {
        commitRename();
        cancelSubscriptions();
    }

    private void logLoadError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    private void onDelayElapsed(Object item) {
        commitRename();
    }

    private void logDelayError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    private void loadTitle(String path) {
        if(titleSubscription != null) titleSubscription.dispose();
        // doOnNext runs before filter, so every emission updates the title. firstElement takes the
        // first item with differing names, and a source that completes without one triggers no
        // handler.
        titleSubscription = fileRepository
                .observeChildren(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(item -> onTitleLoaded((FileInfo2) item))
                .filter(item -> isNameChanged((FileInfo2) item))
                .firstElement()
                .subscribe(item -> onFileLoaded((FileInfo2) item), error -> logLoadError((Throwable) error));
    }

    private static boolean isNameChanged(FileInfo2 item) {
        // Objects.equals is null-safe: display name "Report" with name "report.pdf" counts as
        // changed, while equal names or two nulls do not.
        return !Objects.equals(item.getDisplayName(), item.getName());
    }

    private void startDelayedLoad(String path) {
        if(sizeSubscription != null) sizeSubscription.dispose();
        // distinctUntilChanged drops consecutive equal items before the four-second delay, so a
        // repeat schedules no extra commitRename.
        sizeSubscription = fileRepository.observeItem(path)
                .distinctUntilChanged()
                .delay(4L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> onDelayElapsed(item), error -> logDelayError((Throwable) error));
    }

    private void commitRename() {
        // Reads the fragment's current path at call time, not the path given to load.
        fileOperations.showResult(pathChecker.test(view.getPath()), true,
                view.getPath());
    }

    private void applyTitle(CharSequence name) {
        // Skips the edit when the text already matches; otherwise the whole content is replaced,
        // so "Old" becomes "New".
        if(!titleText.toString().equals(name.toString())) {
            titleText.replace(0, titleText.length(), name);
        }
    }

    public void cancelSubscriptions() {
        if(sizeSubscription != null) sizeSubscription.dispose();
        if(titleSubscription != null) titleSubscription.dispose();
    }

    public CharSequence getTitle() {
        return titleText;
    }

    public void load(String path) {
        loadTitle(path);
        startDelayedLoad(path);
    }
}
