package app.requests;

import app.decode.Transformer;
import app.files2.FileListSource;
import app.model.FileInfo2;

/**
 * Builds a FileListSource from a share id, a name and type, or a FileInfo2 request.
 */
public interface RequestFactory {

    FileListSource fromName(String shareId);

    FileListSource fromNameAndType(String name, String fileType);

    FileListSource fromRequest(FileInfo2 link);

    FileListSource fromRequestWith(FileInfo2 create, Transformer transformer);
}
