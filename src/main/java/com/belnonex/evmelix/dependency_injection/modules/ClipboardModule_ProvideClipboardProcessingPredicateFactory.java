/*
 * Creates the ClipboardProcessingPredicate by resolving a
 * CurrentlyProcessingClipboardFilesRepository from its provider and passing it to
 * ClipboardModule.provideClipboardProcessingPredicate. get() builds a new predicate on each call.
 * The module marks this binding @Singleton, so reuse relies on the factory being wrapped in a
 * caching provider. The static helper runs the same construction for a repository already in hand.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.bll.clipboard.CurrentlyProcessingClipboardFilesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClipboardModule_ProvideClipboardProcessingPredicateFactory implements Factory<ClipboardProcessingPredicate> {
  private final ClipboardModule module;

  /**
   * Held as a provider so the repository is resolved only when get() runs, which lets the shared
   * singleton repository be supplied here.
   */
  private final Provider<CurrentlyProcessingClipboardFilesRepository> currentlyProcessingClipboardFilesRepositoryProvider;

  public ClipboardModule_ProvideClipboardProcessingPredicateFactory(ClipboardModule module,
      Provider<CurrentlyProcessingClipboardFilesRepository> currentlyProcessingClipboardFilesRepositoryProvider) {
    this.module = module;
    this.currentlyProcessingClipboardFilesRepositoryProvider = currentlyProcessingClipboardFilesRepositoryProvider;
  }

  @Override
  public ClipboardProcessingPredicate get() {
    // Each call invokes the module again, so this class alone never returns the same predicate
    // twice.
    return provideClipboardProcessingPredicate(module, currentlyProcessingClipboardFilesRepositoryProvider.get());
  }

  public static ClipboardModule_ProvideClipboardProcessingPredicateFactory create(ClipboardModule module,
      Provider<CurrentlyProcessingClipboardFilesRepository> currentlyProcessingClipboardFilesRepositoryProvider) {
    // Both arguments are stored without a null check, and a null provider fails only when get() is
    // first called.
    return new ClipboardModule_ProvideClipboardProcessingPredicateFactory(module, currentlyProcessingClipboardFilesRepositoryProvider);
  }

  public static ClipboardProcessingPredicate provideClipboardProcessingPredicate(ClipboardModule instance,
      CurrentlyProcessingClipboardFilesRepository currentlyProcessingClipboardFilesRepository) {
    // The predicate's constructor result is still null-checked, and a null value raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClipboardProcessingPredicate(currentlyProcessingClipboardFilesRepository));
  }
}
