/*
 * MVP contract for the help-and-feedback screen. The View shows the list and can launch email or a
 * web page; the Presenter reacts to start, stop and item clicks.
 */
package com.belnonex.evmelix.views.help_and_feedback;

import androidx.annotation.NonNull;

import java.util.List;

public interface HelpAndFeedBack {

    interface View {
        void setItems(List<HelpAndFeedBackInfo> helpAndFeedBackInfo);

        void sendEmail(@NonNull String emailTo, @NonNull String emailSubject);

        void showWebView(@NonNull String title, @NonNull String url);
    }

    interface Presenter {
        void onViewStarted();

        void onViewStopped();

        void onItemClicked(HelpAndFeedBackInfo helpAndFeedBackInfo);
    }
}
