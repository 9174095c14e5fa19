/*
 * Reports the free external storage as an Observable of bytes.
 */
package com.belnonex.evmelix.gallero.util;

import com.belnonex.evmelix.core.utils.FileUtils;
import com.dorrero.develop.scanbotlibrary.util.DeviceFreeSpaceLoader;

import io.reactivex.Observable;

public class DeviceSpaceLoaderImpl implements DeviceFreeSpaceLoader {

    @Override
    public Observable<Long> deviceFreeSpace() {
        // Observable.just measures once, at the moment deviceFreeSpace is called, and each
        // subscriber then gets that value followed by completion.
        return Observable.just(FileUtils.getAvailableExternalStorageSizeInBytes());
    }
}
