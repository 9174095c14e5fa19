package viewers;

import android.content.Context;

/**
 * Sets up a document viewer library once for the application.
 */
public interface ViewerInitializer {
    void initialize(Context context);
}
