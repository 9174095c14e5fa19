/*
 * Lifecycle-bound presenter whose one extra call installs the cast target callback.
 */
package app.cast;

import mvp.Lifecycle;

public interface CastPresenter extends Lifecycle {
    void setCallback(CastCallback callback);
}
