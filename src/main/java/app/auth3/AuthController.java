/*
 * Runs an authorization code flow driven by the redirect URLs a web page visits. handleResponse
 * passes each URL to parseRedirect. URLs outside the configured callback prefix are ignored. A
 * callback URL either starts a token exchange or reports cancellation, failure or wrong access
 * level to the listener. The exchange goes through the TokenResolver off the main thread and ends
 * in setState, which replaces the shared AuthResult and notifies the listener. setListener should
 * be called before redirects arrive, or events go to the default EmptyAuthListener.
 */
package app.auth3;

import android.net.Uri;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import app.log.Log2;
import app.webview.LabelProvider;
import callback.UrlCallback;
import defaults.EmptyAuthListener;
import error.ErrorClassifier;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import session.AccountManager;

public class AuthController implements AuthContract {

    private static final String TAG = AuthController.class.getSimpleName();

    /**
     * Starts as NOT_AUTHORIZED with no token. setState replaces this object and never changes it,
     * because AuthResult fields are final, so a result returned by getState keeps its state and
     * token reference.
     */
    private AuthResult state = new AuthResult(AuthState.NOT_AUTHORIZED, null);
    /**
     * Never null: both the initial value and setListener use an EmptyAuthListener in place of
     * null, so the handle methods call it without checks.
     */
    private AuthListener callbacks = new EmptyAuthListener();

    private final LabelProvider config;
    private final TokenResolver tokenService;

    public AuthController(LabelProvider authenticationConfig, TokenResolver tokenService) {
        this.config = authenticationConfig;
        this.tokenService = tokenService;
    }

    /**
     * True when the state parameter is absent or equals the configured negative label, ignoring
     * case. For example, null passes, so a redirect that carries only a code is accepted.
     */
    private boolean isStateValid(String url) {
        return url == null || config.getNegativeLabel().equalsIgnoreCase(url);
    }

    /**
     * url must not be null, because startsWith is called on it. Example: a callback URL with
     * code=abc and no state parameter moves to AUTHORIZING and exchanges abc. One with no code and
     * error_description "authorization denied by resource owner" reports cancellation. Any other
     * callback URL without a code reports failure.
     */
    private void parseRedirect(String url) {
        if (!url.startsWith(config.getMessage()))
            return;
        Uri parsedUri = Uri.parse(url);
        String code = parsedUri.getQueryParameter(config.getSubtitle());
        String state = parsedUri.getQueryParameter(config.getTitle());
        String error = parsedUri.getQueryParameter("error_description");
        if (code != null) {
            // A code with a mismatched state is not exchanged; the listener only hears
            // onWrongAccessLevel, and the stored state is left as it was.
            if (isStateValid(state)) {
                // AUTHORIZING is published before the request starts, so the listener can show
                // loading while the exchange runs.
                updateState(AuthState.AUTHORIZING);
                exchangeCode(code);
            } else {
                handleWrongAccessLevel();
            }
        } else if (error != null && error.equalsIgnoreCase("authorization denied by resource owner")) {
            handleCancelled();
        } else {
            handleFailure();
        }
    }

    private void handleCancelled() {
        Log2.debug(TAG, "onAuthorizationCancelled");
        callbacks.onAuthorizationCancelled();
    }

    private void handleFailure() {
        Log2.debug(TAG, "onAuthorizationFailed");
        callbacks.onAuthorizationFailed();
    }

    private void exchangeCode(String code) {
        Log2.debug(TAG, "start loading accessToken");
        // Resolution subscribes on the io scheduler and delivers on the Android main thread, so
        // token results change state and call the listener there. The raw Consumers cast their
        // argument to TokenEntity or Throwable.
        tokenService.resolve(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                               public void handleToken(TokenEntity token) {
                                   notifyTokenReceived(AuthController.this, token);
                               }

                               @Override
                               public void accept(Object o) {
                                   handleToken((TokenEntity) o);
                               }
                           },
                        new Consumer() {
                            public void handleError(Throwable t) {
                                notifyTokenError(AuthController.this, t);
                            }

                            @Override
                            public void accept(Object o) {
                                handleError((Throwable) o);
                            }
                        });
    }

    static void notifyTokenError(AuthController instance, Throwable error) {
        instance.handleTokenError(error);
    }

    static void notifyTokenReceived(AuthController instance, TokenEntity token) {
        instance.handleTokenSuccess(token);
    }

    private void handleTokenError(Throwable error) {
        Log2.debug(TAG, "onGetAccessTokenError");
        // Errors that ErrorClassifier marks as authorization failures lead to AUTHORIZATION_FAILED
        // plus onTokenError. All other errors reset to NOT_AUTHORIZED plus onAuthorizationFailed.
        // In both branches the state change is announced before the error callback.
        if (new ErrorClassifier().isAuthorizationFailure(error)) {
            updateState(AuthState.AUTHORIZATION_FAILED);
            callbacks.onTokenError();
        } else {
            updateState(AuthState.NOT_AUTHORIZED);
            callbacks.onAuthorizationFailed();
        }
    }

    private void handleTokenSuccess(TokenEntity token) {
        setState(AuthState.AUTHORIZED, token);
    }

    private void handleWrongAccessLevel() {
        Log2.debug(TAG, "onWrongAccessLevelError");
        callbacks.onWrongAccessLevel();
    }

    /**
     * Every call creates a new result and notifies onStateChanged, even when the state itself did
     * not change.
     */
    private void setState(AuthState newState, TokenEntity token) {
        this.state = new AuthResult(newState, token);
        callbacks.onStateChanged(state);
    }

    /**
     * Carries the current token forward. For example, AUTHORIZED with token T followed by
     * updateState(NOT_AUTHORIZED) still holds T.
     */
    private void updateState(AuthState newState) {
        setState(newState, this.state.token);
    }

    @Override
    public AuthResult getState() {
        return state;
    }

    @Override
    public void setListener(AuthListener listener) {
        this.callbacks = listener != null ? listener : (new EmptyAuthListener());
    }

    @Override
    public void clearSession() {
        // Tears down the shared AccountManager session: it completes the account stream, cancels
        // the session and drops the handler. The controller's own state field is not reset here.
        AccountManager manager = AccountManager.getInstance();
        manager.getAccount().onComplete();
        manager.getSession().cancel();
        manager.setHandler(null);
    }

    @Override
    public void handleResponse(String url) {
        Log2.debug(TAG, "handleAuthorizationResponse");
        parseRedirect(url);
    }

    @Override
    public void deliverLogoutUrl(UrlCallback callback) {
        // Passes the URL built by the configuration's getPositiveLabel straight to the callback.
        callback.accept(config.getPositiveLabel());
    }
}
