/*
 * Hosts the help screen as a leaf navigation view: it lists help rows, opens web pages or a mail
 * app for them, and follows upload progress while started. The constructor injects dependencies,
 * checks that the container implements BaseSpyableActivity and HelpScreen, then inflates the list
 * and creates a HelpPresenterImpl. On start, the presenter supplies the rows through setItems.
 * Each tap goes first to the presenter, which carries out the action, then to HelpController,
 * which dispatches the matching command. Start binds the progress tracker and the service
 * listener, and stop unbinds them.
 */
package app.help;

import com.belnonex.evmelix.R;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.builder.RequestBuilderProvider;
import app.di2.AppComponent;
import app.display2.ActionNotifier;
import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;
import app.service2.ServiceRequester;
import app.upload5.UploadMessageManager;
import com.belnonex.evmelix.domain.exception.InterfaceNotImplementedException;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import com.dorrero.develop.navigationview.core.view.LeafNavigationView;
import back.BackHandler;
import flags.Flag;
import localization.BaseSpyableActivity;

import java.util.List;

import navigation.ViewContainer;

public class HelpNavigationView extends LeafNavigationView implements Flag, HelpView, BackHandler {
    /**
     * These fields are package-private so HelpViewInjector can assign them; the lifecycle and
     * action methods read them without checks, so injection must happen first.
     */
    RequestBuilderProvider toaster;
    HelpController helpController;
    UploadMessageManager progressTracker;
    ServiceRequester serviceProvider;
    ActionNotifier webLauncher;
    private final Releasable releasable;
    private RecyclerView recyclerView;
    private HelpPresenter presenter;
    private BaseSpyableActivity container2;
    private HelpScreen screen;
    /**
     * Created by a field initializer, so it exists before the constructor body runs; it reads
     * presenter and helpController only when a row is tapped, after both have been set.
     */
    private final ValueConsumer itemClickListener = new ValueConsumer() {
        public void handleItem(HelpItem item) {
            HelpNavigationView.this.presenter.onItemClicked(item);
            HelpNavigationView.this.helpController.navigateTo(item);
        }

        @Override
        public void accept(Object item) {

            handleItem((HelpItem) item);
        }
    };

    public HelpNavigationView(Context context, Object id, ViewContainer container, NavigationView routing) {
        super(context, id, container, routing);
        // Registered on the progress tracker in bindServices and cleared in unbindServices; when
        // the tracker releases, screen.onComplete is called.
        this.releasable = new Releasable() {
            @Override
            public void release() {
                HelpNavigationView.this.screen.onComplete();
            }
        };
        // Injection fills the fields that onViewStart and the click handler use. resolveContainer
        // runs before any lifecycle callback so that screen is set before the releasable or
        // onViewStart reads it.
        AppComponent.from(context).injectHelpNavigationView(this);
        this.resolveContainer();
        this.initViews();
    }

    private void initViews() {
        inflate(this.getContext(), R.layout.view_help, this);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.help_list);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.presenter = new HelpPresenterImpl(this.getContext(), this);
    }

    private void resolveContainer() {
        // Throws InterfaceNotImplementedException at construction when the container lacks either
        // interface, rather than failing later on a cast.
        if (!(this.getContainer() instanceof BaseSpyableActivity)) {
            throw new InterfaceNotImplementedException(this.getContainer(), BaseSpyableActivity.class);
        } else {
            this.container2 = (BaseSpyableActivity) this.getContext();
            if (!(this.getContainer() instanceof HelpScreen)) {
                throw new InterfaceNotImplementedException(this.getContainer(), HelpScreen.class);
            } else {
                this.screen = (HelpScreen) this.getContainer();
            }
        }
    }

    private void bindServices() {
        this.progressTracker.attach(this.container2);
        // attach, setReleaseListener and addListener here are undone one by one by detach,
        // clearReleaseListener and removeListener in unbindServices; keep the two methods matched
        // so each start is balanced by a stop.
        this.progressTracker.setReleaseListener(this.releasable);
        this.serviceProvider.withService(new ValueConsumer() {
            public void addProgressListener(ProgressDisplayViewService service) {
                service.addListener(HelpNavigationView.this.progressTracker);
            }

            @Override
            public void accept(Object service) {

                addProgressListener((ProgressDisplayViewService) service);
            }
        });
    }

    private void unbindServices() {
        this.progressTracker.detach();
        this.progressTracker.clearReleaseListener();
        this.serviceProvider.withService(new ValueConsumer() {
            public void removeProgressListener(ProgressDisplayViewService service) {
                service.removeListener(HelpNavigationView.this.progressTracker);
            }

            @Override
            public void accept(Object service) {

                removeProgressListener((ProgressDisplayViewService) service);
            }
        });
    }

    @Override
    public void showWebPage(String title, String url) {
        this.webLauncher.sendMessage(this.getContext(), title, url);
    }

    /**
     * The back key reaches the tab through BackHandler; it is answered by isActive.
     */
    @Override
    public boolean handleBack() {
        // Back is always consumed here, because isActive returns true after sending the
        // about-dialog command and asking the screen for the license.
        return isActive();
    }

    @Override
    public boolean isActive() {
        this.helpController.showAboutDialog();
        this.screen.onLicenseRequested();
        return true;
    }

    @Override
    public void sendEmail(String emailAddress, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI only resolves to apps that handle email; the
        // recipient and subject travel as extras.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // resolveActivity returns null when no app can handle the intent, and startActivity would
        // then throw ActivityNotFoundException, so a no_mail_app toast is shown instead.
        if (intent.resolveActivity(this.getContext().getPackageManager()) != null) {
            this.getContext().startActivity(intent);
        } else {
            this.toaster.create().text(this.getContext().getString(R.string.no_mail_app)).context(this.getContext()).show();
        }

    }

    @Override
    public void setItems(List items) {
        // A new HelpAdapter is installed on every call, so each presenter start rebuilds the list
        // from the fresh items.
        this.recyclerView.setAdapter(new HelpAdapter(items, this.itemClickListener));
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // The presenter's onStart calls setItems, so the list is refilled on every start. Services
        // bind last, and onViewStop undoes them before calling super.onViewStop.
        this.helpController.release();
        this.screen.onFeedbackRequested();
        this.presenter.onStart();
        this.bindServices();
    }

    @Override
    protected void onViewStop() {
        this.presenter.onStop();
        this.unbindServices();
        super.onViewStop();
    }
}
