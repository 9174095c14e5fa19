/*
 * Static setters that assign QuickTourItemView's package-private dependency fields, so the target
 * must stay in this package with those fields non-private. setLoader only affects the progress bar
 * if it runs before the constructor builds its ProgressPresenter, which keeps the value it read
 * then.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour;

import app.account.SettingChangeDetector;
import app.icons.ItemIconProvider;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

public abstract class QuickTourItemViewInjector {
  public static void setIconImageResourceProvider(QuickTourItemView instance,
      ItemIconProvider iconImageResourceProvider) {
    instance.iconImageResourceProvider = iconImageResourceProvider;
  }

  public static void setThumbnailSize(QuickTourItemView instance, ThumbnailSize thumbnailSize) {
    instance.thumbnailSize = thumbnailSize;
  }

  public static void setSelectionPolicy(QuickTourItemView instance,
      SettingChangeDetector selectionPolicy) {
    instance.selectionPolicy = selectionPolicy;
  }

  public static void setLoader(QuickTourItemView instance, MultiplePlayer.Model loader) {
    instance.loader = loader;
  }
}
