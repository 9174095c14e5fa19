package app.access;

import app.result.Result;

/**
 * What an upload job tells its EventLogger about itself: its title, the remote path it writes to
 * and the optional destination folder.
 */
public interface Attributes {
  String getTitle();

  String getPath();

  Result getOptionalValue();
}
