/*
 * Builds an EncryptionKeyModel from an encryption manager, a user gateway and a
 * feature-availability source. create only stores the three providers, so nothing is resolved
 * until get runs. get resolves all three and passes them to newInstance, which calls the model
 * constructor in the same order.
 */
package com.belnonex.evmelix.encryption.encryption_key;

import com.belnonex.evmelix.api.bll.user.UserMeGateway;
import com.belnonex.evmelix.core.api.dal.User;
import com.belnonex.evmelix.core.utils.availability.RxAvailability;
import com.belnonex.evmelix.manager.EncryptionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptionKeyModel_Factory implements Factory<EncryptionKeyModel> {
  private final Provider<EncryptionManager> encryptionManagerProvider;

  private final Provider<UserMeGateway<User>> userGatewayProvider;

  private final Provider<RxAvailability> encryptionFeatureAvailabilityProvider;

  public EncryptionKeyModel_Factory(Provider<EncryptionManager> encryptionManagerProvider,
      Provider<UserMeGateway<User>> userGatewayProvider,
      Provider<RxAvailability> encryptionFeatureAvailabilityProvider) {
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.userGatewayProvider = userGatewayProvider;
    this.encryptionFeatureAvailabilityProvider = encryptionFeatureAvailabilityProvider;
  }

  /**
   * Every call builds a new model from freshly resolved dependencies. Any sharing of models has to
   * come from the scope that wraps this factory.
   */
  @Override
  public EncryptionKeyModel get() {
    return newInstance(encryptionManagerProvider.get(), userGatewayProvider.get(), encryptionFeatureAvailabilityProvider.get());
  }

  public static EncryptionKeyModel_Factory create(
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<UserMeGateway<User>> userGatewayProvider,
      Provider<RxAvailability> encryptionFeatureAvailabilityProvider) {
    return new EncryptionKeyModel_Factory(encryptionManagerProvider, userGatewayProvider, encryptionFeatureAvailabilityProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a model without providers. The
   * argument order must match the constructor's.
   */
  public static EncryptionKeyModel newInstance(EncryptionManager encryptionManager,
      UserMeGateway<User> userGateway, RxAvailability encryptionFeatureAvailability) {
    return new EncryptionKeyModel(encryptionManager, userGateway, encryptionFeatureAvailability);
  }
}
