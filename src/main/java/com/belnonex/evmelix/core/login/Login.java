/*
 * Groups the three contracts of the login screen's model-view-presenter split. The model starts
 * authorization by handing a login URL to a callback, inspects the URLs the web page loads, keeps
 * an immutable snapshot of authorization state and token, and reports changes and failures to one
 * listener. The presenter receives page and URL events from the view and drives it back through
 * show, hide, load and result calls.
 */
package com.belnonex.evmelix.core.login;

import com.sellalin.zuzik.navigationview.core.interfaces.ParamAction;
import com.belnonex.evmelix.core.api.dal.TokenEntity;

public interface Login {

    interface Model {

        void setListener(Listener listener);

        void startAuthorization(ParamAction<String> loadUrlAction);

        void handleAuthorizationResponse(String responseUrl);

        ModelState state();

        /**
         * Immutable pair of authorization state and token; the token is null in LoginModel's
         * starting snapshot and until a token has been loaded.
         */
        class ModelState {
            final AuthorizationState state;
            final TokenEntity tokenEntity;

            ModelState(AuthorizationState state, TokenEntity tokenEntity) {
                this.state = state;
                this.tokenEntity = tokenEntity;
            }
        }

        interface Listener {

            void onUpdate(ModelState modelState);

            void onAuthorizationFailed();

            void onAuthorizationFailedNotAuthorized();

            void onAuthorizationFailedNoLongerAuthorized();

            void onWrongAccessLevelError();

            void onAuthorizationCancelled();
        }

    }

    interface Presenter {

        void onCreate();

        void onDestroy();

        void onPageStarted();

        void onPageFinished();

        void onShouldOverrideUrlLoading(String url);

        void onReload();
    }

    interface View {

        void showProgress();

        void hideProgress();

        void showSplashView();

        void hideSplashView();

        void clearWebViewData();

        void authorizedSuccessfully(TokenEntity tokenEntity);

        void reload();

        void loadUrl(String url);

        void onWrongAccessLevelError();

        void onAuthorizationFailed();

        void onAuthorizationFailedNotAuthorized();

        void onAuthorizationFailedNoLongerAuthorized();

        void onAuthorizationCancelled();
    }

}
