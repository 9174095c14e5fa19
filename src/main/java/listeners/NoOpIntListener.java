/*
 * Shared listener whose onChanged ignores every value; only the static instance exists.
 */
package listeners;

/**
 * A no-op listener.
 */
public class NoOpIntListener implements IntListener {
    public static final NoOpIntListener instance = new NoOpIntListener();

    private NoOpIntListener() {
    }

    @Override
    public void onChanged(int param) {
    }
}
