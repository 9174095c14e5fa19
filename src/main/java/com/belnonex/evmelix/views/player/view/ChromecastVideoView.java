/*
 * Callbacks for a Chromecast video screen: progress shown and stopped, a title string, and a
 * loaded cover bitmap with its FileInfo.
 */
package com.belnonex.evmelix.views.player.view;

import android.graphics.Bitmap;

import com.belnonex.evmelix.core.api.dal.FileInfo;

public interface ChromecastVideoView {

  void showProgress();

  void stopProgress();

  void showTitle(String string);

  void onVideoCoverLoaded(FileInfo currentPlayableItem, Bitmap bitmap);
}
