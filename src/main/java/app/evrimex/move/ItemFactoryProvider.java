/*
 * Concrete ItemFactory that hands every buildItem call straight to an ItemBuilder, so each
 * repository gets dependencies fetched from the builder's Providers.
 */
package app.evrimex.move;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.enums.ConflictPolicy;
import app.result.Result;

public final class ItemFactoryProvider extends ItemFactory {
  private final ItemBuilder builder;

  ItemFactoryProvider(ItemBuilder provider) {
    this.builder = provider;
  }

  /**
   * Wraps one new instance in Dagger's InstanceFactory, so every get on the returned Provider
   * yields that same factory.
   */
  public static Provider create(ItemBuilder provider) {
    return InstanceFactory.create(new ItemFactoryProvider(provider));
  }

  @Override
  public EncryptedDirRepository buildItem(String name, Result actions,
                                          boolean dryRun, ConflictPolicy stop, ApiClientWrapper originSharedPrefs) {
    return builder.build(name, actions, dryRun, stop, originSharedPrefs);
  }
}
