/*
 * Shows a progress message whose text is the label resolved for a file action, and dismisses it
 * through the same helper instance.
 */
package app.viewpager;

import android.app.Activity;

import app.fileops.FileAction;
import app.operation.labels.OperationLabelResolver;
import app.ui.progress2.ProgressDialogHelper;

public class DialogController {

    private final ProgressDialogHelper dialogHelper = new ProgressDialogHelper();

    public void show(Activity activity, FileAction fileAction) {
        // A new resolver is made on each show, bound to the activity passed in.
        OperationLabelResolver labelResolver = new OperationLabelResolver(activity);
        String label = labelResolver.resolveLabel(fileAction);
        dialogHelper.showProgressMessage(activity, label);
    }

    public void dismiss() {
        dialogHelper.dismissProgress();
    }
}
