package viewers;

import android.net.Uri;

import localization.BaseSpyableActivity;

/**
 * Opens a local file's uri in a viewer screen started from the given activity; the flag is passed
 * on to the viewer (SoldeBexNavigator opens the PDF viewer with it as the edit mode).
 */
public interface ViewerNavigator {
    void open(BaseSpyableActivity activity, Uri fileUri, boolean editMode);
}
