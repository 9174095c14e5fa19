/*
 * OkHttp interceptor that sends a request again while its code maps to the configured ErrorCode,
 * waiting between retries. The sleep blocks the calling thread. An interrupt stops the retries,
 * restores the thread's interrupt flag and returns the latest response.
 */
package app.network.errors;

import java.io.IOException;

import okhttp3.Interceptor;

import app.log.Log2;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import okhttp3.Request;
import okhttp3.Response;

public class DelayedRetryInterceptor implements Interceptor {
    private int maxRetries;
    private long delaySeconds;
    private ErrorCode status;

    public DelayedRetryInterceptor(int maxRetries, int delaySeconds, ErrorCode status) {
        this.maxRetries = maxRetries;
        this.delaySeconds = delaySeconds;
        this.status = status;
    }

    private boolean matchesStatus(Response response) {
        return status.equals(ErrorCode.byCode(response.code()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int attempts = 0;
        // With maxRetries 3 and delaySeconds 2, the retries go out about 0, 2 and 4 seconds after
        // the first response, so at most four requests are sent.
        while (matchesStatus(response) && attempts < maxRetries) {
            try {
                // The first retry runs at once, later ones wait delaySeconds
                if (attempts > 0) {
                    // delaySeconds is a long, so the multiplication by 1000 is done in long
                    // arithmetic and cannot overflow int.
                    Thread.sleep(delaySeconds * 1000);
                }
                attempts++;
                // The old response is closed before the next proceed because its reference is then
                // overwritten.
                response.close();
                response = chain.proceed(request);
            } catch (InterruptedException e) {
                Log2.errorWithException(getClass().getSimpleName(), e);
                Thread.currentThread().interrupt();
                break;
            }
        }
        return response;
    }

}
