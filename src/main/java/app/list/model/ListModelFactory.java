/*
 * Builds a CopyMoveCall from a raw list and a FileInfo2.
 */
package app.list.model;

import app.model.FileInfo2;
import filecopy.CopyMoveCall;

import java.util.List;

public interface ListModelFactory {
    CopyMoveCall createModel(List list, FileInfo2 fileInfo);
}
