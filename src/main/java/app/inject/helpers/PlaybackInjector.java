/*
 * Static hook that sets a BackupPlaceholderFragment's menuBuilderFactory to the given
 * ComponentBuilderProvider.
 */
package app.inject.helpers;

import app.screen.deps.ComponentBuilderProvider;

public abstract class PlaybackInjector {

    public static void injectPlaybackHelper(BackupPlaceholderFragment fragment, ComponentBuilderProvider helper) {
        fragment.menuBuilderFactory = helper;
    }

}
