package listeners;

/**
 * A listener which delivers integer parameters.
 */
public interface IntListener {
    /**
     * Called with the new integer value.
     */
    void onChanged(int param);
}
