/*
 * Exposes a MessagePresenterImpl as a MessagePresenter by passing it through
 * ViewModule.provideBinding.
 */
package app.di4;

import app.messages.MessagePresenter;
import app.messages.MessagePresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessagePresenterFactory implements Factory<MessagePresenter> {
  private final ViewModule module;

  private final Provider<MessagePresenterImpl> provider;

  public MessagePresenterFactory(ViewModule module, Provider<MessagePresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static MessagePresenterFactory create(ViewModule module,
      Provider<MessagePresenterImpl> provider) {
    return new MessagePresenterFactory(module, provider);
  }

  /**
   * Callers that already hold the implementation can use this without a factory instance. A null
   * result throws.
   */
  public static MessagePresenter provideMessagePresenter(ViewModule instance,
      MessagePresenterImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideBinding(provider));
  }

  @Override
  public MessagePresenter get() {
    // The implementation is requested from the provider on every call, so whether callers share
    // one presenter depends on that provider.
    return provideMessagePresenter(module, provider.get());
  }
}
