/*
 * Pairs a device info key with its string value.
 */
package app.session2

data class SessionParameter(
    val id: DeviceInfoProvider.DeviceInfoKey,
    val value: String
)
