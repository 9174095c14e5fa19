/*
 * Fills the messageBuilderFactory field of an already built QuickTourLoadingListener.
 * injectMembers takes a fresh value from the provider and hands it to the static
 * injectMessageBuilderFactory. QuickTourLoadingListener_Factory.get() also calls that method
 * directly, right after construction.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event;

import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickTourLoadingListener_MembersInjector implements MembersInjector<QuickTourLoadingListener> {
  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  public QuickTourLoadingListener_MembersInjector(
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider) {
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
  }

  public static MembersInjector<QuickTourLoadingListener> create(
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider) {
    return new QuickTourLoadingListener_MembersInjector(messageBuilderFactoryProvider);
  }

  @Override
  public void injectMembers(QuickTourLoadingListener instance) {
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field needs at least package access; calling it again
   * overwrites the earlier value.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(QuickTourLoadingListener instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }
}
