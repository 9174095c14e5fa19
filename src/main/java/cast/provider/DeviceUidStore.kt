package cast.provider

import D2.g_2

class DeviceUidStore : DeviceUidProvider {

    private var deviceUID: String? = null

    /**
     * With no UID set, or after clear, the fallback value is returned instead of null.
     */
    override fun currentDeviceUid() = deviceUID?.let { g_2.m(it) } ?: g_2.a()

    fun set(deviceUID: String) {
        this.deviceUID = deviceUID
    }

    fun clear() {
        deviceUID = null
    }
}
