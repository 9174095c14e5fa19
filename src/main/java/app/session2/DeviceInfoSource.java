/*
 * Supplies device info entries and a device id whose hashing may throw.
 */
package app.session2;

import java.security.NoSuchAlgorithmException;
import java.util.List;

public interface DeviceInfoSource {
    List getDeviceInfo();

    String getDeviceId() throws NoSuchAlgorithmException;
}
