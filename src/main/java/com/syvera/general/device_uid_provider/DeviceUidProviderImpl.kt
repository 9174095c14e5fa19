/*
 * Holds a device identifier in memory between init and release; getDeviceUID wraps it, or returns
 * empty before init and after release.
 */
package com.syvera.general.device_uid_provider

import com.annimon.stream.Optional

class DeviceUidProviderImpl : DeviceUidProvider {

    private var deviceUID: String? = null

    fun init(deviceUID: String) {
        this.deviceUID = deviceUID
    }

    fun release() {
        deviceUID = null
    }

    override fun getDeviceUID(): Optional<String> {
        return deviceUID?.let { Optional.of(it) } ?: Optional.empty()
    }
}
