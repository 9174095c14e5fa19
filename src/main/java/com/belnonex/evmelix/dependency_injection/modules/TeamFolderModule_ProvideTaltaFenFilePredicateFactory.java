/*
 * Supplies the Teamfolder-qualified string predicate to Dagger by taking a TaltaFenFilePredicate
 * from its provider and passing it through the module's provide method. Both the instance method
 * get() and the static proxy apply the same null check. A null from the module therefore fails at
 * the point of provision instead of later, at a call site.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the Teamfolder-qualified Predicate<String>. Each get() asks the provider for a fresh
 * TaltaFenFilePredicate, since this binding is not scoped.
 */
public final class TeamFolderModule_ProvideTaltaFenFilePredicateFactory implements Factory<Predicate<String>> {
  private final TeamFolderModule module;

  /**
   * Queried on every get(), and nothing is cached in this class.
   */
  private final Provider<TaltaFenFilePredicate> instanceProvider;

  public TeamFolderModule_ProvideTaltaFenFilePredicateFactory(
      TeamFolderModule module, Provider<TaltaFenFilePredicate> instanceProvider) {
    this.module = module;
    this.instanceProvider = instanceProvider;
  }

  @Override
  public Predicate<String> get() {
    // The dependency is fetched before the module is called. checkNotNullFromProvides throws
    // NullPointerException if the module method returned null.
    return Preconditions.checkNotNullFromProvides(
        module.provideTaltaFenFilePredicate(instanceProvider.get()));
  }

  /**
   * Static entry point for wiring the component; it does the same as the constructor.
   */
  public static TeamFolderModule_ProvideTaltaFenFilePredicateFactory create(
      TeamFolderModule module, Provider<TaltaFenFilePredicate> instanceProvider) {
    return new TeamFolderModule_ProvideTaltaFenFilePredicateFactory(module, instanceProvider);
  }

  /** Proxies {@link TeamFolderModule#provideTaltaFenFilePredicate(TaltaFenFilePredicate)}. */
  public static Predicate<String> provideTaltaFenFilePredicate(
      TeamFolderModule instance, TaltaFenFilePredicate taltaFenFilePredicate) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTaltaFenFilePredicate(taltaFenFilePredicate));
  }
}
