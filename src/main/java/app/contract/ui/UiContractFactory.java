/*
 * Builds one UiContract for each FileInfo2 passed to create.
 */
package app.contract.ui;

import app.model.FileInfo2;

public interface UiContractFactory {
    UiContract create(FileInfo2 fileInfo2);
}
