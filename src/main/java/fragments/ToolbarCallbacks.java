/*
 * Implements w_2.H_2 by routing a few callbacks to injected actions and leaving the others inert.
 * g, j, n, a and i release the close, reload, save, dismiss and refresh actions. B forwards the
 * reverse flag to sortWatcher. k accepts the home item only while homeEnabled yields true. o
 * always returns true. The remaining methods do nothing or return false.
 */
package fragments;

import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;

import state.ValueSupplier;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.soldebex.pdf.controls.w_2;
import com.soldebex.pdf.model.FileInfo;

public class ToolbarCallbacks implements w_2.H_2 {
    private final Releasable closeAction;
    private final Releasable reloadAction;
    private final Releasable saveAction;
    private final Releasable dismissAction;
    private final Releasable refreshAction;
    private final ValueConsumer sortWatcher;
    /**
     * Read on every home press, so the answer follows its current value rather than one fixed at
     * construction.
     */
    private final ValueSupplier homeEnabled;

    public ToolbarCallbacks(Releasable closeAction, Releasable reloadAction, Releasable saveAction, Releasable dismissAction, Releasable refreshAction, ValueConsumer sortWatcher, ValueSupplier homeEnabled) {
        this.closeAction = closeAction;
        this.reloadAction = reloadAction;
        this.saveAction = saveAction;
        this.dismissAction = dismissAction;
        this.refreshAction = refreshAction;
        this.sortWatcher = sortWatcher;
        this.homeEnabled = homeEnabled;
    }

    @Override // com.soldebex.pdf.controls.w_2.H_2
    public void g() {
        closeAction.release();
    }

    @Override // com.soldebex.pdf.controls.w_2.H_2
    public void f(String newTag) {
    }

    @Override // com.soldebex.pdf.controls.w_2.H_2
    public boolean a() {
        // The dismiss action runs, yet false is still returned to the caller.
        dismissAction.release();
        return false;
    }

    @Override // com.soldebex.pdf.controls.w_2.H_2
    public void q() {
    }

    @Override // com.soldebex.pdf.controls.w_2.H_2
    public void b(String searchString, String options, int mode) {
    }

    @Override // com.soldebex.pdf.controls.w_2.H_2
    public void e() {
    }

    @Override // com.soldebex.pdf.controls.w_2.H_2
    public void m() {
    }

    @Override // com.soldebex.pdf.controls.w_2.H_2
    public void p() {
    }

    @Override // com.soldebex.pdf.controls.w_2.H_2
    public boolean l() {
        return false;
    }

    @Override // com.soldebex.pdf.controls.w_2.H_2
    public boolean d(Menu optionMenu, MenuInflater menuInflater) {
        return false;
    }

    @Override // com.soldebex.pdf.controls.w_2.H_2
    public boolean c(Menu optionsMenu) {
        return false;
    }

    @Override // com.soldebex.pdf.controls.w_2.H_2
    public boolean k(MenuItem item) {
        // The item id is checked first, so homeEnabled is read only for the home item. A null from
        // it would throw NullPointerException when unboxed.
        return item.getItemId() == android.R.id.home && (Boolean) homeEnabled.get();
    }

    @Override // com.soldebex.pdf.controls.w_2.H_2
    public boolean h() {
        return false;
    }

    @Override // com.soldebex.pdf.controls.w_2.H_2
    public void i(String newText) {
        // The new text is ignored; any change only triggers the refresh action.
        refreshAction.release();
    }

    @Override // com.soldebex.pdf.controls.w_2.H_2
    public void j() {
        reloadAction.release();
    }

    @Override // com.soldebex.pdf.controls.w_2.H_2
    public void B(FileInfo fileInfo, boolean reverse) {
        // The fileInfo argument is ignored; only the reverse flag reaches sortWatcher, autoboxed.
        sortWatcher.accept(reverse);
    }

    @Override // com.soldebex.pdf.controls.w_2.H_2
    public void n() {
        saveAction.release();
    }

    @Override // com.soldebex.pdf.controls.w_2.H_2
    public boolean o() {
        return true;
    }
}
