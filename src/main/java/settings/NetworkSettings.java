/*
 * Adds a default NetworkType to the SettingsProvider contract.
 */
package settings;

import app.backup6.NetworkType;
import app.backup6.SettingsProvider;

public interface NetworkSettings extends SettingsProvider {
    NetworkType defaultNetwork();
}
