package app.network3;

import android.net.NetworkInfo;
import qq.m_2;

/**
 * Maps Android network info to a state object.
 */
public interface NetworkInfoMapper2 {
    m_2 mapNetworkInfo(NetworkInfo info);
}
