/*
 * Editor view that creates one formatting style object per action, each bound to itself, and
 * registers a list of them with the base editor. Public methods forward each formatting action to
 * its style's apply. Undo and redo go through a TextUndoManager built on the same view. Text color
 * is applied without its alpha, and background color calls do nothing.
 */
package richeditor;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.util.AttributeSet;

import com.soldebex.pdf.model.FontResource;
import com.soldebex.richeditor.styles.ARE_Alignment;
import com.soldebex.richeditor.styles.ARE_BackgroundColor;
import com.soldebex.richeditor.styles.ARE_Bold;
import com.soldebex.richeditor.styles.ARE_FontColor;
import com.soldebex.richeditor.styles.ARE_FontSize;
import com.soldebex.richeditor.styles.ARE_Fontface;
import com.soldebex.richeditor.styles.ARE_IndentLeft;
import com.soldebex.richeditor.styles.ARE_IndentRight;
import com.soldebex.richeditor.styles.ARE_Italic;
import com.soldebex.richeditor.styles.ARE_ListBullet;
import com.soldebex.richeditor.styles.ARE_ListNumber;
import com.soldebex.richeditor.styles.ARE_Quote;
import com.soldebex.richeditor.styles.ARE_Strikethrough;
import com.soldebex.richeditor.styles.ARE_Subscript;
import com.soldebex.richeditor.styles.ARE_Superscript;
import com.soldebex.richeditor.styles.ARE_Underline;
import com.soldebex.richeditor.styles.IARE_Style;

import java.util.ArrayList;

import textedit.TextUndoManager;

/**
 * Base class for using SoldeBex styling on the BaseRichEditor
 */
public abstract class StyledEditor extends BaseRichEditor {
    /**
     * Field initializers run after super() returns but before the constructor body, so these
     * fields are null while the BaseRichEditor constructor runs and are all set when setStyles is
     * called.
     */
    protected TextUndoManager historyController = new TextUndoManager(this);

    // Available styles
    protected ARE_FontSize fontSizeStyle = new ARE_FontSize(this);
    protected ARE_Fontface fontfaceStyle = new ARE_Fontface(this);
    protected ARE_Bold boldStyle = new ARE_Bold(this);
    protected ARE_Italic italicStyle = new ARE_Italic(this);
    protected ARE_Underline underlineStyle = new ARE_Underline(this);
    protected ARE_Strikethrough strikethroughStyle = new ARE_Strikethrough(this);
    protected ARE_Subscript subscriptStyle = new ARE_Subscript(this);
    protected ARE_Superscript superscriptStyle = new ARE_Superscript(this);
    protected ARE_Quote quoteStyle = new ARE_Quote(this);
    protected ARE_FontColor fontColorStyle = new ARE_FontColor(this);
    protected ARE_BackgroundColor backgroundColorStyle = new ARE_BackgroundColor(this, 0);
    protected ARE_ListNumber listNumberStyle = new ARE_ListNumber(this);
    protected ARE_ListBullet listBulletStyle = new ARE_ListBullet(this);
    protected ARE_IndentRight indentRightStyle = new ARE_IndentRight(this);
    protected ARE_IndentLeft indentLeftStyle = new ARE_IndentLeft(this);
    /**
     * ALIGN_NORMAL and ALIGN_OPPOSITE follow the text direction, so in left-to-right text they
     * mean left and right.
     */
    protected ARE_Alignment alignLeftStyle = new ARE_Alignment(this, Layout.Alignment.ALIGN_NORMAL);
    protected ARE_Alignment alignCenterStyle = new ARE_Alignment(this, Layout.Alignment.ALIGN_CENTER);
    protected ARE_Alignment alignRightStyle = new ARE_Alignment(this, Layout.Alignment.ALIGN_OPPOSITE);

    public StyledEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Styles reach the base editor only through this list; the three alignment entries share
        // one class and differ only by their Layout.Alignment.
        ArrayList<IARE_Style> styleArray = new ArrayList<>();
        styleArray.add(fontSizeStyle);
        styleArray.add(fontfaceStyle);
        styleArray.add(boldStyle);
        styleArray.add(italicStyle);
        styleArray.add(underlineStyle);
        styleArray.add(strikethroughStyle);
        styleArray.add(subscriptStyle);
        styleArray.add(superscriptStyle);
        styleArray.add(quoteStyle);
        styleArray.add(fontColorStyle);
        styleArray.add(listNumberStyle);
        styleArray.add(listBulletStyle);
        styleArray.add(indentRightStyle);
        styleArray.add(indentLeftStyle);
        styleArray.add(alignLeftStyle);
        styleArray.add(alignCenterStyle);
        styleArray.add(alignRightStyle);

        setStyles(styleArray);
    }

    /***
     * Undo the last edit operation.
     */
    public void undoEdit() {
        // historyController is still null during the BaseRichEditor constructor, which this check
        // covers.
        if (historyController != null) {
            historyController.undo();
        }
    }

    public void alignCenter() {
        alignCenterStyle.apply();
    }

    public void alignLeft() {
        alignLeftStyle.apply();
    }

    public void alignRight() {
        alignRightStyle.apply();
    }

    /**
     * These methods only forward; whether apply toggles or sets the format is decided by each
     * style class.
     */
    public void toggleQuote() {
        quoteStyle.apply();
    }

    public void toggleBold() {
        boldStyle.apply();
    }

    public void toggleListBullet() {
        listBulletStyle.apply();
    }

    public void indentRight() {
        indentRightStyle.apply();
    }

    public void toggleItalic() {
        italicStyle.apply();
    }

    public void toggleListNumber() {
        listNumberStyle.apply();
    }

    public void indentLeft() {
        indentLeftStyle.apply();
    }

    public void toggleStrikethrough() {
        strikethroughStyle.apply();
    }

    public void toggleSubscript() {
        subscriptStyle.apply();
    }

    public void toggleSuperscript() {
        superscriptStyle.apply();
    }

    public void toggleUnderline() {
        underlineStyle.apply();
    }

    /***
     * Redo the last undo operation.
     */
    public void redoEdit() {
        // Same null guard as undoEdit.
        if (historyController != null) {
            historyController.redo();
        }
    }

    /***
     * Applies the given font to the editor.
     *
     * @param font Font to apply.
     */
    public void setFontResource(FontResource font) {
        // setFontFace routes here as well, so both entry points share one style object.
        fontfaceStyle.apply(font);
    }

    /**
     * Routes the color to the font color style instead of the base implementation; for example
     * 0x80FF0000 becomes Color.rgb(255, 0, 0), which is the fully opaque 0xFFFF0000.
     */
    @Override
    public void setTextColor(int color) {
        // Drop the alpha component
        int new_color = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
        fontColorStyle.apply(new_color);
    }

    public void setTextBackgroundColor(int color) {
        // Text background color is not applied.
    }

    /***
     * Sets the font size in the editor.
     *
     * @param size Size of the text.
     */
    public void setFontSize(int size) {
        // Only forwards the size; its unit is whatever ARE_FontSize.apply expects.
        fontSizeStyle.apply(size);
    }

    /**
     * Overrides the base hook so the face goes through the same font face style as
     * setFontResource.
     */
    @Override
    public void setFontFace(FontResource font) {
        setFontResource(font);
    }
}
