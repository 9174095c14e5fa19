package com.belnonex.evmelix.common_ui.view.navigation_view;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import com.dorrero.develop.navigationview.core.view.LeafNavigationView;

import app.util3.TypeCasts;
import navigation.ViewContainer;

/**
 * A navigation leaf that shows one content fragment: the view inflates its layout, and when it
 * starts the fragment from createContentFragment is put into the layout's container (an existing
 * one with the same tag is reused). Subclasses reach their screens through the content fragment
 * (hostFragment) and its child fragment manager.
 */
public abstract class BaseNavigationView extends LeafNavigationView {

    protected final FragmentActivity hostActivity;
    protected final LifecycleOwner lifecycleOwner;
    protected Fragment hostFragment;

    protected BaseNavigationView(Context context, Object token, ViewContainer container, NavigationView parent) {
        super(context, token, container, parent);
        // The host must be a FragmentActivity: the content fragment lives in its fragment manager.
        hostActivity = (FragmentActivity) TypeCasts.castOrThrow(context, FragmentActivity.class);
        lifecycleOwner = hostActivity;
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
    }

    protected abstract int getLayoutResId();

    protected abstract int getContainerViewId();

    protected abstract Fragment createContentFragment();

    /**
     * Called after the content fragment is in place, each time the view starts.
     */
    protected void onContentCreated() {
    }

    /**
     * Called each time the view stops, before the view counts as stopped.
     */
    protected void onContentDestroyed() {
    }

    protected void onViewStarted() {
    }

    protected void onViewStopped() {
    }

    private String getContentTag() {
        return getClass().getName() + ":" + getContainerViewId();
    }

    private void showContent() {
        FragmentManager manager = hostActivity.getSupportFragmentManager();
        if (hostFragment == null) {
            hostFragment = manager.findFragmentByTag(getContentTag());
        }
        if (hostFragment == null) {
            hostFragment = createContentFragment();
            manager.beginTransaction()
                    .replace(getContainerViewId(), hostFragment, getContentTag())
                    .commitNowAllowingStateLoss();
        } else if (hostFragment.isDetached()) {
            manager.beginTransaction()
                    .attach(hostFragment)
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        showContent();
        onContentCreated();
        onViewStarted();
    }

    @Override
    protected void onViewStop() {
        onViewStopped();
        onContentDestroyed();
        super.onViewStop();
    }

    /**
     * The content fragment goes with the view.
     */
    @Override
    public void onDestroy() {
        if (hostFragment != null && hostFragment.isAdded()) {
            hostActivity.getSupportFragmentManager().beginTransaction()
                    .remove(hostFragment)
                    .commitAllowingStateLoss();
        }
        hostFragment = null;
        super.onDestroy();
    }
}
