/*
 * Items listener that ignores every list it receives.
 */
package app.share;

import java.util.List;

import app.listener.ItemsListener;

public class EmptyListListener implements ItemsListener {
  @Override
  public void onItemsReady(List items) {
  }
}
