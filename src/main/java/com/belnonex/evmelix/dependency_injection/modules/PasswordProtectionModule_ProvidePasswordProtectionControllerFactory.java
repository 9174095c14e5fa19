/*
 * Wraps PasswordProtectionModule's controller binding as a Factory whose only dependency is the
 * module. get() and the static provide method both end in the module's no-argument method, and the
 * null check turns a null result into an exception. No instance is kept here, so repeated get()
 * calls each create a new controller.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.bll.password_protection.PasswordProtectionController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordProtectionModule_ProvidePasswordProtectionControllerFactory implements Factory<PasswordProtectionController> {
  private final PasswordProtectionModule module;

  public PasswordProtectionModule_ProvidePasswordProtectionControllerFactory(
      PasswordProtectionModule module) {
    this.module = module;
  }

  @Override
  public PasswordProtectionController get() {
    return providePasswordProtectionController(module);
  }

  public static PasswordProtectionModule_ProvidePasswordProtectionControllerFactory create(
      PasswordProtectionModule module) {
    return new PasswordProtectionModule_ProvidePasswordProtectionControllerFactory(module);
  }

  public static PasswordProtectionController providePasswordProtectionController(
      PasswordProtectionModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePasswordProtectionController());
  }
}
