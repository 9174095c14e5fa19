/*
 * Grabs a single still frame from a video address with MediaMetadataRetriever and falls back to
 * the bundled movie icon when extraction throws. The retriever is released whenever it was
 * created, and an Observable wrapper lets RxJava streams run the same work.
 */
package com.belnonex.evmelix.chromecast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.belnonex.evmelix.R;

import io.reactivex.Observable;

import java.util.HashMap;

public class VideoFrameRetriever {

    /**
     * The frame is decoded when this method is called, not on subscription, so whichever thread
     * calls it does the blocking work.
     */
    public Observable<Bitmap> byUriAsObservable(String videoUri, Context context) {
        return Observable.just(byUri(videoUri, context));
    }

    Bitmap byUri(String videoUri, Context context) {
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {

            mediaMetadataRetriever = new MediaMetadataRetriever();

            //use one of overloaded setDataSource() functions to set your data source
            mediaMetadataRetriever.setDataSource(videoUri, new HashMap<String, String>());

            // A null frame is returned as is; only an exception leads to the icon fallback.
            Bitmap result = mediaMetadataRetriever.getFrameAtTime();
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_movie_white_48dp);
        } finally {
            // The null check covers a constructor that threw before assignment, and release errors
            // are swallowed so they cannot replace the returned bitmap.
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (java.io.IOException ignored) {
                }
            }
        }
    }
}
