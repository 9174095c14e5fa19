/*
 * One static setter writes QuickTourListItemView's package-private selectionPolicy, which its
 * attach callback reads unchecked.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour;

import app.account.SettingChangeDetector;

public abstract class QuickTourListItemViewInjector {
  public static void setSelectionPolicy(QuickTourListItemView instance,
      SettingChangeDetector selectionPolicy) {
    instance.selectionPolicy = selectionPolicy;
  }
}
