/*
 * OkHttp interceptor that sends the request again while the response status maps to the configured
 * ErrorCode. It retries up to retryCount extra times and returns the last response it received.
 */
package com.belnonex.evmelix.api.connection.retrofit;

import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryWithDelayInterceptor implements Interceptor {

    private int retryCount;
    private long delay;
    private ErrorCode errorCode;

    public RetryWithDelayInterceptor(int retryCount, int delay, ErrorCode errorCode) {
        this.retryCount = retryCount;
        this.delay = delay;
        this.errorCode = errorCode;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);
        int count = 0;
        while (requestShouldBeRetried(response) && count < retryCount) {
            try {
                // The first retry goes out at once and later ones wait delay seconds. With
                // retryCount 3 and delay 2, that means up to four calls and 4 s of sleep in total.
                if (count > 0) {
                    Thread.sleep(delay * 1000);
                }
                count++;
                // Each discarded response is closed before proceeding again so that its body and
                // connection are released.
                response.close();
                response = chain.proceed(request);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                break;
            }
        }
        return response;
    }

    private boolean requestShouldBeRetried(Response response){
        return errorCode.equals(ErrorCode.Companion.byCode(response.code()));
    }

}
