package app.download;

/**
 * Maps the remote path of a queued upload item to the remote path to look its parent node up by.
 */
public interface PathMapper {
    String map(String path);
}
