package picker;

import app.model.FileInfo2;

/**
 * Receives what a remote picker screen ends with: the item the user picked, or a cancel.
 */
public interface PickerResultListener {

    void onItemSelected(FileInfo2 item);

    void onCancelled();
}
