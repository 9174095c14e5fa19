/*
 * Supplies a RecyclerController from ComponentFactory.createRecyclerController with no further
 * inputs; the factory keeps the ComponentFactory in a field named module, and get() forwards to
 * the static method.
 */
package app.di4;

import recycler.RecyclerController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecyclerControllerFactory implements Factory<RecyclerController> {
  private final ComponentFactory module;

  public RecyclerControllerFactory(ComponentFactory module) {
    this.module = module;
  }

  @Override
  public RecyclerController get() {
    return provideRecyclerController(module);
  }

  /**
   * No shared instance: each call returns a new factory bound to the given ComponentFactory.
   */
  public static RecyclerControllerFactory create(ComponentFactory module) {
    return new RecyclerControllerFactory(module);
  }

  public static RecyclerController provideRecyclerController(ComponentFactory instance) {
    // The result passes through Preconditions.checkNotNullFromProvides before it is handed out.
    return Preconditions.checkNotNullFromProvides(instance.createRecyclerController());
  }
}
