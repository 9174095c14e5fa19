/*
 * Reports free external storage in bytes as a one-value Observable, using FileUtils.
 */
package com.belnonex.evmelix.backup.general;

import com.syvera.general.DeviceSpaceLoader;
import com.belnonex.evmelix.core.utils.FileUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class DeviceSpaceLoaderImpl implements DeviceSpaceLoader {

    @Inject
    DeviceSpaceLoaderImpl() {
    }

    @Override
    public Observable<Long> getDeviceFreeSpace() {
        // Observable.just takes an already computed value, so the size is read when this method
        // runs, not on subscription.
        return Observable.just(FileUtils.getAvailableExternalStorageSizeInBytes());
    }
}
