/*
 * Supplies ExifInfoMetaDataPathRetriever instances to Dagger. It holds four providers: the
 * context, the cached remote file manager, the file predicate and the path transformation. Each
 * get() asks every provider for a value at that moment and passes the four values to newInstance.
 * newInstance calls the constructor, so every get() yields a new retriever. create only wraps the
 * providers and resolves nothing.
 */
package com.belnonex.evmelix.api.dal;

import android.content.Context;

import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExifInfoMetaDataPathRetriever_Factory implements Factory<ExifInfoMetaDataPathRetriever> {
  private final Provider<Context> contextProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private final Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider;

  private final Provider<Transformation<String, String>> pathTransformationProvider;

  public ExifInfoMetaDataPathRetriever_Factory(Provider<Context> contextProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider,
      Provider<Transformation<String, String>> pathTransformationProvider) {
    this.contextProvider = contextProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.taltaFenFilePredicateProvider = taltaFenFilePredicateProvider;
    this.pathTransformationProvider = pathTransformationProvider;
  }

  /**
   * Dependencies are resolved at each call, so the providers' own scoping decides whether separate
   * retrievers share the same context, manager, predicate or transformation.
   */
  @Override
  public ExifInfoMetaDataPathRetriever get() {
    return newInstance(contextProvider.get(), cachedRemoteFileMgrProvider.get(), taltaFenFilePredicateProvider.get(), pathTransformationProvider.get());
  }

  public static ExifInfoMetaDataPathRetriever_Factory create(
      Provider<Context> contextProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider,
      Provider<Transformation<String, String>> pathTransformationProvider) {
    return new ExifInfoMetaDataPathRetriever_Factory(contextProvider, cachedRemoteFileMgrProvider, taltaFenFilePredicateProvider, pathTransformationProvider);
  }

  /**
   * Builds a retriever from values the caller already holds, with no providers involved. The
   * argument order matches the retriever constructor.
   */
  public static ExifInfoMetaDataPathRetriever newInstance(Context context,
      ICachedRemoteFileMgr cachedRemoteFileMgr,
      TaltaFenFilePredicate taltaFenFilePredicate,
      Transformation<String, String> pathTransformation) {
    return new ExifInfoMetaDataPathRetriever(context, cachedRemoteFileMgr, taltaFenFilePredicate, pathTransformation);
  }
}
