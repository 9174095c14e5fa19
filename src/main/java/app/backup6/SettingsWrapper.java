package app.backup6;

import settings.NetworkSettings;

/**
 * Adapts NetworkSettings to SettingsProvider by forwarding to its settings.
 */
public class SettingsWrapper implements SettingsProvider {
    private final NetworkSettings delegate;
    SettingsWrapper(NetworkSettings delegate)  {
        this.delegate = delegate;
    }

    @Override
    public BackupConfig getSettings() {
        return delegate.getSettings();
    }
}
