/*
 * Supplies the five help rows to a HelpView on each start and turns a tapped row's action into a
 * view call.
 */
package app.help;

import com.belnonex.evmelix.R;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Arrays;

public class HelpPresenterImpl implements HelpPresenter {
    private final Context context;
    private final HelpView view;

    public HelpPresenterImpl(Context context, HelpView view) {
        // Keeps the application context rather than the one passed in, so the presenter does not
        // hold on to an Activity context.
        this.context = (new ContextWrapper(context)).getApplicationContext();
        this.view = view;
    }

    private String getString(int messageResId) {
        return this.context.getString(messageResId);
    }

    @Override
    public void onStart() {
        // Array order is display order. Only the version row has a non-empty subtitle, "1.16.0",
        // so it is the only row whose subtitle HelpAdapter shows. Rows with SEND_EMAIL or NOTHING
        // carry an empty detail, which they never read.
        this.view.setItems(Arrays.asList(new HelpItem[]{new HelpItem(HelpItemType.HELP, this.context.getString(R.string.help_title), "", this.getString(R.string.help_url), HelpAction.SHOW_WEB_VIEW), new HelpItem(HelpItemType.SEND_FEEDBACK, this.context.getString(R.string.send_feedback), "", "", HelpAction.SEND_EMAIL), new HelpItem(HelpItemType.OPEN_SOURCE_LICENSE, this.context.getString(R.string.open_source_licenses), "", this.getString(R.string.open_source_licenses_url), HelpAction.SHOW_WEB_VIEW), new HelpItem(HelpItemType.IMPRINT, this.context.getString(R.string.imprint), "", this.getString(R.string.imprint_url), HelpAction.SHOW_WEB_VIEW), new HelpItem(HelpItemType.APPLICATION_VERSION, this.context.getString(R.string.app_version), "1.16.0", "", HelpAction.NOTHING)}));
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onItemClicked(HelpItem item) {
        // NOTHING, used by the version row, reaches default and does nothing; SEND_EMAIL takes its
        // address and subject from string resources, not from the item.
        switch (item.action) {
            case SHOW_WEB_VIEW:
                this.view.showWebPage(item.title, item.detail);
                break;
            case SEND_EMAIL:
                this.view.sendEmail(this.getString(R.string.feedback_email), this.getString(R.string.feedback_subject));
                break;
            default:
                break;
        }
    }
}
