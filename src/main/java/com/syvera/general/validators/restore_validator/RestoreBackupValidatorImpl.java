/*
 * Decides whether a backup may be restored by chaining RxJava stages: battery level, internet,
 * device free space against the backup size, then Wi-Fi against the mobile-data permission. The
 * checks are Function fields that fail by throwing inside flatMap, which RxJava delivers as an
 * error signal ending the chain. backupCanBeRestored stores the size in a field that the
 * free-space stage reads later, so all calls on one instance share that field.
 */
package com.syvera.general.validators.restore_validator;

import com.syvera.general.BatteryLevelProvider;
import com.syvera.general.DeviceSpaceLoader;
import com.syvera.general.NetworkConnectionManager;
import com.belnonex.evmelix.backup.general.exceptions.LowBatteryLevelBackupException;
import com.belnonex.evmelix.backup.general.exceptions.LowDeviceSpaceBackupException;
import com.belnonex.evmelix.backup.general.exceptions.NoInternetAvailableBackupException;
import com.belnonex.evmelix.backup.general.exceptions.NoWifiAvailableBackupException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class RestoreBackupValidatorImpl implements RestoreBackupValidator {
  private static final int MIN_BATTERY_LEVEL = 30; // percentages

  private final NetworkConnectionManager networkConnectionManager;
  private final DeviceSpaceLoader deviceSpaceLoader;
  private final BatteryLevelProvider batteryLevelProvider;
  /**
   * Written by backupCanBeRestored and read only when the free-space stage runs at subscription
   * time.
   */
  private long totalBackupSize;

  private final Function<Boolean, Observable<Boolean>> checkInternetConnectionFunc = internetAvailable -> {
    if (!internetAvailable) {
      throw new NoInternetAvailableBackupException();
    }

    return Observable.just(true);
  };
  private final Function<Boolean, Observable<Boolean>> checkFreeDeviceSpace = new Function<Boolean, Observable<Boolean>>() {
    @Override
    public Observable<Boolean> apply(Boolean anotherParam) throws Exception {
      // The incoming Boolean is ignored; it only orders this query after the internet check.
      return deviceSpaceLoader
          .getDeviceFreeSpace()
          .flatMap(freeSpace -> {
            // Equal space also fails here, since the check is freeSpace <= totalBackupSize.
            if (freeSpace <= totalBackupSize) {
              throw new LowDeviceSpaceBackupException();
            }

            // Passes the Wi-Fi answer on unchanged; the stage built by
            // checkWifiNetworkAvailabilityFunc decides on it.
            return networkConnectionManager.isWifiNetworkAvailable();
          });
    }
  };
  private final Function<Integer, Observable<Boolean>> checkMinBatteryLevelFunc = level -> {
    // Inclusive bound: 30 passes, 29 throws.
    if (level < MIN_BATTERY_LEVEL) {
      throw new LowBatteryLevelBackupException();
    }

    return Observable.just(true);
  };

  public RestoreBackupValidatorImpl(NetworkConnectionManager networkConnectionManager,
                                    BatteryLevelProvider batteryLevelProvider,
                                    DeviceSpaceLoader deviceSpaceLoader) {
    this.networkConnectionManager = networkConnectionManager;
    this.deviceSpaceLoader = deviceSpaceLoader;
    this.batteryLevelProvider = batteryLevelProvider;
  }

  @Override
  public Observable<Boolean> backupCanBeRestored(boolean mobileDataAllowed, long totalBackupSize) {
    this.totalBackupSize = totalBackupSize;

    return batteryLevelProvider.getBatteryLevel()
        .flatMap(checkMinBatteryLevelFunc)
        .flatMap(ignored -> networkConnectionManager.isInternetConnectionAvailable())
        .flatMap(checkInternetConnectionFunc)
        .flatMap(checkFreeDeviceSpace)
        .flatMap(checkWifiNetworkAvailabilityFunc(mobileDataAllowed));
  }

  /**
   * Built per call because it captures mobileDataAllowed; no Wi-Fi fails only when mobile data is
   * also not allowed.
   */
  private Function<Boolean, Observable<Boolean>> checkWifiNetworkAvailabilityFunc(boolean mobileDataAllowed) {
    return wifiAvailable -> {
      if (!wifiAvailable && !mobileDataAllowed) {
        throw new NoWifiAvailableBackupException();
      } else {
        return Observable.just(true);
      }
    };
  }
}
