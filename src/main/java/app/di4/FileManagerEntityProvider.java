package app.di4;

import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;

/**
 * Provider that passes a parent builder through the previews binding.
 */
public final class FileManagerEntityProvider implements Ap.e_2<EntityViewComponentsBuilder> {
  private final FileManagerModule3 fileManagerModule;

  private final Qr.a_2 entityProvider;

  public FileManagerEntityProvider(FileManagerModule3 fileManagerModule,
      Qr.a_2 entityProvider) {
    this.fileManagerModule = fileManagerModule;
    this.entityProvider = entityProvider;
  }

  public static FileManagerEntityProvider create(FileManagerModule3 fileManagerModule,
      Qr.a_2 entityProvider) {
    return new FileManagerEntityProvider(fileManagerModule, entityProvider);
  }

  /**
   * forPreviews returns its argument, so this yields the parent builder itself, passed through
   * Ap.h_2.d.
   */
  public static EntityViewComponentsBuilder provideEntityView(FileManagerModule3 instance,
      EntityViewComponentsBuilder parent) {
    return Ap.h_2.d(instance.forPreviews(parent));
  }

  @Override
  public EntityViewComponentsBuilder get() {
    // The parent builder is resolved from the factory on every call.
    return provideEntityView(fileManagerModule, (EntityViewComponentsBuilder) entityProvider.get());
  }
}
