/*
 * Shared factory with no dependencies; each get or create call builds a new
 * CameraUploadTemplateMapper.
 */
package app.upload.jobs;

public final class CollectionFactory implements dagger.internal.Factory {
  public static CollectionFactory getInstance() {
    return Holder.getInstance();
  }

  public static CameraUploadTemplateMapper create() {
    return new CameraUploadTemplateMapper();
  }

  @Override
  public CameraUploadTemplateMapper get() {
    return create();
  }

  /**
   * The instance is built only when this holder class first initializes, on the first getInstance
   * call.
   */
  private abstract static class Holder {
    private static final CollectionFactory instance = new CollectionFactory();

    static CollectionFactory getInstance() {
      return instance;
    }
  }
}
