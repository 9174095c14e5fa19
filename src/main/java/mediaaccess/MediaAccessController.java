package mediaaccess;

/**
 * Switches the app's access to the device's media on or off, following the storage state of the
 * account.
 */
public interface MediaAccessController {
    void enable();

    void disable();
}
