/*
 * Decides when to show the Cast introductory overlay on a toolbar's media route button. When cast
 * services are available, onViewDisplayed sets up the button; if the receiver state is not
 * no-devices, it also pushes the activity and button through a PublishSubject. A subscription
 * drops buttons that are not attached, switches to the main thread and shows the overlay.
 * onViewHided ends that subscription, and the next display subscribes again. Only one overlay is
 * kept at a time, and it is replaced only after configurationChanged was called.
 */
package com.belnonex.evmelix.chromecast.toolbar;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.chromecast.ChromeCastServicesAvailability;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.core.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

public class ChromecastToolbarItemModelImpl implements ChromecastToolbarItemModel {

    private final PublishSubject<Pair<Activity, MediaRouteButton>> subject;

    @Nullable
    private IntroductoryOverlay introductoryOverlay;

    private final ChromecastModel chromecastModel;

    private boolean configurationChanged = false;

    private final CompositeDisposable compositeDisposable;

    private final Logger logger;

    public ChromecastToolbarItemModelImpl(ChromecastModel chromecastModel, Logger logger) {
        this.chromecastModel = chromecastModel;
        this.logger = logger;
        // A PublishSubject drops values sent while nothing is subscribed, so the subscription must
        // exist before each onNext.
        subject = PublishSubject.create();
        compositeDisposable = new CompositeDisposable();
        subscribeToButtonEvents();
    }

    private void subscribeToButtonEvents() {
        compositeDisposable.add(
                subject.filter(activityMediaRouteButtonPair -> ViewCompat.isAttachedToWindow(
                        activityMediaRouteButtonPair.second))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pair -> showIntroductoryOverlay(pair.first, pair.second),
                                logger::printStackTrace)
        );
    }

    @Override
    public void onViewDisplayed(Activity activity, MediaRouteButton mediaRouteButton) {
        if (new ChromeCastServicesAvailability(activity).available()) {
            CastButtonFactory.setUpMediaRouteButton(activity, mediaRouteButton);
            // The size is zero after onViewHided cleared the composite; this restores the
            // subscription before the event below is sent.
            if (compositeDisposable.size() == 0) {
                subscribeToButtonEvents();
            }
            if (chromecastModel.state()
                    .receiverState != ChromecastModel.ReceiverState.NO_DEVICES_AVAILABLE) {
                subject.onNext(new Pair<>(activity, mediaRouteButton));
            }
        }
    }

    @Override
    public void onViewHided() {
        // clear disposes the only subscription; the next onViewDisplayed call subscribes again.
        compositeDisposable.clear();
    }

    @Override
    public void configurationChanged() {
        configurationChanged = true;
    }

    private void showIntroductoryOverlay(final Activity activity, MediaRouteButton mediaRouteButton) {
        // An existing overlay blocks a new one unless a configuration change happened and the
        // button is attached. In that case the old overlay is removed and the flag reset, so each
        // change allows one rebuild.
        if (introductoryOverlay != null) {
            if (!configurationChanged || !ViewCompat.isAttachedToWindow(mediaRouteButton)) {
                return;
            }
            introductoryOverlay.remove();
            configurationChanged = false;
        }
        introductoryOverlay = new IntroductoryOverlay.Builder(activity, mediaRouteButton).setTitleText(
                R.string.chromecast_introductory_overlay_message)
                .setOverlayColor(R.color.blue)
                .setSingleTime()
                .setOnOverlayDismissedListener(() -> introductoryOverlay = null)
                .build();
        introductoryOverlay.show();
    }

}
