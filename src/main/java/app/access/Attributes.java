package app.access;

import app.util.Result;

/**
 * Adds a subtitle, a result value and an image URL to ToolIcons.
 */
public interface Attributes extends ToolIcons {
  String getSubtitle();

  Result getValue();

  String getImageUrl();
}
