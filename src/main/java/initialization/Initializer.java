package initialization;

/**
 * Initialisation that needs a connection; it runs when the main screen starts online.
 */
public interface Initializer {
    void init();
}
