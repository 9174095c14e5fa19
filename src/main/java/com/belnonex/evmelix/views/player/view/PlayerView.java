package com.belnonex.evmelix.views.player.view;

import app.model.FileInfo2;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base player view that holds a current file listener and declares appear/disappear hooks.
 */
public abstract class PlayerView extends LinearLayout {

    protected CurrentFileListener currentFileListener;

    public PlayerView(Context context) {
        super(context);
    }

    public void setCurrentFileListener(CurrentFileListener listener) {
        currentFileListener = listener;
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The player model holds the readable generation's FileInfo items (FileInfoOpenController fills
     * it); the screens show them as FileInfo2, mapped as that opener hands a file to the pictures viewer.
     */
    public static FileInfo2 asFileInfo2(Object sourceInfo) {
        FileInfo file = (FileInfo) sourceInfo;
        return new FileInfo2(file.getFullPath(), file.getLastModified(), file.getContentLength(), file.isDirectory());
    }

    public abstract void onAppear();

    public abstract void onDisappear();

    /**
     * Receives the file the player currently shows each time it changes.
     */
    public interface CurrentFileListener {
        void onFileChanged(FileInfo2 source);
    }
}
