package app.connection;

import app.rx3.z_2;

public interface EncryptionFeatureAvailability {
    /**
     * This is the only member; the interface adds no other availability query.
     */
    z_2 source();
}
