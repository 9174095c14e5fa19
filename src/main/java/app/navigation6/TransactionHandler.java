/*
 * Receives the list of navigation actions that a Transaction commits.
 */
package app.navigation6;

import java.util.List;

public interface TransactionHandler {

  void accept(List navigationActions);
}
