/*
 * Builds one pager page for an audio file. createInstance stores the file in the fragment's
 * argument bundle, and onCreate fills the package-visible model fields from the application
 * component. onCreateView then reads the file back from the arguments and returns a centered text
 * view showing its name. Because the file lives in the arguments bundle, a fragment the framework
 * recreates still finds the same file.
 */
package com.belnonex.evmelix.views.player.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

/**
 * One page of the player's pager for an audio file: it shows the name of the file it stands for.
 */
public class AudioPlayerSourceFragment extends Fragment {

    /**
     * Key under which createInstance stores the file and onCreateView reads it back; both sides
     * must use the same key.
     */
    private static final String ARG_SOURCE = "source";

    MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel;
    ChromecastModel chromecastModel;

    /**
     * Use this instead of the constructor, since a recreated fragment keeps only its arguments.
     * putSerializable requires FileInfo to be Serializable.
     */
    public static AudioPlayerSourceFragment createInstance(FileInfo source) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_SOURCE, source);
        AudioPlayerSourceFragment fragment = new AudioPlayerSourceFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireContext is valid here because the fragment is already attached when onCreate
        // runs.
        ApplicationComponent.from(requireContext()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(requireContext());
        title.setGravity(Gravity.CENTER);
        // requireArguments throws if no bundle was set, so fragments must come from
        // createInstance. A bundle without the entry gives null, which leaves the text empty.
        FileInfo source = (FileInfo) requireArguments().getSerializable(ARG_SOURCE);
        if (source != null) {
            title.setText(source.getName());
        }
        return title;
    }
}
