/*
 * Exposes BindingModule.bindHandler as a static call, so the Predicate handed out is the same
 * NotStartsWithFilter object that was passed in.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.filter4.Predicate;
import app.filter7.NotStartsWithFilter;

public abstract class BridgeFactory implements Factory<Predicate> {
  public static Predicate provideBridge(BindingModule instance, NotStartsWithFilter source) {
    return Preconditions.checkNotNullFromProvides(instance.bindHandler(source));
  }
}
