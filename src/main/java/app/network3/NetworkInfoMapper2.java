/*
 * Contract turning an Android NetworkInfo into a Maybe result, which may be empty.
 */
package app.network3;

import android.net.NetworkInfo;
import io.reactivex.rxjava3.core.Maybe;

public interface NetworkInfoMapper2 {
    Maybe mapNetworkInfo(NetworkInfo info);
}
