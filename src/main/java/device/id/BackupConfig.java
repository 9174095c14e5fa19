/*
 * Contract returning a device id directly and a Promise-based value.
 */
package device.id;

import me.tatarka.ipromise.Promise;

public interface BackupConfig
{
    String getDeviceId();
    Promise getDeviceIdPromise();
}
