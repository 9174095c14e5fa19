/*
 * Contract for a picker screen source: build the navigation screen, convert names and paths, and
 * wrap a chosen entry as an upload target.
 */
package app.picker.factory;

import android.content.Context;

import app.upload7.UploadTarget;
import navigation.NavigationFactory;

public interface PickerScreenFactory {

    // region OPERATIONS

    NavigationFactory createScreen(Context context);

    String resolveName(String query);

    UploadTarget createItem(String folderPath);

    String resolvePath(String path);

    // endregion
}
