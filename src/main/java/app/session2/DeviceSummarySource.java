/*
 * Loads a device summary asynchronously as a Single.
 */
package app.session2;

import io.reactivex.rxjava3.core.Single;

public interface DeviceSummarySource {
    Single load();
}
