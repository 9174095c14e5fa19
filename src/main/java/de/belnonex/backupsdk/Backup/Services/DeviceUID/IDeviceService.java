/*
 * Contract for obtaining a device identifier and an asynchronously resolved model name.
 */
package de.belnonex.backupsdk.Backup.Services.DeviceUID;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Result;

public interface IDeviceService {
    String getUID();

    Promise<Result<String, Exception>> getModelName();
}
