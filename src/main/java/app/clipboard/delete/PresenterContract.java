/*
 * Adds no members; its whole contract is inherited from ImportTaskFactory.
 */
package app.clipboard.delete;

import app.file.transfer.ImportTaskFactory;

public interface PresenterContract extends ImportTaskFactory {

}
