package app.di4;

import app.messages.MessagePresenter;
import app.messages.MessagePresenterImpl;

/**
 * Factory exposing MessagePresenterImpl as MessagePresenter through the view module's binding
 * method.
 */
public final class MessagePresenterFactory implements Ap.e_2<MessagePresenter> {
  private final ViewModule module;

  private final Qr.a_2<MessagePresenterImpl> provider;

  public MessagePresenterFactory(ViewModule module, Qr.a_2<MessagePresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static MessagePresenterFactory create(ViewModule module,
      Qr.a_2<MessagePresenterImpl> provider) {
    return new MessagePresenterFactory(module, provider);
  }

  public static MessagePresenter provideMessagePresenter(ViewModule instance,
      MessagePresenterImpl provider) {
    return Ap.h_2.d(instance.provideBinding(provider));
  }

  @Override
  public MessagePresenter get() {
    return provideMessagePresenter(module, provider.get());
  }
}
