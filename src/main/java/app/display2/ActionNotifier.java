/*
 * Contract to send a titled action message using a given Context.
 */
package app.display2;

import android.content.Context;

public interface ActionNotifier {
    void sendMessage(Context context, String title, String actionMessage);
}
