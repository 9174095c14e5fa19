/*
 * Declares how the presenter obtains a Viewer from a file config, transition options and result
 * launcher.
 */
package app.fileprocessing;

import app.model.OpenFileConfig;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

public interface ViewerFactory {
    Viewer create(OpenFileConfig file,
                  ActivityOptionsCompat options,
                  ActivityResultLauncher host);
}
