/*
 * Contract for building a CoreContract from a list of items and a target folder.
 */
package app.transfer2;

import app.copymove.CoreContract;
import app.model.FileInfo2;

import java.util.List;

public interface ResultBuilder {
    CoreContract createResult(List<FileInfo2> items, FileInfo2 targetFolder);
}
