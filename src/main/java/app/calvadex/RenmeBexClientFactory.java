/*
 * Dagger-style factory whose get and create each return a new RenmeBexEventFilter; the factory
 * itself is one shared instance.
 */
package app.calvadex;

/**
 * Stateless factory; every get returns a new RenmeBexEventFilter.
 */
public final class RenmeBexClientFactory implements dagger.internal.Factory {
  public static RenmeBexClientFactory getInstance() {
    return Holder.getInstance();
  }

  public static RenmeBexEventFilter create() {
    return new RenmeBexEventFilter();
  }

  @Override
  public RenmeBexEventFilter get() {
    return create();
  }

  /**
   * Holder builds the shared factory only when this nested class is first initialized, on the
   * first getInstance call.
   */
  private abstract static class Holder {
    private static final RenmeBexClientFactory instance = new RenmeBexClientFactory();

    static RenmeBexClientFactory getInstance() {
      return instance;
    }
  }
}
