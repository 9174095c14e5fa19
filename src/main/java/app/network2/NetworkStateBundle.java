/*
 * Immutable value holding four network flags: online, Wi-Fi available, mobile available, and
 * whether the network was offline before. equals, hashCode and toString cover the same four
 * fields, so bundles with equal flags compare equal and hash alike.
 */
package app.network2;

public final class NetworkStateBundle {
  private final boolean online;

  private final boolean wifiAvailable;

  private final boolean mobileAvailable;

  private final boolean wasOfflineBefore;

  public NetworkStateBundle(boolean online, boolean wifiAvailable,
      boolean mobileAvailable, boolean wasOfflineBefore) {

    this.online = online;
    this.wifiAvailable = wifiAvailable;
    this.mobileAvailable = mobileAvailable;
    this.wasOfflineBefore = wasOfflineBefore;
  }

  public final boolean isMobileAvailable() {
    return this.mobileAvailable;
  }

  public final boolean isOnline() {
    return this.online;
  }

  public final boolean isWasOfflineBefore() {
    return this.wasOfflineBefore;
  }

  public final boolean isWifiAvailable() {
    return this.wifiAvailable;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // The class is final, so this instanceof check keeps equals symmetric; a null argument fails
    // it and returns false.
    if (!(other instanceof NetworkStateBundle)) {
      return false;
    }
    NetworkStateBundle that = (NetworkStateBundle) other;
    if (this.online != that.online) {
      return false;
    }
    if (this.wifiAvailable != that.wifiAvailable) {
      return false;
    }
    if (this.mobileAvailable != that.mobileAvailable) {
      return false;
    }
    return this.wasOfflineBefore == that.wasOfflineBefore;
  }

  @Override
  public int hashCode() {
    // Folds the four flags with multiplier 31 using Boolean.hashCode, which gives 1231 for true
    // and 1237 for false. With all four false this is ((1237*31+1237)*31+1237)*31+1237 = 38079808.
    return ((((Boolean.hashCode(this.online) * 31
    		+ Boolean.hashCode(this.wifiAvailable)) * 31
    		+ Boolean.hashCode(this.mobileAvailable)) * 31
    		+ Boolean.hashCode(this.wasOfflineBefore)));
  }

  @Override
  public String toString() {
    return "NetworkStateBundle(online=" + this.online
        + ", wifiAvailable=" + this.wifiAvailable + ", mobileAvailable="
        + this.mobileAvailable + ", wasOfflineBefore=" + this.wasOfflineBefore
        + ")";
  }
}
