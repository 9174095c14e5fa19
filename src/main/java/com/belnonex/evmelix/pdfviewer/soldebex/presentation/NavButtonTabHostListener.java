/*
 * Adapts the library's tab host listener to callbacks passed in by the caller. Lifecycle,
 * navigation, error and document events are forwarded to the matching Action, ParamAction or
 * Supplier. Every other hook either does nothing or returns a fixed answer. The class holds no
 * state beyond the seven final callbacks, and it calls none of them unless the library fires the
 * matching hook.
 */
package com.belnonex.evmelix.pdfviewer.soldebex.presentation;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2;
import com.soldebex.pdf.model.FileInfo;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.optional.Supplier;

public class NavButtonTabHostListener implements PdfViewCtrlTabHostFragment2.TabHostListener {

    /**
     * Its result decides whether a toolbar home press counts as handled.
     */
    private final Supplier<Boolean> onToolbarBackButtonPressed;
    private final Action onNavigateBack;
    private final Action onTabHostShown;
    private final Action onTabHostHidden;
    private final Action onOpenDocError;
    private final Action onDocumentLoaded;
    private final ParamAction<Boolean> onDocumentClosed;

    public NavButtonTabHostListener(
            Action onNavigateBack, Action onTabHostShown, Action onTabHostHidden,
            Action onOpenDocError, Action onDocumentLoaded, ParamAction<Boolean> onDocumentClosed,
            Supplier<Boolean> onToolbarBackButtonPressed
    ) {
        this.onNavigateBack = onNavigateBack;
        this.onTabHostShown = onTabHostShown;
        this.onTabHostHidden = onTabHostHidden;
        this.onOpenDocError = onOpenDocError;
        this.onDocumentLoaded = onDocumentLoaded;
        this.onDocumentClosed = onDocumentClosed;
        this.onToolbarBackButtonPressed = onToolbarBackButtonPressed;
    }

    @Override
    public void onTabHostShown() {
        onTabHostShown.execute();
    }

    @Override
    public void onTabHostHidden() {
        onTabHostHidden.execute();
    }

    @Override
    public boolean onOpenDocError() {
        // Runs the error callback and then always reports false to the library.
        onOpenDocError.execute();
        return false;
    }

    @Override
    public void onNavButtonPressed() {
        onNavigateBack.execute();
    }

    @Override
    public boolean onToolbarOptionsItemSelected(MenuItem item) {
        // The supplier is only consulted for the home item. Any other menu item returns false
        // without calling it.
        return item.getItemId() == android.R.id.home && onToolbarBackButtonPressed.get();
    }

    @Override
    public void onTabPaused(FileInfo fileInfo, boolean isCurrentTab) {
        // Only the current-tab flag is passed on; the FileInfo is ignored.
        onDocumentClosed.execute(isCurrentTab);
    }

    @Override
    public void onTabDocumentLoaded(String s) {
        // The document string the library passes in is ignored.
        onDocumentLoaded.execute();
    }

    @Override
    public boolean canRecreateActivity() {
        // Fixed answers: the activity may be recreated, and the close snackbar and show-in-folder
        // are never offered.
        return true;
    }

    @Override
    public boolean canShowFileCloseSnackbar() {
        return false;
    }

    @Override
    public boolean canShowFileInFolder() {
        return false;
    }

    /**
     * These hooks are deliberately empty, so these library events have no effect here.
     */
    @Override
    public void onExitSearchMode() {}

    @Override
    public void onJumpToSdCardFolder() {}

    @Override
    public void onLastTabClosed() {}

    @Override
    public void onShowFileInFolder(String s, String s1, int i) {}

    @Override
    public void onStartSearchMode() {}

    @Override
    public void onTabChanged(String s) {}

    @Override
    public boolean onToolbarCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        return false;
    }

    @Override
    public boolean onToolbarPrepareOptionsMenu(Menu menu) {
        return false;
    }
}
