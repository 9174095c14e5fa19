/*
 * Declares a contract that adds nothing to SingleProvider.
 */
package app.settings.contract;

import app.callbacks2.SingleProvider;

public interface SettingsScreenContract extends SingleProvider {
}
