/*
 * Sets a presenter's package-private subscription field from outside BasePresenter but inside this
 * package.
 */
package app.presenter2;

import app.service2.ServiceRequester;

public abstract class PresenterBinder {

    public static void setSubscription(BasePresenter presenter, ServiceRequester subscription) {
        presenter.subscription = subscription;
    }
}
