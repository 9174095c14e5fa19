/*
 * Builds a single-choice dialog for picking a network type, Wi-Fi only or Wi-Fi and mobile, with
 * the current choice marked. The dialog and its adapter are created in the constructor, so
 * setListener and show can be called at once. The listener is handed to the dialog as its item
 * listener.
 */
package app.ui.network;

import com.belnonex.evmelix.R;
import android.content.Context;

import sort.SortDialog;
import sort.SortListener;

import java.util.Arrays;
import java.util.List;

public class NetworkChoiceDialog {

    private final Context context;
    private final NetworkType selectedType;
    private SortDialog dialog;

    public NetworkChoiceDialog(Context context,
                               NetworkType selectedType) {
        this.context = context;
        this.selectedType = selectedType;
        buildDialog();
    }

    private void buildDialog() {
        dialog = new SortDialog(context);
        dialog.setTitle(R.string.camera_upload_network_preference_title);

        RadioListAdapter adapter = new RadioListAdapter(
                context,
                buildOptions(),
                selectedType);
        dialog.setAdapter(adapter);
    }

    private List buildOptions() {
        NetworkOption wifiOption = new NetworkOption(
                NetworkType.WIFI,
                context.getResources().getString(R.string.settings_camera_upload_network_wifi));

        NetworkOption networkOption = new NetworkOption(
                NetworkType.WIFI_AND_MOBILE,
                context.getResources().getString(R.string.settings_camera_upload_network_wifi_mobile));

        // The list order is the row order, with Wi-Fi first; the adapter finds the selected row by
        // matching the type.
        return Arrays.asList(wifiOption, networkOption);
    }

    public void setListener(SortListener listener) {
        dialog.setItemListener(listener);
    }

    public void show() {
        dialog.show();
    }
}
