package screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.views.breadcrumbs.BreadcrumbsView;
import com.belnonex.evmelix.views.fab.FabView;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.file.PathUtils;
import com.sellalin.zuzik.navigationview.viewpager.page_swipe_listener.PageSwipeListener;

import app.model.FileInfo2;
import app.model3.Item;
import app.navigation.viewpager.ViewPagerNavigationApi;
import app.navigation5.ViewStackNavigator;
import app.toolbar2.ToolbarItemFilter;
import navigation.NavigationFactory;
import navigation.SearchScreenNavigationViewFactory;
import navigation.ViewContainer;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;

/**
 * Target-folder picker screen: a navigation stack of folder screens with breadcrumbs, a header
 * with a title, an OK and a close button, and a FAB menu. OK, close, breadcrumb taps and page
 * swipes are sent to the current folder screen as toolbar events. Instances come from Builder,
 * which sets the initial path before the first navigation.
 */
public class ScreenController extends LinearLayout {

    private BreadcrumbsView breadcrumbsView;
    private ViewGroup contentPlace;
    private TextView headerTitle;
    private TextView headerOkButton;
    private FabView fabView;
    private NavigationView content;
    private ViewStackNavigator navigator;
    private String initialPath = PathUtils.ROOT;

    // Events go to the current folder screen when it takes toolbar events; otherwise they are dropped.
    private final ToolbarItemFilter toolbarItemFilter = event -> {
        NavigationView current = content == null ? null : content.findCurrentView();
        return current instanceof ToolbarItemFilter && ((ToolbarItemFilter) current).accepts(event);
    };

    private ScreenController(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.local_files_browser, this);
        breadcrumbsView = findViewById(R.id.bottomSlidingTabs);
        contentPlace = findViewById(R.id.content_place);
        headerTitle = findViewById(R.id.stvHeader);
        headerOkButton = findViewById(R.id.ok_btn);
        fabView = findViewById(R.id.fab_menu);
    }

    private void setup(ViewContainer container, SearchScreenNavigationViewFactory factory, NavigationFactory screenFactory) {
        content = factory.createView(getClass().getSimpleName(), container, null);
        final PageSwipeListener pageSwipeListener = (oldPageIndex, newPageIndex) ->
                sendEvent(oldPageIndex < newPageIndex ? ActionType.SWIPE_LEFT : ActionType.SWIPE_RIGHT);
        // Rebinds the breadcrumbs to the newest child each time the navigation children change.
        content.setChildrenChangedListener(view -> {
            if (view instanceof ViewPagerNavigationApi) {
                final ViewPagerNavigationApi pager = (ViewPagerNavigationApi) view;
                breadcrumbsView.setViewPager(pager.getViewPager());
                pager.removeListener(pageSwipeListener);
                pager.addListener(pageSwipeListener);
            }
            breadcrumbsView.setClickOnTabAtPositionAction(tabIndex -> {
                sendEvent(ActionType.BREADCRUMB);
                view.beginTransaction().select(view.getViews().get(tabIndex).getToken()).commit();
            });
        });
        findViewById(R.id.ok_btn).setOnClickListener(view -> sendEvent(ActionType.OK));
        findViewById(R.id.close_btn).setOnClickListener(view -> sendEvent(ActionType.CANCEL));
        fabView.setToolbarItemClickListener(toolbarItemFilter);
        contentPlace.addView((View) content);
        navigator = new ViewStackNavigator(content, screenFactory);
        navigator.navigateTo(initialPath);
    }

    private void sendEvent(ActionType type) {
        toolbarItemFilter.accepts(BackupEvent.of(type));
    }

    public void attach() {
        content.onStart();
    }

    public void detach() {
        content.onStop();
    }

    /**
     * Applies the current folder screen's menu to the FAB.
     */
    public void showItem(Item item) {
        fabView.setToolbarStrategy(item.payload);
        breadcrumbsView.notifyDataSetChanged();
    }

    /**
     * Opens the folder at path; file may be null.
     */
    public void selectItem(String path, FileInfo2 file) {
        navigator.navigateWithPath(path, file);
    }

    /** Enables the OK button: the shown folder is a valid target. */
    public void showLoading() {
        headerOkButton.setEnabled(true);
        headerOkButton.setTextColor(ContextCompat.getColor(getContext(), R.color.share_view_header_text_color));
    }

    /** Disables the OK button: the shown folder is not a valid target. */
    public void hideLoading() {
        headerOkButton.setEnabled(false);
        headerOkButton.setTextColor(ContextCompat.getColor(getContext(), R.color.selected_font_color_inactive));
    }

    public static class Builder {
        private final ViewContainer container;
        private final SearchScreenNavigationViewFactory navigationViewFactory;
        private final NavigationFactory screenFactory;
        private String initialPath = PathUtils.ROOT;
        private String okButtonText = "";
        private String headerText = "";

        public Builder(ViewContainer container, SearchScreenNavigationViewFactory navigationViewFactory, NavigationFactory screenFactory) {
            this.container = container;
            this.navigationViewFactory = navigationViewFactory;
            this.screenFactory = screenFactory;
        }

        /** A null path keeps the root. */
        public Builder initialPath(String initialPath) {
            if (initialPath != null) {
                this.initialPath = initialPath;
            }
            return this;
        }

        /** Text of the OK button. */
        public Builder operations(String okButtonText) {
            this.okButtonText = okButtonText;
            return this;
        }

        /** Header title. */
        public Builder actions(String headerText) {
            this.headerText = headerText;
            return this;
        }

        public ScreenController build(Context context) {
            ScreenController screenController = new ScreenController(context);
            screenController.initialPath = initialPath;
            screenController.setup(container, navigationViewFactory, screenFactory);
            screenController.headerTitle.setText(headerText);
            screenController.headerOkButton.setText(okButtonText);
            return screenController;
        }
    }
}
