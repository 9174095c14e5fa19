/*
 * OkHttp interceptor that sends the same request again while the response code maps to the
 * configured ErrorCode, up to maxRetries extra attempts. It closes each discarded response before
 * retrying and returns the last response whatever its status.
 */
package app.network.errors;

import java.io.IOException;

import okhttp3.Interceptor;

import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import okhttp3.Request;
import okhttp3.Response;

public class CountRetryInterceptor implements Interceptor {
    private int maxRetries;
    private ErrorCode status;

    public CountRetryInterceptor(int maxRetries, ErrorCode status) {
        this.maxRetries = maxRetries;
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
        // With maxRetries 2 and a status that keeps matching, the request goes out three times in
        // all; a maxRetries of 0 or less sends it only once.
        while (matchesStatus(response) && attempts < maxRetries) {
            attempts++;
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }

}
