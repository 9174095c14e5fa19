/*
 * Dagger-style factory whose get and create each return a new RenmeBexResponseMapper; the factory
 * itself is one shared instance.
 */
package app.calvadex;

/**
 * Stateless factory; every get returns a new RenmeBexResponseMapper.
 */
public final class RenmeBexRequestFactory implements dagger.internal.Factory {
  public static RenmeBexRequestFactory getInstance() {
    return Holder.getInstance();
  }

  public static RenmeBexResponseMapper create() {
    return new RenmeBexResponseMapper();
  }

  @Override
  public RenmeBexResponseMapper get() {
    return create();
  }

  /**
   * Holder builds the shared factory only when this nested class is first initialized, on the
   * first getInstance call.
   */
  private abstract static class Holder {
    private static final RenmeBexRequestFactory instance = new RenmeBexRequestFactory();

    static RenmeBexRequestFactory getInstance() {
      return instance;
    }
  }
}
