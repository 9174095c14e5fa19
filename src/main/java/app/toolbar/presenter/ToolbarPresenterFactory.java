/*
 * Creates a ToolbarPresenter for a given BrowseSection.
 */
package app.toolbar.presenter;

import app.model.BrowseSection;

public interface ToolbarPresenterFactory {
    ToolbarPresenter create(BrowseSection browseSection);
}
