/*
 * Maps a path string to an EncryptedDirectoryLoader for that path.
 */
package app.directory.keys;

public interface PathKeyLoaderFactory {
    EncryptedDirectoryLoader create(String path);
}
