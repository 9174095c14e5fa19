/*
 * Provides a SearchSource through FileManagerModule.createSelectionCache from an ApiClientWrapper.
 */
package app.di4;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import search.SearchSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SearchProvisionFactory implements Factory<SearchSource> {
  /**
   * The class is abstract with no get(), so callers use this static method. A null result throws.
   */
  public static SearchSource provideSearchSource(FileManagerModule instance, ApiClientWrapper clientWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.createSelectionCache(clientWrapper));
  }
}
