/*
 * Shows a menu for choosing where a download goes and returns the choice as an Intent result.
 * prepareIntent builds an ACTION_SEND intent typed with the caller's MIME type. Picking an
 * external app only tags that intent with DOWNLOAD_BY_EXTERNAL_APP. Picking the in-app folder item
 * replaces it with an intent for UploadLocalFilesActivity and finishes with DOWNLOAD_BY_EVMELIX.
 * The DOWNLOAD_TYPE extra tells the receiver which path was taken.
 */
package com.belnonex.evmelix.loading.download.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.base.BaseMenuActivity;
import com.belnonex.evmelix.activity.filebrowser.UploadLocalFilesActivity;
import com.belnonex.evmelix.loading.download.DownloadType;
import com.belnonex.evmelix.views.DialogItemView;

public class DownloadMenuActivity extends BaseMenuActivity {
    public static final String DOWNLOAD_MIME_TYPE = "DOWNLOAD_MIME_TYPE";
    public static final String DOWNLOAD_TYPE = "DOWNLOAD_TYPE";
    private DownloadType downloadType = DownloadType.DOWNLOAD_BY_EVMELIX;
    /**
     * Falls back to any type when the launching intent has no DOWNLOAD_MIME_TYPE extra.
     */
    private String downloadMimeType = "*/*";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override // com.belnonex.evmelix.activity.base.BaseMenuActivity
    public void addCustomItems() {
        if (isNeedEvmeLixItem().booleanValue()) {
            addEvmeLixItem();
        }
    }

    private void addEvmeLixItem() {
        getItemsHolder().addView(createEvmeLixMenuItem());
    }

    private Boolean isNeedEvmeLixItem() {
        // Always true, so the EvmeLix item is always added.
        return true;
    }

    @Override // com.belnonex.evmelix.activity.base.BaseMenuActivity
    public void prepareIntent() {
        Intent intent = new Intent();
        this.intent = intent;
        if (getIntent().hasExtra("DOWNLOAD_MIME_TYPE")) {
            this.downloadMimeType = getIntent().getStringExtra("DOWNLOAD_MIME_TYPE");
        }
        this.intent.setType(this.downloadMimeType);
        this.intent.addCategory(Intent.CATEGORY_DEFAULT);
        this.intent.setAction(Intent.ACTION_SEND);
    }

    @Override // com.belnonex.evmelix.activity.base.BaseMenuActivity
    protected void onExternalMenuItemClicked() {
        this.downloadType = DownloadType.DOWNLOAD_BY_EXTERNAL_APP;
        // Changes only the type field and the extra on the ACTION_SEND intent that prepareIntent
        // already built.
        this.intent.putExtra("DOWNLOAD_TYPE", this.downloadType);
    }

    private DialogItemView createEvmeLixMenuItem() {
        DialogItemView res = createMenuItem(getResources().getDrawable(R.drawable.folder_icon), getResources().getString(R.string.any_file_folder_to_device));
        res.setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                DownloadMenuActivity downloadMenuActivity = DownloadMenuActivity.this;
                // The ACTION_SEND intent is thrown away and replaced here, so the result carries
                // no MIME type, only the target class and the download type.
                downloadMenuActivity.intent = new Intent(downloadMenuActivity, UploadLocalFilesActivity.class);
                DownloadMenuActivity.this.downloadType = DownloadType.DOWNLOAD_BY_EVMELIX;
                DownloadMenuActivity.this.prepareResultAndFinish();
            }
        });
        return res;
    }

    private void prepareResultAndFinish() {
        // The type is attached just before the intent is handed over, so it reflects the last
        // assignment, which is DOWNLOAD_BY_EVMELIX on the folder item path.
        this.intent.putExtra("DOWNLOAD_TYPE", this.downloadType);
        super.prepareResultAndFinish(this.intent);
    }

    @Override // com.belnonex.evmelix.activity.base.BaseMenuActivity
    public int getTitleText() {
        return R.string.download_dialog_title;
    }
}
