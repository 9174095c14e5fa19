package app.requests;

import app.callbacks2.SingleProvider;
import app.decode.Transformer;
import app.model.FileInfo2;
import session.Result;

/**
 * Builds a request for one remote file's metadata (a SingleProvider of one Result) from a path, a
 * path and pid, or a FileInfo2, the last optionally with its own response transformer.
 */
public interface RequestFactory {

    SingleProvider<Result> fromName(String path);

    SingleProvider<Result> fromNameAndType(String path, String pid);

    SingleProvider<Result> fromRequest(FileInfo2 fileInfo);

    SingleProvider<Result> fromRequestWith(FileInfo2 fileInfo, Transformer transformer);
}
