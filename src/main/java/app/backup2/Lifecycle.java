package app.backup2;

/**
 * Paired setup and teardown. release() undoes what init() did. It is the start-up work that
 * MainActivity runs online (initialization.Initializer).
 */
public interface Lifecycle extends initialization.Initializer {
    public void init();

    public void release();
}
