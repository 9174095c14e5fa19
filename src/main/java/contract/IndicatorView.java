package contract;

/**
 * The view of the player indicator: shown while the player holds items.
 */
public interface IndicatorView {
    void show();

    void hide();
}
