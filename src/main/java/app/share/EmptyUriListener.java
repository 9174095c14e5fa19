package app.share;

import android.net.Uri;

import app.photos.PhotoUriHandler;

/**
 * Ignores every URI it is given.
 */
public class EmptyUriListener implements PhotoUriHandler {
  @Override
  public void onProvided(Uri uri) {
  }
}
