package common;

import android.content.Context;

import app.display2.ActionNotifier;
import com.belnonex.evmelix.utils.WebViewUtils;

/**
 * The ActionNotifier ServiceModule.createClock hands out: its users pass a page title and the
 * address of a page to show (the sign-up page, the encryption information, the backup plans), so
 * it shows that page as WebViewUtils does, in Custom Tabs or else in the in-app WebViewActivity.
 */
public class DefaultActionNotifier implements ActionNotifier {
    @Override
    public void sendMessage(Context context, String title, String actionMessage) {
        WebViewUtils.displayInCustomTabs(context, title, actionMessage);
    }
}
