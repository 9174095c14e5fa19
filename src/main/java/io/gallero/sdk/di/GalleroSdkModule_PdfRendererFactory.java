/*
 * Supplies a PDFRenderer to the dependency graph by combining seven dependencies through the
 * module. The graph builds the factory with one provider per dependency, through create or the
 * constructor. Each get() then pulls one value from every provider and passes them, with the
 * module, to the static pdfRenderer helper. That helper calls the module and turns a null result
 * into an exception.
 */
package io.gallero.sdk.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.docprocessing.DocumentProcessor;
import io.gallero.sdk.docprocessing.compose.SimpleComposer;
import io.gallero.sdk.docprocessing.draft.DocumentDraftExtractor;
import io.gallero.sdk.persistence.DocumentStoreStrategy;
import io.gallero.sdk.persistence.cleanup.Cleaner;
import io.gallero.sdk.process.PDFRenderer;

import javax.inject.Provider;

/**
 * Dagger factory that builds a PDFRenderer by delegating to GalleroSdkModule.pdfRenderer. It holds
 * providers rather than instances, so no dependency is resolved until get() is called.
 */
public final class GalleroSdkModule_PdfRendererFactory implements Factory<PDFRenderer> {
  /**
   * Module whose pdfRenderer method does the real construction; the static helper takes it as an
   * explicit argument so the same call works without a factory instance.
   */
  private final GalleroSdkModule module;

  /**
   * Each provider field maps to one parameter of the module method, in the same order; a new
   * dependency there needs a matching field, constructor parameter, create parameter and get()
   * argument here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DocumentDraftExtractor> documentDraftExtractorProvider;

  private final Provider<DocumentProcessor> documentProcessorProvider;

  private final Provider<DocumentStoreStrategy> documentStoreStrategyProvider;

  private final Provider<SimpleComposer> simpleComposerProvider;

  private final Provider<Cleaner> cleanerProvider;

  private final Provider<SapManager> sapManagerProvider;

  public GalleroSdkModule_PdfRendererFactory(GalleroSdkModule module,
      Provider<Context> contextProvider,
      Provider<DocumentDraftExtractor> documentDraftExtractorProvider,
      Provider<DocumentProcessor> documentProcessorProvider,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<SimpleComposer> simpleComposerProvider, Provider<Cleaner> cleanerProvider,
      Provider<SapManager> sapManagerProvider) {
    // The constructor only stores references and calls nothing on the providers, and makes no null
    // checks, so a null provider fails only later, inside get().
    this.module = module;
    this.contextProvider = contextProvider;
    this.documentDraftExtractorProvider = documentDraftExtractorProvider;
    this.documentProcessorProvider = documentProcessorProvider;
    this.documentStoreStrategyProvider = documentStoreStrategyProvider;
    this.simpleComposerProvider = simpleComposerProvider;
    this.cleanerProvider = cleanerProvider;
    this.sapManagerProvider = sapManagerProvider;
  }

  @Override
  public PDFRenderer get() {
    // Java evaluates arguments left to right, so providers are asked in order from context to
    // sapManager; each call goes back to the module, and this factory keeps no instance between
    // calls.
    return pdfRenderer(module, contextProvider.get(), documentDraftExtractorProvider.get(), documentProcessorProvider.get(), documentStoreStrategyProvider.get(), simpleComposerProvider.get(), cleanerProvider.get(), sapManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static GalleroSdkModule_PdfRendererFactory create(GalleroSdkModule module,
      Provider<Context> contextProvider,
      Provider<DocumentDraftExtractor> documentDraftExtractorProvider,
      Provider<DocumentProcessor> documentProcessorProvider,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<SimpleComposer> simpleComposerProvider, Provider<Cleaner> cleanerProvider,
      Provider<SapManager> sapManagerProvider) {
    return new GalleroSdkModule_PdfRendererFactory(module, contextProvider, documentDraftExtractorProvider, documentProcessorProvider, documentStoreStrategyProvider, simpleComposerProvider, cleanerProvider, sapManagerProvider);
  }

  /**
   * Callable directly with already built dependencies; checkNotNullFromProvides throws a
   * NullPointerException when the module returns null, so a caller never receives a null
   * PDFRenderer.
   */
  public static PDFRenderer pdfRenderer(GalleroSdkModule instance, Context context,
      DocumentDraftExtractor documentDraftExtractor, DocumentProcessor documentProcessor,
      DocumentStoreStrategy documentStoreStrategy, SimpleComposer simpleComposer, Cleaner cleaner,
      SapManager sapManager) {
    return Preconditions.checkNotNullFromProvides(instance.pdfRenderer(context, documentDraftExtractor, documentProcessor, documentStoreStrategy, simpleComposer, cleaner, sapManager));
  }
}
