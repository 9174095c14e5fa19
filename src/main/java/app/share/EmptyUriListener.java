/*
 * Photo Uri handler that ignores every Uri it receives.
 */
package app.share;

import android.net.Uri;

import app.callback5.PhotoUriHandler;

public class EmptyUriListener implements PhotoUriHandler {
  @Override
  public void onUri(Uri uri) {
  }
}
