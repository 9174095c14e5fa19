/*
 * Supplies an android.os.Handler from StreamingThreadModule.createReadHandler and rejects null.
 * The module starts a new HandlerThread named StreamingThreadRead on every call, so each get adds
 * another thread.
 */
package app.di4;

import android.os.Handler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandlerProvider implements Factory<Handler> {
  private final StreamingThreadModule handlerModule;

  public HandlerProvider(StreamingThreadModule handlerModule) {
    this.handlerModule = handlerModule;
  }

  public static HandlerProvider create(StreamingThreadModule handlerModule) {
    return new HandlerProvider(handlerModule);
  }

  public static Handler provideHandler(StreamingThreadModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createReadHandler());
  }

  @Override
  public Handler get() {
    return provideHandler(handlerModule);
  }
}
