/*
 * A feature toggle that always reports itself as neither locked nor enabled.
 */
package com.belnonex.evmelix.views.filemanager.screen.search;

import app.feature.FeatureToggle;

public class DisabledSearchOptions implements FeatureToggle {
  @Override
  public boolean isLocked() {
    return false;
  }

  @Override
  public boolean isEnabled() {
    return false;
  }
}
