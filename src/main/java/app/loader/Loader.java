package app.loader;

import app.model.FileInfo2;
import app.reactive.Single;

/**
 * Loads the data for a file asynchronously.
 */
public interface Loader {
    Single load(FileInfo2 file);
}
