/*
 * Supplies the device's free space as an RxJava Observable of Long.
 */
package com.dorrero.develop.scanbotlibrary.util

import io.reactivex.Observable

interface DeviceFreeSpaceLoader {

    fun deviceFreeSpace(): Observable<Long>
}
