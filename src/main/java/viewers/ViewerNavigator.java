package viewers;

import android.net.Uri;

import localization.BaseSpyableActivity;

/**
 * Opens a document viewer screen for a file, from the given activity.
 */
public interface ViewerNavigator {
    void open(BaseSpyableActivity activity, Uri fileUri, boolean editMode);
}
