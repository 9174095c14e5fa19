package app.builder;

/**
 * A built message (a toast or a snackbar) that is shown on request; send and execute are the
 * names some callers show it by.
 */
public interface ErrorMessage {
    void show();

    default void send() {
        show();
    }

    default void execute() {
        show();
    }

    default void build() {
        show();
    }
}
