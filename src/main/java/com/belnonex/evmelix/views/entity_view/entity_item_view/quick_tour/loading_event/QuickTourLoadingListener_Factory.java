/*
 * Builds QuickTourLoadingListener objects for Dagger. get() passes the Context to the constructor
 * and then sets messageBuilderFactory through QuickTourLoadingListener_MembersInjector. Both
 * providers are asked again on each call.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event;

import android.content.Context;

import com.belnonex.evmelix.core.message.MessageBuilderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickTourLoadingListener_Factory implements Factory<QuickTourLoadingListener> {
  private final Provider<Context> contextProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  public QuickTourLoadingListener_Factory(
      Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider) {
    this.contextProvider = contextProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
  }

  @Override
  public QuickTourLoadingListener get() {
    QuickTourLoadingListener instance = newInstance(contextProvider.get());
    // The field can only be set after construction, and newInstance does not set it, so this step
    // cannot be skipped or reordered.
    QuickTourLoadingListener_MembersInjector.injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    return instance;
  }

  public static QuickTourLoadingListener_Factory create(
      Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider) {
    return new QuickTourLoadingListener_Factory(contextProvider, messageBuilderFactoryProvider);
  }

  /**
   * Runs the constructor with the Context only; a caller of this static path has to inject
   * messageBuilderFactory itself, as get() does.
   */
  public static QuickTourLoadingListener newInstance(Context context) {
    return new QuickTourLoadingListener(context);
  }
}
