/*
 * Opens a file by starting the activity that SoldeBexActivity.createInstance builds from the
 * calling activity, the file URI and the edit-mode flag.
 */
package app.pdfviewer;

import localization.BaseSpyableActivity;

import android.net.Uri;

import com.belnonex.evmelix.pdfviewer.soldebex.presentation.SoldeBexActivity;

import viewers.ViewerNavigator;

public class SoldeBexNavigator implements ViewerNavigator {

    @Override
    public void open(BaseSpyableActivity activity, Uri fileUri, boolean editMode) {
        activity.startActivity(SoldeBexActivity.createInstance(activity, fileUri, editMode));
    }
}
