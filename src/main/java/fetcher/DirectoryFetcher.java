package fetcher;

import interfaces.Gateway;

/**
 * A gateway that creates or reaches a remote directory; what produce() emits carries the
 * directory's file info.
 */
public interface DirectoryFetcher extends Gateway {
}
