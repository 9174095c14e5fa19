/*
 * A Dagger Factory that yields a new NameNotEmptyPredicate on each get call, with no caching. The
 * factory itself is one instance, created lazily in a nested holder class on the first getInstance
 * call.
 */
package app.validation;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory<NameNotEmptyPredicate>
 {
  public static ProviderFactory getInstance()
   {
    return InstanceHolder.getInstance();
   }

  public static NameNotEmptyPredicate newHolder()
   {
    return new NameNotEmptyPredicate();
   }

  @Override
  public NameNotEmptyPredicate get()
   {
    return newHolder();
   }

  private static abstract class InstanceHolder
   {
    private static final ProviderFactory INSTANCE = new ProviderFactory();

    static ProviderFactory getInstance()
     {
      return INSTANCE;
     }
   }
 }
