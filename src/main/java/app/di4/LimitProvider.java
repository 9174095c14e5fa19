/*
 * Turns LimitKey entry counts into Integer limits by summing two counts and passing the sum, with
 * a factor, to CacheSizeCalculator.sizeForSlots.
 */
package app.di4;

import app.cache6.CacheSizeCalculator;

public class LimitProvider {
  Integer uploadFolderLimit(CacheSizeCalculator calculator) {
    // 72 + 2400 = 2472 slots, with a factor of 0.1.
    return calculator.sizeForSlots(LimitKey.AUTO_UPLOAD_FOLDER.value + LimitKey.AUTO_UPLOAD_RESPOND.value, 0.1f);
  }

  Integer fileInfoLimit(CacheSizeCalculator calculator) {
    // 250 + 5000 = 5250 slots, with a factor of 3 × 1f = 3.0.
    return calculator.sizeForSlots(LimitKey.FILE_INFO.value + LimitKey.QUICK_TOUR_RESPOND.value, 3 * 1f);
  }

  // Expected entry counts used to size the caches
  enum LimitKey {
    FILE_INFO(250),
    /**
     * FILE_INFO is declared earlier and is already built at this point, so this value is 250 × 20
     * = 5000; moving FILE_INFO below this constant would break that.
     */
    QUICK_TOUR_RESPOND(FILE_INFO.value * 20),
    AUTO_UPLOAD_FOLDER(72),
    AUTO_UPLOAD_RESPOND(2400);

    final int value;

    LimitKey(int value) {
      this.value = value;
    }
  }
}
