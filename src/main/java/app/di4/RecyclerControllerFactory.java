package app.di4;

import recycler.RecyclerController;

/**
 * Builds a RecyclerController from ComponentFactory. It takes no further dependencies.
 */
public final class RecyclerControllerFactory implements Ap.e_2<RecyclerController> {
  private final ComponentFactory module;

  public RecyclerControllerFactory(ComponentFactory module) {
    this.module = module;
  }

  @Override
  public RecyclerController get() {
    // Every call builds anew. No instance is kept here.
    return provideRecyclerController(module);
  }

  public static RecyclerControllerFactory create(ComponentFactory module) {
    return new RecyclerControllerFactory(module);
  }

  public static RecyclerController provideRecyclerController(ComponentFactory instance) {
    // The result passes through Ap.h_2.d before it is handed out.
    return Ap.h_2.d(instance.createRecyclerController());
  }
}
