package app.di4;

import app.backgroundjob.repository.SyncOperations;
import app.jobs.Resolver;

/**
 * Factory for Resolver built from SyncOperations through the static
 * AppModule2.createAutonameScheduler.
 */
public final class ResolverFactory implements Ap.e_2<Resolver> {
  private final Qr.a_2<SyncOperations> provider;

  public ResolverFactory(Qr.a_2<SyncOperations> provider) {
    this.provider = provider;
  }

  @Override
  public Resolver get() {
    return provideResolver(provider.get());
  }

  public static ResolverFactory create(Qr.a_2<SyncOperations> provider) {
    return new ResolverFactory(provider);
  }

  public static Resolver provideResolver(SyncOperations instance) {
    return Ap.h_2.d(AppModule2.createAutonameScheduler(instance));
  }
}
