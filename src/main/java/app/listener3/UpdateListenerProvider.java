/*
 * Exposes an UpdateListener through a method named getViewModel.
 */
package app.listener3;

public interface UpdateListenerProvider {
    UpdateListener getViewModel();
}
