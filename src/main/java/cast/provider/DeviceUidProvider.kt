package cast.provider

import com.annimon.stream.Optional

/**
 * Gives the UID of the cast device in use; empty when none is known.
 */
interface DeviceUidProvider {
    fun currentDeviceUid(): Optional<String>
}
