/*
 * Callback for a click on an item's more menu, which receives the item as an untyped object.
 */
package com.belnonex.evmelix.views.filemanager.screen.search;

public interface MoreMenuListener {
  void onClick(Object entity);
}
