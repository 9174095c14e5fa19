package app.session2;

import qq.z_2;

/**
 * Loads a device summary asynchronously.
 */
public interface DeviceSummarySource {
    z_2 load();
}
