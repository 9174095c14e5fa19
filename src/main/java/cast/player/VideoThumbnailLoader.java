/*
 * Extracts one frame from a video source as a thumbnail, either directly or wrapped in an RxJava
 * Single, and falls back to a bundled movie icon when extraction throws. The retriever is released
 * on every path.
 */
package cast.player;

import com.belnonex.evmelix.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import app.log.Log2;
import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;

public class VideoThumbnailLoader {
    public VideoThumbnailLoader() {
    }

    public Single loadAsync(final String source, final Context context) {
        // fromCallable defers the work until subscription and runs it on the subscribing thread
        // unless a scheduler is applied; a null frame makes the Single signal an error.
        return Single.fromCallable(() -> {
            return VideoThumbnailLoader.this.decodeFrame(source, context);
        });
    }

    private Bitmap decodeFrame(String resource, Context context) {
        Bitmap bmp = this.extractFrame(resource, context);
        return bmp;
    }

    Bitmap extractFrame(String resource, Context context) {
        MediaMetadataRetriever retriever = null;

        try {
            retriever = new MediaMetadataRetriever();
            // The string-and-headers form is used with an empty map, so no extra headers are sent.
            retriever.setDataSource(resource, new HashMap());
            // No time is given, so the retriever chooses which frame to return.
            Bitmap frame = retriever.getFrameAtTime();
            return frame;
        } catch (Exception error) {
            Log2.errorWithException(this.getClass().getSimpleName(), error);
            Bitmap fallback = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_movie_white_48dp);
            return fallback;
        } finally {
            // Release runs on both paths; its own errors are caught and logged so they cannot
            // replace the bitmap being returned.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception releaseError) {
                    Log2.errorWithException(this.getClass().getSimpleName(), releaseError);
                }
            }

        }
    }
}
