/*
 * Shows the player's sources as pages of an InfiniteViewPager driven by a PlaylistPresenter over
 * the injected player model. The presenter pushes items and selection to sourcesListener, which
 * maps them to page keys. A page the user settles on goes back to the presenter through
 * selectSource. The presenter gets its view and is created on attach, and is destroyed and loses
 * its view on detach. onAppear and onDisappear are forwarded to it. setPagerAdapter needs the
 * FragmentActivity set by the constructor's non-edit-mode path.
 */
package com.belnonex.evmelix.views.player.view;

import com.belnonex.evmelix.R;
import com.annimon.stream.Stream;

import app.fileinfo2.FileInfoKey;
import app.model.FileInfo2;

import app.pager2.PageLimit;
import app.pager2.FragmentFactory;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import contract.PlaylistView;
import contract.PlaylistContract;

import app.di2.AppComponent;
import app.util3.TypeCasts;

import media.player.presenter.PlaylistPresenter;

import noop.NoOpListener;

import playback.SourceInfoComparator;

import resources.StringResources;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.belnonex.evmelix.views.infinite_view_pager.InfiniteViewPager;

import java.util.List;

public class PlayerSourcesView extends LinearLayout {
    private final PlaylistView sourcesListener = new PlaylistView() {
        @Override
        public void setSelected(Object item) {
            // Maps the item the same way as setItems so the selection matches the key stored for
            // its page.
            getViewPager().setCurrentItem(pageOf(item));
        }

        @Override
        public void setItems(List items) {
            // FileInfo2 items are wrapped as FileInfoKey so they can be compared against the pager's
            // current list; the pager is reset only when the lists differ, which avoids rebuilding
            // pages on an unchanged list.
            List list = Stream.of(items).map(item -> pageOf(item)).toList();
            if (!getViewPager().getItems().equals(list)) {
                getViewPager().setItems(list);
            }
        }

        @Override
        public void clearSelection() {
            // Index -1 is passed to the pager to show that no source is selected.
            getViewPager().setCurrentItem(-1);
        }

        public void selectItem(FileInfo2 item) {
            getViewPager().setCurrentItem(new FileInfoKey(item));
        }
    };
    private final InfiniteViewPager viewPager;
    MultiplePlayer.Model playerStore;
    private PlaylistContract presenter;
    private FragmentActivity fragmentActivity;

    public PlayerSourcesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerSourcesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.view_player_sources, this);
        viewPager = findViewById(R.id.player_sources_pager);
        if (isInEditMode()) return;
        AppComponent.from(context).injectPlayerSourcesView(this);
        // playerStore must already be injected at this point, since the presenter is built from
        // it.
        presenter = new PlaylistPresenter(playerStore, new NoOpListener(), new SourceInfoComparator(), new StringResources(context));
        fragmentActivity = (FragmentActivity) TypeCasts.castOrThrow(context, FragmentActivity.class);
        viewPager.setInfiniteViewPagerListener(item -> selectSource(item));
    }

    private void selectSource(Object source) {
        // Unwraps a FileInfoKey back to its FileInfo2, so the presenter receives the item it
        // listed rather than the pager key.
        presenter.submitItems(source instanceof FileInfoKey ? ((FileInfoKey) source).getFileInfo() : source);
    }

    /**
     * The graph's player model holds core.api.dal.FileInfo (FileInfoOpenController fills it), which
     * is its own page; only FileInfo2 items are wrapped as FileInfoKey.
     */
    private static Object pageOf(Object item) {
        return item instanceof FileInfo2 ? new FileInfoKey((FileInfo2) item) : item;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addPageListener(listener);
    }

    public void setPagerAdapter(FragmentFactory factory) {
        // Pages are fragments managed by the host activity's support fragment manager.
        viewPager.setup(fragmentActivity.getSupportFragmentManager(), PageLimit.INFINITE, factory);
    }

    private InfiniteViewPager getViewPager() {
        return viewPager;
    }

    public void onAppear() {
        presenter.onAppear();
    }

    public void onDisappear() {
        presenter.onDisappear();
    }

    public void removePageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.removePageListener(listener);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Consumes all insets so none are passed on to the pager's children.
        return WindowInsetsCompat.CONSUMED.toWindowInsets();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) return;
        presenter.setListView(sourcesListener);
        presenter.onCreate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (isInEditMode()) {
            super.onDetachedFromWindow();
            return;
        }
        // The presenter is destroyed while it still holds sourcesListener, and only then detached
        // from it.
        presenter.onDestroy();
        presenter.setListView(null);
        super.onDetachedFromWindow();
    }
}
