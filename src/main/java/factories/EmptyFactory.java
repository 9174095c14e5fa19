/*
 * Shared factory with no dependencies; each get or create returns a new FavoriteFileInfoMapper.
 */
package factories;

import dagger.internal.Factory;

public final class EmptyFactory implements Factory {
  public static EmptyFactory getInstance() {
    return Holder.getInstance();
  }

  public static FavoriteFileInfoMapper create() {
    return new FavoriteFileInfoMapper();
  }

  @Override
  public FavoriteFileInfoMapper get() {
    return create();
  }

  /**
   * The instance is created lazily when this holder class first initializes.
   */
  private abstract static class Holder {
    private static final EmptyFactory instance = new EmptyFactory();

    static EmptyFactory getInstance() {
      return instance;
    }
  }
}
