/*
 * Sets a LabelPresenter's package-private RemoteResourceService field from outside the presenter.
 */
package app.text;

import app.remote.api.RemoteResourceService;

public abstract class LabelInjector {
    public static void setPresenter(LabelPresenter labelPresenter, RemoteResourceService resourceService) {
        labelPresenter.resourceService = resourceService;
    }
}
