package screen;

/**
 * A screen that can hide its loading indicator and be closed.
 */
public interface ScreenView {
    void close();

    void hideLoading();
}
