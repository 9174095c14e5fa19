/*
 * Supplies the preview binding of EntityViewComponentsBuilder. On each get it reads a builder from
 * entityProvider and hands it to FileManagerModule3.forPreviews. Previews receive the exact object
 * that provider returns, with no copy taken, so setters called on it later act on that same
 * object.
 */
package app.di4;

import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileManagerEntityProvider implements Factory<EntityViewComponentsBuilder> {
  private final FileManagerModule3 fileManagerModule;

  private final Provider entityProvider;

  public FileManagerEntityProvider(FileManagerModule3 fileManagerModule,
      Provider entityProvider) {
    this.fileManagerModule = fileManagerModule;
    this.entityProvider = entityProvider;
  }

  public static FileManagerEntityProvider create(FileManagerModule3 fileManagerModule,
      Provider entityProvider) {
    return new FileManagerEntityProvider(fileManagerModule, entityProvider);
  }

  /**
   * forPreviews returns its argument, so this yields the parent builder itself, passed through
   * Preconditions.checkNotNullFromProvides.
   */
  public static EntityViewComponentsBuilder provideEntityView(FileManagerModule3 instance,
      EntityViewComponentsBuilder parent) {
    return Preconditions.checkNotNullFromProvides(instance.forPreviews(parent));
  }

  @Override
  public EntityViewComponentsBuilder get() {
    // The cast requires entityProvider to yield an EntityViewComponentsBuilder; anything else
    // throws ClassCastException.
    return provideEntityView(fileManagerModule, (EntityViewComponentsBuilder) entityProvider.get());
  }
}
