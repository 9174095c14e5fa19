package app.media.metadata;

import androidx.media3.common.Metadata;

/**
 * A listener for metadata events.
 *
 */
public interface MetadataOutput {

  /**
   * Called on the output looper's thread, or on the rendering thread when no looper was given.
   */
  void onMetadata(Metadata metadata);
}
