/*
 * Android FrameLayout base for navigation views that holds a fixed token, container and parent and
 * tracks a started flag. onStart and onStop check the flag, so a repeated call only logs and
 * returns. Otherwise they flip the flag, log, run the subclass hook (onViewStart or onViewStop),
 * then notify the listener. beforeStart is final and only forwards to onBeforeStart, while
 * onCreate and onDestroy are empty and can be overridden. Subclasses read the children-changed
 * listener through getChildrenChangedListener.
 */
package com.dorrero.develop.navigationview.core.view;

import navigation.ChildrenChangedListener;
import navigation.NavigationViewListener;
import navigation.ViewContainer;

import com.sellalin.zuzik.navigationview.core.log.Logger;

import app.noop.NoOpNavigationListener;
import app.noop.NoOpNavigationViewListener;

import android.content.Context;
import android.widget.FrameLayout;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

public abstract class BaseNavigationView extends FrameLayout implements NavigationView {

    private final Object token;
    private final ViewContainer container;
    private final NavigationView parent;
    /**
     * Both listener fields start as the NoOp INSTANCE objects, and the setters put those same
     * objects in place of a null argument instead of storing null.
     */
    private NavigationViewListener listener = NoOpNavigationViewListener.INSTANCE;
    private ChildrenChangedListener childrenChangedListener = NoOpNavigationListener.INSTANCE;
    private boolean started;
    private final Logger logger;

    protected BaseNavigationView(Context context, Object token, ViewContainer container, NavigationView parent) {
        super(context);
        this.token = token;
        this.container = container;
        this.parent = parent;
        logger = Logger.create(this);
    }

    private void logInfo(String format, Object ...params){
        logger.d(format, params);
    }

    private void logWarning(String format, Object ...params){
        logger.w(format, params);
    }
    @Override
    public final void beforeStart() {
        onBeforeStart();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public final NavigationView findParent() {
        return parent;
    }

    protected final ChildrenChangedListener getChildrenChangedListener() {
        return childrenChangedListener;
    }

    @Override
    public final ViewContainer getContainer() {
        return container;
    }

    @Override
    public final Object getToken() {
        return token;
    }

    @Override
    public final boolean isStarted() {
        return started;
    }

    @Override
    public void onDestroy(){
    }

    @Override
    public final void onStart() {
        if (started) {
            logWarning("Attempt to start already started view '%s' with token '%s'", this, getToken());
            return;
        }
        // The flag is set before the hook and the listener run, so both already see isStarted() as
        // true. A second onStart without an onStop in between runs neither.
        started = true;
        logInfo("onStart. Token: %s", getToken());
        onViewStart();
        listener.onViewStarted(this);
    }

    @Override
    public final void onStop() {
        if (!started) {
            logWarning("Attempt to stop already stopped view '%s' with token '%s'", this, getToken());
            return;
        }
        // Cleared before onViewStop and the listener run, so both see isStarted() as false.
        started = false;
        logInfo("onStop. Token: %s", getToken());
        onViewStop();
        listener.onViewStopped(this);
    }

    @Override
    public void setChildrenChangedListener(ChildrenChangedListener listener) {
        // Unlike setListener, this setter is not final, so subclasses may override it.
        this.childrenChangedListener = listener == null ? NoOpNavigationListener.INSTANCE : listener;
    }

    @Override
    public final void setListener(NavigationViewListener listener) {
        this.listener = listener == null ? NoOpNavigationViewListener.INSTANCE : listener;
    }

    /**
     * hook called from beforeStart()
     */
    protected void onBeforeStart(){

    }

    protected void onViewStart(){

    }

    protected void onViewStop(){
    }
}
