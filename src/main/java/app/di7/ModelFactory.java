/*
 * Creates a UniquePathProvider for the given ContentLoaderContract.
 */
package app.di7;

import predicates.ContentLoaderContract;

public interface ModelFactory {
    UniquePathProvider create(ContentLoaderContract request);
}
