/*
 * Presenter that builds the fixed help list and decides what a click does. On start it gives the
 * view five rows, with titles and urls taken from string resources. On a click, SHOW_WEB_VIEW rows
 * open their url with the row title, and SEND_EMAIL reads the recipient and subject from resources
 * and asks the view to compose mail. Rows marked NOTHING do nothing.
 */
package com.belnonex.evmelix.views.help_and_feedback;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;

import com.belnonex.evmelix.R;

import java.util.Arrays;

public class HelpAndFeedBackPresenter implements HelpAndFeedBack.Presenter {

    private final HelpAndFeedBack.View view;
    private final Context context;

    public HelpAndFeedBackPresenter(@NonNull Context context, @NonNull HelpAndFeedBack.View view) {
        // Keeps the application context, so the presenter holds no reference to the view's own
        // context.
        this.context = new ContextWrapper(context).getApplicationContext();
        this.view = view;
    }

    @Override
    public void onViewStarted() {

        // Rebuilt on every start, in a fixed order. Only the version row has a subtitle, and the
        // feedback and version rows have empty urls.
        view.setItems(Arrays.asList(
                new HelpAndFeedBackInfo(
                        HelpAndFeedBackItem.HELP,
                        context.getString(R.string.help_and_contact),
                        "",
                        getString(R.string.config_key_url_help),
                        HelpAndFeedbackItemAction.SHOW_WEB_VIEW),
                new HelpAndFeedBackInfo(
                        HelpAndFeedBackItem.SEND_FEEDBACK,
                        context.getString(R.string.feedback_title),
                        "",
                        "",
                        HelpAndFeedbackItemAction.SEND_EMAIL),
                new HelpAndFeedBackInfo(
                        HelpAndFeedBackItem.OPEN_SOURCE_LICENSE,
                        context.getString(R.string.open_source_licence_title),
                        "",
                        getString(R.string.config_key_url_licence),
                        HelpAndFeedbackItemAction.SHOW_WEB_VIEW),
                new HelpAndFeedBackInfo(
                        HelpAndFeedBackItem.IMPRINT,
                        context.getString(R.string.imprint_title),
                        "",
                        getString(R.string.config_key_url_imprint),
                        HelpAndFeedbackItemAction.SHOW_WEB_VIEW),
                new HelpAndFeedBackInfo(
                        HelpAndFeedBackItem.APPLICATION_VERSION,
                        context.getString(R.string.app_version_title),
                        "1.8.0",
                        "",
                        HelpAndFeedbackItemAction.NOTHING)
        ));
    }

    /**
     * No subscriptions are held, so stopping has nothing to release.
     */
    @Override
    public void onViewStopped() {

    }

    @Override
    public void onItemClicked(HelpAndFeedBackInfo info) {
        // Actions without a case, such as NOTHING on the version row, fall through with no effect.
        switch (info.action) {
            case SHOW_WEB_VIEW:
                view.showWebView(info.title, info.url);
                break;
            case SEND_EMAIL:
                // Recipient and subject are looked up at click time, not stored in the row.
                view.sendEmail(
                        getString(R.string.config_key_help_and_feedback_mail_to),
                        getString(R.string.config_key_help_and_feedback_mail_subject));
                break;
        }
    }

    private String getString(int res) {
        return context.getString(res);
    }
}
