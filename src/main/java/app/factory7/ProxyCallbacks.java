/*
 * Casts any object to ProxyFileDescriptorCallback, throwing ClassCastException when it is not one.
 */
package app.factory7;

import android.os.ProxyFileDescriptorCallback;

public abstract class ProxyCallbacks {
   public static ProxyFileDescriptorCallback asProxyCallback(Object delegate) {
      return (ProxyFileDescriptorCallback)delegate;
   }
}
