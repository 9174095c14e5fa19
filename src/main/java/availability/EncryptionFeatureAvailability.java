package availability;

import io.reactivex.rxjava3.core.Single;

/**
 * Whether encryption may be used by the account; feature.NetworkGatedFeature answers it. The
 * other method names are the ones callers use for the same question.
 */
public interface EncryptionFeatureAvailability {

    Single<Boolean> availability();

    default Single<Boolean> available() {
        return availability();
    }

    default Single<Boolean> isAvailable() {
        return availability();
    }

    default Single<Boolean> checkAvailability() {
        return availability();
    }
}
