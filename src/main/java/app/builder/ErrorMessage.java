package app.builder;

/**
 * A built message (a toast or a snackbar) that is shown on request.
 */
public interface ErrorMessage {
    void show();
}
