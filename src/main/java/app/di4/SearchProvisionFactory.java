package app.di4;

import client.ApiClientWrapper;
import search.SearchSource;

/**
 * Abstract holder for the static provision method only; it delegates to the file manager module.
 */
public abstract class SearchProvisionFactory implements Ap.e_2<SearchSource> {
  public static SearchSource provideSearchSource(FileManagerModule instance, ApiClientWrapper clientWrapper) {
    return Ap.h_2.d(instance.createSelectionCache(clientWrapper));
  }
}
