/*
 * Base for navigation views backed by an Android LinearLayout. The token, parent and container are
 * fixed at construction, and the view tracks a started flag. onStart and onStop flip that flag,
 * log, run the subclass hook and then notify the listener; a repeated start or stop only logs a
 * warning. Both listeners default to null objects, and passing null resets them to those, so calls
 * never need null checks. Subclasses supply the child-related parts of NavigationView and extend
 * behaviour through the doBeforeStart, doOnStart and doOnStop hooks.
 */
package com.sellalin.zuzik.navigationview.core.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewChildrenChangedListener;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewListener;
import com.sellalin.zuzik.navigationview.core.log.Logger;
import com.sellalin.zuzik.navigationview.core.null_object.NullNavigationViewChildrenChangedListener;
import com.sellalin.zuzik.navigationview.core.null_object.NullNavigationViewListener;

public abstract class CompositeNavigationView extends LinearLayout implements NavigationView {

    private final Logger logger;
    private final Object token;
    private final NavigationView parent;
    private final NavigationViewContainer container;

    /**
     * False until onStart runs. onStart, onStop and isStarted read it, and the first two use it to
     * reject repeated calls.
     */
    private boolean started;
    private NavigationViewListener listener = NullNavigationViewListener.INSTANCE;
    private NavigationViewChildrenChangedListener childrenChangedListener
            = NullNavigationViewChildrenChangedListener.INSTANCE;

    protected CompositeNavigationView(Context context,
                                      Object token, NavigationViewContainer container, NavigationView parent) {
        super(context);
        this.token = token;
        this.container = container;
        this.parent = parent;
        logger = Logger.create(this);
    }

    /**
     * Lets subclasses report child changes to whichever listener was set last, or to the null
     * object.
     */
    protected final NavigationViewChildrenChangedListener getChildrenChangedListener() {
        return childrenChangedListener;
    }

    @Override
    public final void beforeStart() {
        // Runs the hook on every call with no started check, unlike onStart and onStop.
        doBeforeStart();
    }

    @Override
    public final void onStart() {
        if (started) {
            logW("Attempt to start already started view '%s' with token '%s'", this, getToken());
            return;
        }
        // The flag is set before the hook and listener run, so a nested onStart from either of
        // them is rejected as already started.
        started = true;
        logD("onStart. Token: %s", getToken());
        doOnStart();
        // The listener is told last, after the subclass hook has finished.
        listener.onStart(this);
    }

    @Override
    public final void onStop() {
        if (!started) {
            logW("Attempt to stop already stopped view '%s' with token '%s'", this, getToken());
            return;
        }
        started = false;
        logD("onStop. Token: %s", getToken());
        doOnStop();
        listener.onStop(this);
    }

    @Override
    public final boolean isStarted() {
        return started;
    }

    @Override
    public final void setListener(NavigationViewListener listener) {
        this.listener = listener == null ? NullNavigationViewListener.INSTANCE : listener;
    }

    @Override
    public void setChildrenChangedListener(NavigationViewChildrenChangedListener listener) {
        this.childrenChangedListener = listener == null ?
                NullNavigationViewChildrenChangedListener.INSTANCE : listener;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public final NavigationView findParent() {
        return parent;
    }

    @Override
    public final NavigationViewContainer getContainer() {
        return container;
    }

    @Override
    public final Object getToken() {
        return token;
    }

    private void logD(String message, Object... params) {
        logger.d(message, params);
    }

    private void logW(String message, Object... params) {
        logger.w(message, params);
    }

    @SuppressWarnings("WeakerAccess")
    protected void doBeforeStart() {
    }

    @SuppressWarnings("WeakerAccess")
    protected void doOnStart() {
    }

    @SuppressWarnings("WeakerAccess")
    protected void doOnStop() {
    }
}
