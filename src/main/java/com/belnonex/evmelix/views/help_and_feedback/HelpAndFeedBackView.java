/*
 * Navigation leaf view that shows the help list and carries out its actions. The constructor
 * injects dependencies, then checks that the container is both a BaseSpyableActivity and a
 * HelpAndFeedBackContainer, inflates the layout and creates the presenter. On start it tells the
 * container the content changed, has the presenter fill the list, and registers the upload message
 * manager. On stop it reverses those steps. A row click goes first to the presenter, which may
 * call showWebView or sendEmail back on this view, and then to the event tracker.
 */
package com.belnonex.evmelix.views.help_and_feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.view.LeafNavigationView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.InterfaceNotImplementedException;
import com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view.NavigateBackClickListener;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.utils.WebViewUtils;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import java.util.List;

import javax.inject.Inject;

public class HelpAndFeedBackView extends LeafNavigationView implements NavigateBackClickListener, HelpAndFeedBack.View {

    private HelpAndFeedBackContainer helpAndFeedBackContainer;
    private HelpAndFeedBack.Presenter presenter;
    private RecyclerView recyclerView;
    /**
     * The lambda reads helpAndFeedBackContainer when it runs, so it can be created before
     * initContainer assigns that field.
     */
    private final Action onUploadNotificationClickAction = () -> helpAndFeedBackContainer.showUploadScreen();
    private BaseSpyableActivity activity;
    @SnackBarMessage
    @Inject
    MessageBuilderFactory messageBuilderFactory;
    @Inject
    UploadMessageManager uploadMessageManager;
    @Inject
    FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;
    @Inject
    HelpAndFeedBackViewEventTracker eventTracker;

    /**
     * Presenter handling runs before tracking. A failure in the action therefore skips the
     * tracking call.
     */
    private final ParamAction<HelpAndFeedBackInfo> onItemClickedAction = new ParamAction<HelpAndFeedBackInfo>() {
        @Override
        public void execute(HelpAndFeedBackInfo helpAndFeedBackInfo) {
            presenter.onItemClicked(helpAndFeedBackInfo);
            eventTracker.onItemClicked(helpAndFeedBackInfo);
        }
    };

    public HelpAndFeedBackView(Context context, Object headerLabelLabel, NavigationViewContainer container, NavigationView parent) {
        super(context, headerLabelLabel, container, parent);
        // Must run before init and doOnStart, because both rely on injected fields.
        AppComponent.from(context).inject(this);

        initContainer();
        init();
    }

    private void initContainer() {
        // The container must be both an activity and a HelpAndFeedBackContainer. If either is
        // missing, construction fails with InterfaceNotImplementedException.
        if (!(getContainer() instanceof BaseSpyableActivity))
            throw new InterfaceNotImplementedException(getContainer(), BaseSpyableActivity.class);
        activity = (BaseSpyableActivity) getContainer();

        if (!(getContainer() instanceof HelpAndFeedBackContainer)) {
            throw new InterfaceNotImplementedException(getContainer(), HelpAndFeedBackContainer.class);
        }
        helpAndFeedBackContainer = (HelpAndFeedBackContainer) getContainer();
    }

    private void init() {
        // Inflates the layout into this view, so findViewById below searches its children.
        inflate(getContext(), R.layout.view_help_and_feed_back, this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Created after inflation, so setItems can already reach recyclerView when doOnStart calls
        // the presenter.
        presenter = new HelpAndFeedBackPresenter(getContext(), this);
    }

    @Override
    protected void doOnStart() {
        super.doOnStart();
        // The container is told before the list is filled.
        helpAndFeedBackContainer.onHelpAndFeedBackContentChanged();

        presenter.onViewStarted();
        // Subscribing on every start is paired with unsubscribing on every stop, which keeps the
        // listener from being added twice.
        subscribeOnMessageManager();
    }

    @Override
    protected void doOnStop() {
        // Teardown runs before super, the reverse of the start order.
        presenter.onViewStopped();
        unsubscribeFromMessageManager();
        super.doOnStop();
    }

    private void subscribeOnMessageManager() {
        // Binds the message manager to this activity and upload click; both are released in
        // unsubscribeFromMessageManager.
        uploadMessageManager.setActivity(activity);
        uploadMessageManager.setOnUploadClickAction(onUploadNotificationClickAction);
        // The loading model supplies the progress service, and the manager is added as its
        // listener.
        filesLoadingModel.execute(new ParamAction<ProgressDisplayViewService>() {
            @Override
            public void execute(ProgressDisplayViewService progressDisplayViewService) {
                progressDisplayViewService.addListener(uploadMessageManager);
            }
        });
    }

    private void unsubscribeFromMessageManager() {
        uploadMessageManager.releaseActivity();
        uploadMessageManager.releaseOnUploadClickAction();
        // Removes the same manager instance that was added, so progress events stop reaching it.
        filesLoadingModel.execute(new ParamAction<ProgressDisplayViewService>() {
            @Override
            public void execute(ProgressDisplayViewService progressDisplayViewService) {
                progressDisplayViewService.removeListener(uploadMessageManager);
            }
        });
    }

    @Override
    public boolean onNavigateBackClicked() {
        helpAndFeedBackContainer.onHelpAndFeedBackNavigateBack();
        // Delegates to the container and always reports the click as handled.
        return true;
    }

    @Override
    public void setItems(List<HelpAndFeedBackInfo> helpAndFeedBackInfo) {
        // A new adapter is set on each call, replacing the previous rows.
        recyclerView.setAdapter(new HelpAndFeedBackAdapter(helpAndFeedBackInfo, onItemClickedAction));
    }

    @Override
    public void showWebView(@NonNull String title, @NonNull String url) {
        WebViewUtils.displayInCustomTabs(getContext(), title, url);
    }

    @Override
    public void sendEmail(@NonNull String emailTo, @NonNull String emailSubject) {
        // ACTION_SENDTO with a bare mailto: data Uri limits matching activities to email apps; the
        // recipient goes in EXTRA_EMAIL.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailTo});
        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);

        // If no app resolves the intent, a snackbar message is shown instead of starting an
        // activity that would fail.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(intent);
        } else {
            messageBuilderFactory.create()
                    .setText(getContext().getString(R.string.no_installed_email_apps))
                    .build(getContext())
                    .show();
        }
    }
}
