/*
 * Loads a still frame from a video URL off the main thread, shows it in an ImageView and, in
 * portrait, grows the view from 1 px to the preview height. Extraction runs inside flatMap on a
 * new thread, and the bitmap is delivered on the main thread for view updates. Screen
 * configuration is injected in the constructor, before any into call reads it.
 */
package com.belnonex.evmelix.chromecast.preview;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.belnonex.evmelix.chromecast.VideoFrameRetriever;
import com.belnonex.evmelix.core.utils.interfaces.IScreenConfiguration;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class VideoPreviewSourceStrategy implements PreviewSourceStrategy {

    private final PreviewImageHeight imageHeight;
    @Inject
    IScreenConfiguration screenConfiguration;

    private final Context context;

    private final String url;

    public VideoPreviewSourceStrategy(Context applicationContext, String url) {
        ApplicationComponent.from(applicationContext).inject(this);
        this.url = url;
        imageHeight = new PreviewImageHeight(applicationContext);
        context = applicationContext;
    }

    @Override
    public void into(final ImageView imageView) {
        Observable.just(url)
                .flatMap((videoUrl) -> new VideoFrameRetriever().byUriAsObservable(videoUrl, context))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((bitmap) -> {
                    if (imageView != null) {
                        imageView.setImageBitmap(bitmap);
                        // In landscape the bitmap is set but the height is left alone; the
                        // dialog's updateView handles later rotations.
                        if (!screenConfiguration.landscape(context)) {
                            startAnimation(imageView);
                        }
                    }
                });
    }

    private void startAnimation(ImageView imageView) {
        int targetHeight = imageHeight.getValue();

        imageView.getLayoutParams().height = 1;
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final step snaps to the exact target because the cast truncates, for example
                // 0.999 × 960 gives 959.
                imageView.getLayoutParams().height = interpolatedTime == 1 ? targetHeight : (int) (targetHeight * interpolatedTime);
                imageView.requestLayout();
            }
        };

        // Duration in milliseconds equals the target height in dp, so 960 px at density 2.0
        // animates for 480 ms.
        anim.setDuration((int) (targetHeight / context.getResources().getDisplayMetrics().density));
        imageView.startAnimation(anim);
    }

}
