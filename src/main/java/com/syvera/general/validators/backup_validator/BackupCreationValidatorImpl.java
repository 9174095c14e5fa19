/*
 * Decides whether a backup may start by chaining five checks as RxJava Observables: battery level,
 * network, whether anything changed, free space on the account and free space on the device. The
 * three sizes come from BackupCalculator once, before any check runs, and are captured by the
 * later stages. Each stage is a flatMap on the previous one, so it is subscribed only after the
 * previous stage emits true. The first failing check ends the stream with its own exception type,
 * which is how callers tell the reasons apart, and later stages never run.
 */
package com.syvera.general.validators.backup_validator;

import com.syvera.general.AccountSpaceLoader;
import com.syvera.general.BatteryLevelProvider;
import com.syvera.general.DeviceSpaceLoader;
import com.syvera.general.NetworkConnectionManager;
import com.belnonex.evmelix.backup.general.exceptions.AlreadyUpToDateBackupException;
import com.belnonex.evmelix.backup.general.exceptions.LowAccountStorageBackupException;
import com.belnonex.evmelix.backup.general.exceptions.LowBatteryLevelBackupException;
import com.belnonex.evmelix.backup.general.exceptions.LowDeviceSpaceBackupException;
import com.belnonex.evmelix.backup.general.exceptions.NoInternetAvailableBackupException;
import com.belnonex.evmelix.backup.general.exceptions.NoWifiAvailableBackupException;
import com.syvera.utils.BackupCalculator;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;

import io.reactivex.Observable;

public class BackupCreationValidatorImpl implements BackupCreationValidator {
  /**
   * Inclusive lower bound compared with the raw value from BatteryLevelProvider: a level of 30
   * passes, 29 fails.
   */
  private static final int MIN_BATTERY_LEVEL = 30; // percentages

  private final AccountSpaceLoader accountSpaceLoader;
  private final DeviceSpaceLoader deviceSpaceLoader;
  private final BatteryLevelProvider batteryLevelProvider;
  private final NetworkConnectionManager networkConnectionManager;
  private final BackupCalculator backupCalculator;

  public BackupCreationValidatorImpl(AccountSpaceLoader accountSpaceLoader,
                                     DeviceSpaceLoader deviceSpaceLoader,
                                     BatteryLevelProvider batteryLevelProvider,
                                     NetworkConnectionManager networkConnectionManager,
                                     BackupCalculator backupCalculator) {
    this.accountSpaceLoader = accountSpaceLoader;
    this.deviceSpaceLoader = deviceSpaceLoader;
    this.batteryLevelProvider = batteryLevelProvider;
    this.networkConnectionManager = networkConnectionManager;
    this.backupCalculator = backupCalculator;
  }

  @Override
  public Observable<Boolean> backupCanBeCreated(boolean mobileDataAllowed, Backup backup,
                                                BackupSettings backupSettings) {
    // Sizes are computed when this method is called rather than on subscription, so every
    // subscription to the returned Observable reuses these numbers.
    final long totalSizeToBackup = backupCalculator.getTotalSizeToBackup(backup.previewInfo, backupSettings);
    final long totalSizeToRemove = backupCalculator.getTotalSizeToRemove(backup.previewInfo);
    // Only the largest single file size is later checked against device space, while the account
    // check uses the total size.
    final long maxFileSizeToBackup = backupCalculator.getMaxFileSizeToBackup(backup.previewInfo, backupSettings);

    // A failure at any stage stops the chain, so the account and device space loaders are never
    // queried once the battery, network or relevance check fails.
    return checkBatteryLevel()
        .flatMap(ignored -> checkNetworkConnection(mobileDataAllowed))
        .flatMap(ignored -> checkBackupRelevance(totalSizeToBackup, totalSizeToRemove))
        .flatMap(ignored -> checkAccountFreeSpace(totalSizeToBackup))
        .flatMap(ignored -> checkDeviceFreeSpace(maxFileSizeToBackup));
  }

  private Observable<Boolean> checkBatteryLevel() {
    return batteryLevelProvider.getBatteryLevel()
        .flatMap(level -> {
          if (level >= MIN_BATTERY_LEVEL) {
            return Observable.just(true);
          } else {
            return Observable.error(new LowBatteryLevelBackupException());
          }
        });
  }

  private Observable<Boolean> checkNetworkConnection(boolean mobileDataAllowed) {
    // No internet fails with NoInternetAvailableBackupException whatever mobileDataAllowed is;
    // only then does the Wi-Fi answer decide.
    return networkConnectionManager.isInternetConnectionAvailable()
        .flatMap(available -> {
          if (available) {
            // Wi-Fi is queried only after internet is confirmed, and its Boolean flows into the
            // next flatMap.
            return networkConnectionManager.isWifiNetworkAvailable();
          } else {
            return Observable.error(new NoInternetAvailableBackupException());
          }
        })
        .flatMap(available -> {
          // Example: internet up, Wi-Fi down and mobileDataAllowed false gives
          // NoWifiAvailableBackupException; the same with mobileDataAllowed true passes.
          if (!available && !mobileDataAllowed) {
            return Observable.error(new NoWifiAvailableBackupException());
          } else {
            return Observable.just(true);
          }
        });
  }

  private Observable<Boolean> checkBackupRelevance(long totalSizeToBackup, long totalSizeToRemove) {
    // Fails only when both sizes are zero or less; 0 to back up but 5 to remove still passes, so a
    // backup that only removes data proceeds.
    if (totalSizeToBackup <= 0 && totalSizeToRemove <= 0) {
      return Observable.error(new AlreadyUpToDateBackupException());
    } else {
      return Observable.just(true);
    }
  }

  private Observable<Boolean> checkAccountFreeSpace(long totalSizeToBackup) {
    return accountSpaceLoader
        .getFreeSpace()
        .flatMap(freeSpaceOnAccount -> {
          // Strictly greater: free space equal to the size, such as 100 against 100, is rejected.
          if (freeSpaceOnAccount > totalSizeToBackup) {
            return Observable.just(true);
          } else {
            return Observable.error(new LowAccountStorageBackupException());
          }
        });
  }

  /**
   * Called with maxFileSizeToBackup, the largest single file, not the total size; free space must
   * exceed it strictly.
   */
  private Observable<Boolean> checkDeviceFreeSpace(long totalSizeToBackup) {
    return deviceSpaceLoader.getDeviceFreeSpace()
        .flatMap(freeSpaceOnDevice -> {
          if (freeSpaceOnDevice > totalSizeToBackup) {
            return Observable.just(true);
          } else {
            return Observable.error(new LowDeviceSpaceBackupException());
          }
        });
  }
}
