/*
 * Gives the device identifier wrapped in an Optional, which may be empty.
 */
package com.syvera.general.device_uid_provider

import com.annimon.stream.Optional

interface DeviceUidProvider {
    fun getDeviceUID(): Optional<String>
}
