/*
 * Supplies an Android Handler by calling createWriteHandler on the held StreamingThreadModule.
 * get() delegates to provideHandler with no other inputs.
 */
package app.di4;

import android.os.Handler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HandlerFactory3 implements Factory<Handler> {
  private final StreamingThreadModule handlerModule;

  public HandlerFactory3(StreamingThreadModule handlerModule) {
    this.handlerModule = handlerModule;
  }

  @Override
  public Handler get() {
    return provideHandler(handlerModule);
  }

  public static HandlerFactory3 create(StreamingThreadModule handlerModule) {
    return new HandlerFactory3(handlerModule);
  }

  // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
  public static Handler provideHandler(StreamingThreadModule instance) {
    // Each call reaches createWriteHandler again; a null from it throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createWriteHandler());
  }
}
