/*
 * Base presenter contract holding a view of generic type and an Activity.
 */
package com.belnonex.evmelix.core.mvp.base;

import android.app.Activity;

public interface IPresenter<V> {
    void setView(V view);

    Activity getActivity();

    void setActivity(Activity activity);
}
