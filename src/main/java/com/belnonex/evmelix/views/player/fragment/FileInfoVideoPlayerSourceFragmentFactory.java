/*
 * Turns a FileInfo item into a new VideoPlayerSourceFragment page for both pager interfaces, and
 * routes both through one method so each pager gets the same kind of page.
 */
package com.belnonex.evmelix.views.player.fragment;

import androidx.fragment.app.Fragment;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.views.infinite_view_pager.ViewPagerFragmentFactory;

import app.pager2.FragmentFactory;

public class FileInfoVideoPlayerSourceFragmentFactory implements ViewPagerFragmentFactory<FileInfo>, FragmentFactory<FileInfo> {

    @Override
    public Fragment create(FileInfo item) {
        // Each call builds a new fragment through createInstance, and nothing is cached here.
        return VideoPlayerSourceFragment.createInstance(item);
    }

    /**
     * The same page for PlayerSourcesView's pager, which is given the player model's items.
     */
    @Override
    public Fragment createFragment(FileInfo item) {
        // Delegating to create keeps both pagers' pages in step if the construction ever changes.
        return create(item);
    }
}
