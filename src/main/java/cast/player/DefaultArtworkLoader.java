/*
 * Supplies a fixed album-cover image as artwork, decoded from the app's resources.
 */
package cast.player;

import com.belnonex.evmelix.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class DefaultArtworkLoader implements ArtworkLoader {

    @Override
    public Bitmap load(String location, Context context) {
        // The location is ignored, so every call decodes the same cover again.
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.audio_player_album_cover);
    }

}
