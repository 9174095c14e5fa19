package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.filter4.Predicate;
import app.filter7.NotStartsWithFilter;

/**
 * Only the static method is used. The Predicate is the NotStartsWithFilter itself, via
 * bindHandler.
 */
public abstract class BridgeFactory implements e_2<Predicate> {
  public static Predicate provideBridge(BindingModule instance, NotStartsWithFilter source) {
    return h_2.d(instance.bindHandler(source));
  }
}
