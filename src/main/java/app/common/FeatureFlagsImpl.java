package app.common;

import android.content.Context;

import app.util3.FeatureFlags;
import com.belnonex.evmelix.core.utils.RxConnectionInfo;
import com.belnonex.evmelix.utils.RxConnectionInfoImp;

import io.reactivex.rxjava3.core.Single;

/**
 * The FeatureFlags NetworkModule2 hands out: its users read the pair as the device's connections
 * (first: Wi-Fi, second: mobile internet; anyEnabled means the device is online). The connection
 * state comes from RxConnectionInfoImp, which fails when the device has no active network.
 */
public class FeatureFlagsImpl implements FeatureFlags {
    private final RxConnectionInfo connectionInfo;

    public FeatureFlagsImpl(Context context) {
        this.connectionInfo = new RxConnectionInfoImp(context);
    }

    @Override
    public Single<FlagPair> getFlags() {
        return Single.fromCallable(() -> connectionInfo.getConnectionInfo().blockingGet())
                .map(info -> new FlagPair(info.wifiEnabled(), info.mobileInternetEnabled()))
                .onErrorReturnItem(new FlagPair(false, false));
    }
}
