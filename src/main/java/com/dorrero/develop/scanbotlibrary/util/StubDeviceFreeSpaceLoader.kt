/*
 * Emits one constant value, 51 * 1024 * 1024 = 53,477,376, then completes.
 */
package com.dorrero.develop.scanbotlibrary.util

import io.reactivex.Observable

class StubDeviceFreeSpaceLoader : DeviceFreeSpaceLoader {

    override fun deviceFreeSpace(): Observable<Long> {
        return Observable.just(51 * 1024 * 1024L)
    }
}
