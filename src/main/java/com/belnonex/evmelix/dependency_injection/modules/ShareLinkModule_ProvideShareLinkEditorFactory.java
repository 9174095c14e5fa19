/*
 * Supplies ShareLinkEditor by taking a NetworkShareLinkEditor from its provider and passing it to
 * ShareLinkModule's provideShareLinkEditor. Code that asks for the ShareLinkEditor type is served
 * through the module, with the network editor as input. The provider is consulted on each get, and
 * the module's result is null-checked before it is handed back.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.bll.sharelink.editor.editors.NetworkShareLinkEditor;
import com.belnonex.evmelix.bll.sharelink.editor.interfaces.ShareLinkEditor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareLinkModule_ProvideShareLinkEditorFactory implements Factory<ShareLinkEditor> {
  private final ShareLinkModule module;

  private final Provider<NetworkShareLinkEditor> shareLinkEditorProvider;

  public ShareLinkModule_ProvideShareLinkEditorFactory(ShareLinkModule module,
      Provider<NetworkShareLinkEditor> shareLinkEditorProvider) {
    this.module = module;
    this.shareLinkEditorProvider = shareLinkEditorProvider;
  }

  @Override
  public ShareLinkEditor get() {
    return provideShareLinkEditor(module, shareLinkEditorProvider.get());
  }

  public static ShareLinkModule_ProvideShareLinkEditorFactory create(ShareLinkModule module,
      Provider<NetworkShareLinkEditor> shareLinkEditorProvider) {
    return new ShareLinkModule_ProvideShareLinkEditorFactory(module, shareLinkEditorProvider);
  }

  /**
   * Lets a caller supply an editor it already holds and skip the provider, with the same null
   * check as get.
   */
  public static ShareLinkEditor provideShareLinkEditor(ShareLinkModule instance,
      NetworkShareLinkEditor shareLinkEditor) {
    return Preconditions.checkNotNullFromProvides(instance.provideShareLinkEditor(shareLinkEditor));
  }
}
