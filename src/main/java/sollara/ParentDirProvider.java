package sollara;

import io.reactivex.rxjava3.core.Observable;
import session.Result;

/**
 * Creates a directory (or reaches its parent) on the server; the emitted result carries the
 * directory's file info, or the error.
 */
public interface ParentDirProvider {
    Observable<Result> getParentDirInfo();
}
