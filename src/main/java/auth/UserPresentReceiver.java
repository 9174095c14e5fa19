package auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.auth3.AuthWebView;

/**
 * When the user unlocks the device (USER_PRESENT), resumes the login view so it checks its state
 * again.
 */
public class UserPresentReceiver extends BroadcastReceiver {

    private final AuthWebView loginView;

    public UserPresentReceiver(AuthWebView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            loginView.resume();
        }
    }
}
