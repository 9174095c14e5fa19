package app.directory.keys;

/**
 * Creates a key loader bound to a single path.
 */
public interface PathKeyLoaderFactory {
    PathKeyLoader create(String path);
}
