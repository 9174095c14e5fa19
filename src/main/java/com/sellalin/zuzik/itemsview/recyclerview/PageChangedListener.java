/*
 * Callback receiving the previous and new page numbers on change.
 */
package com.sellalin.zuzik.itemsview.recyclerview;

public interface PageChangedListener {
  void onPageChanged(int oldPage, int newPage);
}
