/*
 * Provides a Resolver built from SyncOperations by the static AppModule2.createAutonameScheduler,
 * holding only the SyncOperations Provider.
 */
package app.di4;

import app.backgroundjob.repository.SyncOperations;
import app.jobs.Resolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResolverFactory3 implements Factory<Resolver> {
  /**
   * Never read at construction; only get() asks it for a value, once per call.
   */
  private final Provider<SyncOperations> provider;

  public ResolverFactory3(Provider<SyncOperations> provider) {
    this.provider = provider;
  }

  @Override
  public Resolver get() {
    return provideResolver(provider.get());
  }

  public static ResolverFactory3 create(Provider<SyncOperations> provider) {
    return new ResolverFactory3(provider);
  }

  public static Resolver provideResolver(SyncOperations instance) {
    // Throws NullPointerException if createAutonameScheduler returns null.
    return Preconditions.checkNotNullFromProvides(AppModule2.createAutonameScheduler(instance));
  }
}
