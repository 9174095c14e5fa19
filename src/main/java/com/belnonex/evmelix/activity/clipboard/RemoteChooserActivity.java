/*
 * Lets the user pick a ChooserItemType target for uploading, copying or moving files, and returns
 * the choice to the caller. A static create method packs a ChooserBundle into the launching
 * intent; onCreate or onRestoreInstanceState reads it, sets the title and starts a
 * ChooserPresenter, which calls back through the ChooserView methods. showTargets turns each
 * target into an IconTextView whose click goes to the presenter. onTargetSelected returns the
 * target under CHOOSE_PATH and finishes, and the caller unpacks it with handleResult. An
 * ensureAllFileInfos call runs alongside, and its errors are only logged.
 */
package com.belnonex.evmelix.activity.clipboard;

import states.SingleListState;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belnonex.evmelix.R;

import app.di2.AppComponent;
import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;
import localization.LocalizedActivity;
import app.log.Log2;
import app.model.FileInfo2;
import app.offlinesync.FileInfoSeeder;
import app.ui.progress2.ProgressDialogHelper;
import app.ui.views.IconTextView;
import app.ui.WindowController;

import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import chooser.ChooserAdapterFactory;
import chooser.ChooserPresenter;
import chooser.ChooserPresenterImpl;
import chooser.ChooserView;
import com.belnonex.evmelix.views.entity_view.screen.chooser.ChooserItemType;

public class RemoteChooserActivity extends LocalizedActivity implements ChooserView {

    /**
     * Set by RemoteChooserActivityInjector, so these fields are not private; they are read only
     * after injectRemoteChooser in onCreate.
     */
    Scheduler scheduler;
    ChooserAdapterFactory chooserAdapterFactory;
    FileInfoSeeder presenterFactory;

    /**
     * Built by createPresenter, either on a fresh start or on restore, and only when a bundle is
     * found.
     */
    private ChooserPresenter presenter;
    /**
     * Holds the ensureAllFileInfos subscription, which is cleared in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final ProgressDialogHelper messenger = new ProgressDialogHelper();
    private TextView titleView;
    private ViewGroup listContainer;

    /**
     * The untyped accept casts and forwards to the typed overload. A value that is not an
     * ChooserItemType throws ClassCastException.
     */
    private final ValueConsumer targetConsumer = new ValueConsumer() {
        @Override
        public void accept(Object value) {
            accept((ChooserItemType) value);
        }

        public void accept(ChooserItemType target) {
            presenter.selectTarget(target);
        }
    };

    /**
     * The close button reports to the presenter; the presenter decides whether to cancel.
     */
    private final View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            presenter.onCloseClicked();
        }
    };

    private void setupCloseButton() {
        findViewById(R.id.close).setOnClickListener(closeClickListener);
    }

    private void createPresenter() {
        // Needs chooserAdapterFactory, so it must run after injection; it is called after
        // showTitle in both places that create the presenter.
        presenter = new ChooserPresenterImpl(this, chooserAdapterFactory);
        presenter.start();
    }

    private void findViewsById() {
        titleView = findViewById(R.id.list_title);
        listContainer = findViewById(R.id.list_container);
    }

    public static Intent createIntent(Context context, List<FileInfo2> files) {
        // Upload wording: the single-file or multiple-file title, chosen later from the count.
        return createIntentWithStrings(context, files, R.string.remote_chooser_upload_title_single, R.string.remote_chooser_upload_title_multiple);
    }

    private static Intent createIntentWithStrings(Context context, List<FileInfo2> files, int singleFileTextRes, int multipleFilesTextRes) {
        // Only the first file and the count are stored. For example, three files give that list's
        // first file and filesCount 3. An empty list throws IndexOutOfBoundsException at get(0).
        return (new Intent(context, RemoteChooserActivity.class)).putExtra("CHOOSER_BUNDLE", new ChooserBundle(files.get(0), files.size(), singleFileTextRes, multipleFilesTextRes));
    }

    public static Intent createCopyIntent(Context context, List<FileInfo2> files) {
        return createIntentWithStrings(context, files, R.string.remote_chooser_copy_title_single, R.string.remote_chooser_copy_title_multiple);
    }

    public static Intent createMoveIntent(Context context, List<FileInfo2> files) {
        return createIntentWithStrings(context, files, R.string.remote_chooser_move_title_single, R.string.remote_chooser_move_title_multiple);
    }

    /**
     * The chooser for moving the readable generation's files; only the first file (for the title)
     * and the count travel in the intent.
     */
    public static Intent createMoveChooserIntent(Context context, List<? extends com.belnonex.evmelix.core.api.dal.FileInfo> files) {
        return createMoveIntent(context, toChooserFiles(files));
    }

    public static Intent createCopyChooserIntent(Context context, List<? extends com.belnonex.evmelix.core.api.dal.FileInfo> files) {
        return createCopyIntent(context, toChooserFiles(files));
    }

    /**
     * Keeps the input order, so the first file stays first for the title; each entry copies path,
     * modification time, length and directory flag.
     */
    private static List<FileInfo2> toChooserFiles(List<? extends com.belnonex.evmelix.core.api.dal.FileInfo> files) {
        List<FileInfo2> chooserFiles = new java.util.ArrayList<>();
        for (com.belnonex.evmelix.core.api.dal.FileInfo file : files) {
            chooserFiles.add(new FileInfo2(file.getFullPath(), file.getLastModified(), file.getContentLength(), file.isDirectory()));
        }
        return chooserFiles;
    }

    private Intent createResultIntent(ChooserItemType target) {
        // handleResultWithCancel later reads this extra with getSerializableExtra.
        return (new Intent()).putExtra("CHOOSE_PATH", target);
    }

    /**
     * Worked cases: a count of 0 gives an empty title; a count of 3 gives the plural string with
     * 3; a count of 1 needs firstFile present and uses the single-file string with that file;
     * otherwise a RuntimeException is thrown.
     */
    private static TitleFactory createChooserTitle(Context context, ChooserBundle chooserBundle) {
        int i = chooserBundle.filesCount;
        if (i == 0) {
            return new EmptyTitleFactory();
        }
        if (i != 1) {
            return new MultipleFilesSelectedTitleFactory(chooserBundle.multipleFilesTextRes, i);
        }
        if (!chooserBundle.firstFile.isPresent()) {
            throw new RuntimeException("ChooserBundle contains illegal arguments combination(filesCount=1 but firstFile is absent)");
        }
        return new SingleListState(context, chooserBundle.singleFileTextRes, chooserBundle.firstFile.get());
    }

    /**
     * Completion of ensureAllFileInfos needs no action.
     */
    private static void emptyAction() {}

    private void showError(Throwable throwable) {
        // The class simple name serves as the log tag; the error is not shown to the user.
        Log2.errorWithException(getClass().getSimpleName(), throwable);
    }

    private static void emptyCancel() {}

    public static void handleResult(Intent intent, int resultCode, ValueConsumer consumer) {
        // The cancel path does nothing.
        handleResultWithCancel(intent, resultCode, consumer, () -> emptyCancel());
    }

    /**
     * For example, RESULT_OK with CHOOSE_PATH hands the target to the consumer, while
     * RESULT_CANCELED, or RESULT_OK without the extra, runs cancelAction. resultCode is reused as
     * a 1/0 flag, and a null intent is only touched when the code is RESULT_OK.
     */
    public static void handleResultWithCancel(Intent intent, int resultCode, ValueConsumer consumer, Releasable cancelAction) {
        // A success without the extra is treated as a cancel, so the
        // consumer never receives a missing target.
        if (resultCode == RESULT_OK && intent.hasExtra("CHOOSE_PATH")) {
            resultCode = 1;
        } else {
            resultCode = 0;
        }
        if (resultCode != 0) {
            consumer.accept((ChooserItemType) intent.getSerializableExtra("CHOOSE_PATH"));
        } else {
            cancelAction.release();
        }
    }

    private ChooserBundle readBundle(Intent intent) {
        // Returns null when the intent carries no bundle, and the callers then skip the title and
        // the presenter.
        return intent.hasExtra("CHOOSER_BUNDLE") ? (ChooserBundle) intent.getSerializableExtra("CHOOSER_BUNDLE") : null;
    }

    private void clearViews() {
        // Walks backwards so that removing a child does not shift the children not yet visited;
        // only IconTextView rows are removed, and other children of the container stay.
        for (int i = listContainer.getChildCount() - 1; i >= 0; i--) {
            if (listContainer.getChildAt(i) instanceof IconTextView) {
                listContainer.removeViewAt(i);
            }
        }
    }

    private void showTitle(ChooserBundle chooserBundle) {
        // No-op when the layout has no list_title view.
        if (titleView != null) {
            titleView.setText(createChooserTitle(this, chooserBundle).create(this));
        }
    }

    @Override
    public void onTargetSelected(ChooserItemType target) {
        // The result carries the chosen target for handleResult.
        setResult(RESULT_OK, createResultIntent(target));
        finish();
    }

    @Override
    public void onCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void showProgress() {
        messenger.showProgressMessage(this, getString(R.string.wait));
    }

    @Override
    public void hideProgress() {
        messenger.dismissProgress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because createPresenter and the subscription below use the
        // injected fields.
        AppComponent.from((Context) this).injectRemoteChooser(this);
        setContentView(R.layout.activity_remote_chooser);
        findViewsById();
        // On recreation, onRestoreInstanceState sets the title and the presenter, so they are not
        // made twice.
        if (savedInstanceState == null) {
            ChooserBundle chooserBundle = readBundle(getIntent());
            if (chooserBundle != null) {
                showTitle(chooserBundle);
                createPresenter();
            }
        }
        setupCloseButton();
        WindowController windowController = new WindowController(getWindow());
        windowController.setStatusBarColor(ContextCompat.getColor(this, R.color.main_white));
        windowController.filterTouches();
        // Results are observed on the injected scheduler; completion is ignored and errors are
        // logged.
        disposables.add(presenterFactory.ensureAllFileInfos().observeOn(scheduler).subscribe(() -> emptyAction(), error -> showError(error)));
    }

    @Override
    protected void onDestroy() {
        // The subscription is disposed before the presenter is torn down.
        disposables.dispose();
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the bundle written by onSaveInstanceState; it may be null if the launching intent
        // had none.
        ChooserBundle chooserBundle = (ChooserBundle) savedInstanceState.getSerializable("CHOOSER_BUNDLE");
        if (chooserBundle != null) {
            showTitle(chooserBundle);
            createPresenter();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the launching intent's bundle again, so a restore rebuilds the same title and
        // presenter.
        outState.putSerializable("CHOOSER_BUNDLE", readBundle(getIntent()));
    }

    @Override
    public void showTargets(List<ChooserItemType> targets) {
        // Clears the old rows first, so each call replaces the list instead of adding to it.
        clearViews();
        Iterator<ChooserItemType> iterator = targets.iterator();
        while (iterator.hasNext()) {
            listContainer.addView((new IconTextView(this, iterator.next(), targetConsumer)));
        }
    }
}
