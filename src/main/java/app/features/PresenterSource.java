package app.features;

import app.callbacks2.SingleProvider;

/**
 * Contract for presenter source.
 */
public interface PresenterSource {

    /**
     * Returns the provider of the presenter for this source.
     */
    SingleProvider getPresenter();

}// end interface
