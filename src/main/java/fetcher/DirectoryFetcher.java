package fetcher;

import app.callbacks2.SingleProvider;
import interfaces.Gateway;
import session.Result;

/**
 * A gateway that creates or reaches a remote directory; what produce() emits carries the
 * directory's file info.
 */
public interface DirectoryFetcher extends Gateway, SingleProvider<Result> {
}
