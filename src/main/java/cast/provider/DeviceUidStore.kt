/*
 * Holds one device UID in memory and reports it as an Optional, empty until set and after clear.
 */
package cast.provider

import com.annimon.stream.Optional

class DeviceUidStore : DeviceUidProvider {

    private var deviceUID: String? = null

    override fun currentDeviceUid(): Optional<String> = deviceUID?.let { Optional.of(it) } ?: Optional.empty()

    fun set(deviceUID: String) {
        this.deviceUID = deviceUID
    }

    fun clear() {
        deviceUID = null
    }
}
