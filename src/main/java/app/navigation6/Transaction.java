/*
 * Builder that queues navigation actions (add view, go to object, remove view) in call order and
 * hands the whole list to a TransactionHandler on commit.
 */
package app.navigation6;

import app.events7.AddViewAction;
import app.events7.GoToViewAction;
import app.events7.NavigationAction;
import app.events7.RemoveViewAction;
import app.noop.NoOpListener;
import navigation.Callback;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import java.util.ArrayList;
import java.util.List;

public class Transaction {
  public List items = new ArrayList();
  private TransactionHandler callback;

  public Transaction(TransactionHandler callback) {
    this.callback = callback;
  }

  /**
   * Returns this so calls can be chained before commit.
   */
  private Transaction addItem(NavigationAction action) {
    items.add(action);
    return this;
  }

  public static Transaction empty() {
    // The handler ignores the items, so committing this transaction has no effect.
    return new Transaction(new TransactionHandler() {
      @Override
      public void accept(List items) {
      }
    });
  }

  public Transaction addView(NavigationView view, int unused) {
    return addItem(new AddViewAction(view, unused));
  }

  public void commit() {
    // The handler gets this same items list; commit is meant to run once, since the callback is
    // then null and another call would throw NullPointerException.
    callback.accept(items);
    callback = null;
  }

  public Transaction select(Object object) {
    // Queues a go-to action with NoOpListener as its callback.
    return addObjectWithStrategy(object, NoOpListener.INSTANCE);
  }

  public Transaction addObjectWithStrategy(Object object, Callback unused) {
    return addItem(new GoToViewAction(object, unused));
  }

  public Transaction removeView(Object object) {
    return addItem(new RemoveViewAction(object));
  }
}
