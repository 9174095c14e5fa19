/*
 * Immutable value object holding seven account feature settings: share-link password, lifetime and
 * download limits, plus four on/off feature switches. It only stores and exposes values; equality,
 * hashing and the text form all compare or print every one of the seven fields, so two instances
 * built from the same arguments are interchangeable. All fields are primitives, which keeps the
 * Serializable contract simple.
 */
package app.model;

import java.io.Serializable;

public final class Features implements Serializable {
    private final boolean backupAndRestoreEnabled;
    private final boolean colaboraEnabled;
    private final boolean encryptionFeatureEnabled;
    private final boolean premiumAccount;
    private final int sharelinkDownloads;
    private final boolean sharelinkPassword;
    private final long sharelinkTimeToLive;

    /**
     * Parameter order differs from the field declaration order (share-link password first,
     * colabora last), so positional callers must follow this signature rather than the field list.
     */
    public Features(boolean sharelinkPassword, long sharelinkTimeToLive, int sharelinkDownloads, boolean backupAndRestoreEnabled, boolean encryptionFeatureEnabled, boolean premiumAccount, boolean colaboraEnabled) {
        this.sharelinkPassword = sharelinkPassword;
        this.sharelinkTimeToLive = sharelinkTimeToLive;
        this.sharelinkDownloads = sharelinkDownloads;
        this.backupAndRestoreEnabled = backupAndRestoreEnabled;
        this.encryptionFeatureEnabled = encryptionFeatureEnabled;
        this.premiumAccount = premiumAccount;
        this.colaboraEnabled = colaboraEnabled;
    }

    public final boolean getBackupAndRestoreEnabled() {
        return this.backupAndRestoreEnabled;
    }

    public final boolean getEncryptionFeatureEnabled() {
        return this.encryptionFeatureEnabled;
    }

    public final int getSharelinkDownloads() {
        return this.sharelinkDownloads;
    }

    public final boolean getSharelinkPassword() {
        return this.sharelinkPassword;
    }

    public final long getSharelinkTimeToLive() {
        return this.sharelinkTimeToLive;
    }

    /**
     * The class is final, so the instanceof check cannot admit a subclass with extra state, and
     * equality reduces to comparing all seven primitives.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Features)) {
            return false;
        }
        Features features = (Features) obj;
        return this.sharelinkPassword == features.sharelinkPassword && this.sharelinkTimeToLive == features.sharelinkTimeToLive && this.sharelinkDownloads == features.sharelinkDownloads && this.backupAndRestoreEnabled == features.backupAndRestoreEnabled && this.encryptionFeatureEnabled == features.encryptionFeatureEnabled && this.premiumAccount == features.premiumAccount && this.colaboraEnabled == features.colaboraEnabled;
    }

    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31, so the same values in a
        // different order hash differently; for example the result changes if sharelinkTimeToLive
        // and sharelinkDownloads swap values.
        return (((((((((((Boolean.hashCode(this.sharelinkPassword) * 31) + Long.hashCode(this.sharelinkTimeToLive)) * 31) + Integer.hashCode(this.sharelinkDownloads)) * 31) + Boolean.hashCode(this.backupAndRestoreEnabled)) * 31) + Boolean.hashCode(this.encryptionFeatureEnabled)) * 31) + Boolean.hashCode(this.premiumAccount)) * 31) + Boolean.hashCode(this.colaboraEnabled);
    }

    public String toString() {
        return "Features(sharelinkPassword=" + this.sharelinkPassword + ", sharelinkTimeToLive=" + this.sharelinkTimeToLive + ", sharelinkDownloads=" + this.sharelinkDownloads + ", backupAndRestoreEnabled=" + this.backupAndRestoreEnabled + ", encryptionFeatureEnabled=" + this.encryptionFeatureEnabled + ", premiumAccount=" + this.premiumAccount + ", colaboraEnabled=" + this.colaboraEnabled + ")";
    }
}
