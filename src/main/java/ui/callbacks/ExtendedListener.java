package ui.callbacks;

import app.di5.ScopedComponent;
import app.model.FileInfo2;

/**
 * Marker type for scoped components; adds no members.
 */
public interface ExtendedListener extends ScopedComponent<FileInfo2> {

    /** The same test under the name the menu builders call. */
    default boolean accepts(FileInfo2 item) {
        return test(item);
    }

}
