package com.belnonex.evmelix.views.player.fragment;

import androidx.fragment.app.Fragment;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.views.infinite_view_pager.ViewPagerFragmentFactory;

/**
 * Lets a pager build one video fragment for each FileInfo item it shows.
 */
public class FileInfoVideoPlayerSourceFragmentFactory implements ViewPagerFragmentFactory<FileInfo> {

    @Override
    public Fragment create(FileInfo item) {
        // Passes the item through createInstance, never a bare constructor.
        return VideoPlayerSourceFragment.createInstance(item);
    }
}
