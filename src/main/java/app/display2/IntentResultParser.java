package app.display2;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the URIs a file picker hands back: all items of its ClipData when there is one (multiple
 * selection), else its single data URI; no data gives an empty list.
 */
public class IntentResultParser {

    public List<Uri> parse(Intent data) {
        final List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        final ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
