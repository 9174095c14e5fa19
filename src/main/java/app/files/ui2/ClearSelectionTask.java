/*
 * Share-link editor listener that, when the editor closes, dismisses the controller's editor
 * dialog and hides the list's loading state if items are still selected.
 */
package app.files.ui2;

import app.share3.BaseShareListener;

class ClearSelectionTask extends BaseShareListener {
    final FileActionController controller;

    ClearSelectionTask(FileActionController fileActionController) {
        super();
        controller = fileActionController;
    }

    @Override
    public void onEditClosed() {
        FileActionController.closeShareEditorOf(controller);
        if (!controller.getSelectedFiles().isEmpty()) {
            controller.runIfCabPresent(FileListView::hideLoading);
        }
    }
}
