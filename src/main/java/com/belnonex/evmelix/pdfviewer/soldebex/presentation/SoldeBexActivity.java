/*
 * Hosts the PDF viewer for one file: createInstance packs the uri and the edit flag into an
 * intent, onCreate injects dependencies, observes the model and hands it the file, and render
 * reacts to each state by showing progress, building the tab host fragment or closing with a
 * message. Tab host callbacks route open errors, load completion and toolbar back into the
 * activity; onDestroy detaches the listener before telling the model whether the screen is
 * finishing.
 */
package com.belnonex.evmelix.pdfviewer.soldebex.presentation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.soldebex.pdf.controls.PdfViewCtrlTabFragment2;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.ToastMessage;

import javax.inject.Inject;

/**
 * Shows a document in the PDF viewer's tab host. The model decides whether the file opens as it is,
 * is converted first, or cannot be opened; the edited source is uploaded when the screen finishes.
 */
public class SoldeBexActivity extends BaseSpyableActivity {
    private static final String EXTRA_EDITING_ENABLED = "EXTRA_EDITING_ENABLED";
    private static final String TAB_HOST_FRAGMENT_TAG = "soldebex_tab_host";

    @Inject
    @ToastMessage
    MessageBuilderFactory messageBuilderFactory;
    @Inject
    SoldeBexScreen.Model model;

    private View progressView;
    private CustomPdfViewCtrlTabHostFragment tabHostFragment;
    /**
     * Of the seven callbacks, only close, open error, document loaded and toolbar back do
     * anything; the other three are no-ops.
     */
    private final NavButtonTabHostListener tabHostListener = new NavButtonTabHostListener(
            this::finish,
            () -> { },
            () -> { },
            this::onOpenDocError,
            this::onDocumentLoaded,
            isCurrentTab -> { },
            this::onToolbarBackButtonPressed);

    /**
     * The file travels as the intent's data; editingEnabled is handed to the model unchanged.
     */
    public static Intent createInstance(Context context, Uri uri, boolean editingEnabled) {
        Intent intent = new Intent(context, SoldeBexActivity.class);
        intent.setData(uri);
        intent.putExtra(EXTRA_EDITING_ENABLED, editingEnabled);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before the model and the message factory are used below.
        ApplicationComponent.from(this).inject(this);
        setContentView(R.layout.activity_soldebex);
        progressView = findViewById(R.id.pdf_viewer_progress);
        // LiveData bound to this lifecycle delivers updates to render only while the activity is
        // at least started.
        model.stateLiveData().observe(this, this::render);
        // The model is made anew with the activity, so it is told about the file on every create.
        model.onCreate(Optional.fromNullable(getIntent().getData()),
                getIntent().getBooleanExtra(EXTRA_EDITING_ENABLED, false));
    }

    @Override
    protected void onDestroy() {
        // Null until a document has been opened, so an activity closed while still loading has no
        // listener to remove.
        if (tabHostFragment != null) {
            tabHostFragment.removeHostListener(tabHostListener);
        }
        // Only a screen that is finishing uploads the edited document.
        model.onDestroy(Optional.absent(), isFinishing());
        super.onDestroy();
    }

    private void render(SoldeBexScreen.State state) {
        if (state instanceof SoldeBexScreen.State.Loading) {
            progressView.setVisibility(View.VISIBLE);
        } else if (state instanceof SoldeBexScreen.State.OpenDocument) {
            openDocument((SoldeBexScreen.State.OpenDocument) state);
        } else if (state instanceof SoldeBexScreen.State.CloseDocument) {
            showMessage(R.string.cant_open_file);
            finish();
        }
    }

    private void openDocument(SoldeBexScreen.State.OpenDocument state) {
        setTitle(state.sourceFileName);
        Bundle arguments = PdfViewCtrlTabFragment2.createBasicPdfViewCtrlTabBundle(
                this, state.uri, null, !state.editingEnabled);
        // Each OpenDocument state builds a new fragment that replaces any earlier one under the
        // same tag; the listener is added before the fragment is committed.
        tabHostFragment = CustomPdfViewCtrlTabHostFragment.newInstance(arguments);
        tabHostFragment.addHostListener(tabHostListener);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.pdf_viewer_container, tabHostFragment, TAB_HOST_FRAGMENT_TAG)
                .commit();
    }

    private void onOpenDocError() {
        // Hides the spinner, tells the model, then ends the screen with the same message a
        // CloseDocument state shows.
        progressView.setVisibility(View.GONE);
        model.onOpenDocError();
        showMessage(R.string.cant_open_file);
        finish();
    }

    private void onDocumentLoaded() {
        progressView.setVisibility(View.GONE);
    }

    private boolean onToolbarBackButtonPressed() {
        finish();
        return true;
    }

    /**
     * A new message is built on each call from the factory injected with the ToastMessage
     * qualifier.
     */
    private void showMessage(int textId) {
        messageBuilderFactory.create()
                .setText(textId)
                .build(this)
                .show();
    }
}
