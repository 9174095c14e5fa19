package app.backup2;

/**
 * Paired setup and teardown. release() undoes what init() did.
 */
public interface Lifecycle {
    public void init();

    public void release();
}
