/*
 * Contract for handling an OkHttp call through its chain and returning a Response.
 */
package app.http;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface HttpInterceptor {
    Response intercept(Interceptor.Chain chain);
}
