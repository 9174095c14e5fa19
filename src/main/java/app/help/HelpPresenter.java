/*
 * Presenter contract: start and stop hooks plus handling of a tapped HelpItem.
 */
package app.help;

public interface HelpPresenter {
    void onStart();

    void onStop();

    void onItemClicked(HelpItem item);
}
