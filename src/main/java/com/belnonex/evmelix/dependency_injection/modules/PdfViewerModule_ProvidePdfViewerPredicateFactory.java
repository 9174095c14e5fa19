/*
 * Exposes the qualified file-format predicate from PdfViewerModule as a Factory of
 * Predicate<FileInfo>. get() forwards to the static provide method, which calls the module and
 * throws on a null result. The qualifier on the module method is not carried by this type; it only
 * returns the predicate.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PdfViewerModule_ProvidePdfViewerPredicateFactory implements Factory<Predicate<FileInfo>> {
  private final PdfViewerModule module;

  public PdfViewerModule_ProvidePdfViewerPredicateFactory(PdfViewerModule module) {
    this.module = module;
  }

  @Override
  public Predicate<FileInfo> get() {
    return providePdfViewerPredicate(module);
  }

  public static PdfViewerModule_ProvidePdfViewerPredicateFactory create(PdfViewerModule module) {
    return new PdfViewerModule_ProvidePdfViewerPredicateFactory(module);
  }

  public static Predicate<FileInfo> providePdfViewerPredicate(PdfViewerModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePdfViewerPredicate());
  }
}
