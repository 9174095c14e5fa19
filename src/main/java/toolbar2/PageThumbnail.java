/*
 * Mutable holder for one thumbnail source: a b_2 model with its list position, a bitmap, a page
 * number or a file. Each static factory sets only its own fields, leaving the rest null or zero,
 * so callers must know which kind they hold. The setters only assign; none calls the change
 * notification inherited from ChangeNotifier.
 */
package toolbar2;

import android.graphics.Bitmap;

import com.soldebex.pdf.model.b_2;

import app.observable.ChangeNotifier;

import java.io.File;

public class PageThumbnail extends ChangeNotifier {

    private b_2 model;
    private Bitmap bitmap;
    private int position;
    private int page;
    private File file;

    /**
     * Sets position before the model; no other factory sets position, so there it stays 0.
     */
    public static PageThumbnail ofModel(b_2 model, int position) {
        PageThumbnail thumbnail = new PageThumbnail();
        thumbnail.setPosition(position);
        thumbnail.setModel(model);
        return thumbnail;
    }

    public static PageThumbnail ofBitmap(Bitmap bitmap) {
        PageThumbnail thumbnail = new PageThumbnail();
        thumbnail.setBitmap(bitmap);
        return thumbnail;
    }

    public static PageThumbnail ofPage(int page) {
        PageThumbnail thumbnail = new PageThumbnail();
        thumbnail.setPage(page);
        return thumbnail;
    }

    public static PageThumbnail ofFile(File file) {
        PageThumbnail thumbnail = new PageThumbnail();
        thumbnail.setFile(file);
        return thumbnail;
    }

    public b_2 getModel() {
        return model;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getPage() {
        return page;
    }

    public int getPosition() {
        return position;
    }

    public File getFile() {
        return file;
    }

    public void setModel(b_2 model) {
        this.model = model;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
