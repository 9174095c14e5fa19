package com.belnonex.evmelix.core.mvp.base;

import android.app.Activity;

/**
 * Base presenter: keeps the view it is bound to and the activity hosting it.
 */
public abstract class Presenter<V> implements IPresenter<V> {
    private V view;
    private Activity activity;

    @Override
    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
