/*
 * Shows the user's storage usage as a text message and a progress bar in the navigation panel, and
 * keeps it current through a space-info loader. Outside edit mode, the constructor injects
 * dependencies and builds a listener that updates the views on each load. It then hooks the view
 * into the hosting activity's lifecycle and starts loading at once. While started, the view is
 * subscribed to the loader and to network-state changes, and it reloads whenever the network
 * reports online. Stop drops both subscriptions, and destroy detaches the lifecycle hook.
 */
package com.belnonex.evmelix.views.navigationpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.base.spyableactivity.ActivityLifecycleListener;
import com.belnonex.evmelix.core.base.spyableactivity.BasicActivityLifecycleListener;
import com.belnonex.evmelix.core.base.spyableactivity.RegisterableActivity;
import com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfo;
import com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfoLoader;
import com.belnonex.evmelix.core.dal.userinfo.UserSpaceInfoLoaderListener;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver;
import app.display2.ContextUtils;
import app.network2.NetworkStateBundle;
import com.belnonex.evmelix.core.views.navigationpanel.NavigationPanelItem;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.settings.presentation.NotificationUserSpaceInfoLoaderListener;
import com.belnonex.evmelix.utils.ApplicationNameProvider;
import com.belnonex.evmelix.utils.UserSpaceInfoMessageUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class QuotaView extends LinearLayout implements NavigationItemView {
    /**
     * Injected fields are package-private so the injector in this package can assign them; they
     * stay null in edit mode, where injection is skipped.
     */
    @Inject @Default
    ApiClientWrapper apiClientWrapper;
    @Inject
    IUserSpaceInfoLoader userSpaceInfoLoader;
    @Inject
    NetworkStateChangeObserver networkStateChangeObserver;
    @Inject
    DisplayNotificationActionFactory displayNotificationActionFactory;
    @Inject
    ApplicationNameProvider applicationNameProvider;

    private final ProgressBar progressBar;
    private final TextView spaceInfoText;
    /**
     * Holds the network-state subscription; it is cleared rather than disposed on stop, so a later
     * onStart can add a fresh subscription to the same container.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Forwards the host activity's lifecycle callbacks to this view; destroy only removes this
     * listener from the activity.
     */
    private final ActivityLifecycleListener activityLifecycleListener = new BasicActivityLifecycleListener() {
        @Override
        public void onStart() {
            QuotaView.this.onStart();
        }

        @Override
        public void onStop() {
            QuotaView.this.onStop();
        }

        @Override
        public void onDestroy() {
            unregisterActivityLifecycleListener();
        }
    };

    /**
     * Set once in the constructor outside edit mode; the same instance is passed to both subscribe
     * and unsubscribe so the loader can match it.
     */
    private UserSpaceInfoLoaderListener userSpaceInfoLoaderListener;

    public QuotaView(final Context context) {
        this(context, null);
    }

    public QuotaView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.view_quota, this, true);
        progressBar = findViewById(R.id.progress_bar);
        spaceInfoText = findViewById(R.id.space_text_info);

        // Layout tools render views in edit mode, so injection, loading and lifecycle hooks run
        // only outside it.
        if (!isInEditMode()) {
            AppComponent.from(getContext()).inject(this);
            userSpaceInfoLoaderListener =
                    new NotificationUserSpaceInfoLoaderListener(getContext(), displayNotificationActionFactory, applicationNameProvider) {
                        @Override
                        public void onLoad(final IUserSpaceInfo userSpaceInfo) {
                            // The parent handling runs first, then the text and progress bar are
                            // updated from the same result.
                            super.onLoad(userSpaceInfo);
                            setUserInfo(userSpaceInfo);
                        }

                        // These empty overrides leave the previous text and progress on screen
                        // when a load yields nothing or fails.
                        @Override
                        public void onLoadWithoutResult() {
                        }

                        @Override
                        public void onError() {
                        }
                    };
            // onStart runs right away so loading begins at construction rather than waiting for
            // the next lifecycle start callback.
            registerActivityLifecycleListener();
            onStart();
        }
    }

    private void registerActivityLifecycleListener() {
        // The search starts from this view's context; when no RegisterableActivity is found,
        // registration is skipped and only the direct onStart call in the constructor starts
        // loading.
        final RegisterableActivity activity = (RegisterableActivity) ContextUtils.findContextOfType(getContext(), RegisterableActivity.class);
        if (activity != null) {
            activity.registerActivityLifecycleListener(activityLifecycleListener);
        }
    }

    private void unregisterActivityLifecycleListener() {
        final RegisterableActivity activity = (RegisterableActivity) ContextUtils.findContextOfType(getContext(), RegisterableActivity.class);
        if (activity != null) {
            activity.unregisterActivityLifecycleListener(activityLifecycleListener);
        }
    }

    private void onStart() {
        // The listener is subscribed before load is called, so it is in place when the result
        // arrives.
        userSpaceInfoLoader.subscribe(userSpaceInfoLoaderListener);
        userSpaceInfoLoader.load(apiClientWrapper);
        // Every online event triggers a new load; offline events are ignored.
        subscriptions.add(networkStateChangeObserver.stateObservable().subscribe(networkStateBundle -> onNetworkStateChanged(networkStateBundle)));
    }

    private void onStop() {
        userSpaceInfoLoader.unsubscribe(userSpaceInfoLoaderListener);
        // clear disposes the current subscriptions but keeps the container usable for the next
        // start.
        subscriptions.clear();
    }

    private void onNetworkStateChanged(final NetworkStateBundle networkStateBundle) {
        if (networkStateBundle.isOnline()) {
            userSpaceInfoLoader.load(apiClientWrapper);
        }
    }

    @Override
    public void setNavigationPanelItem(final NavigationPanelItem navigationPanelItem) {
        setVisibility(navigationPanelItem.isVisible() ? VISIBLE : GONE);
        setAlpha(navigationPanelItem.getAlpha());
    }

    private void setUserInfo(final IUserSpaceInfo userSpaceInfo) {
        spaceInfoText.setText(UserSpaceInfoMessageUtils.getUserSpaceSmallSettingsMessage(getContext(), userSpaceInfo));
        // The int cast truncates the percentage, so 42.9 becomes progress 42.
        progressBar.setProgress((int) userSpaceInfo.getUserSpacePercentages());
    }
}
