/*
 * Maps UI button ids and annotation types to viewer tool modes through one shared, lazily created
 * instance. The constructor fills three SparseArray lookup tables, keyed by quick-menu button id,
 * toolbar button id and annotation type, plus a list of quick-menu action ids; nothing in the
 * class changes these afterwards. A set of disabled annotation types, grown by addDisabledTools
 * and shrunk by removeDisabledTools, is checked before any annotation-type lookup, so a disabled
 * type gives PAN. The default provider adds text-selection, null-annotation and selection rules on
 * top of getModeForAnnotType.
 */
package annot.tool;

import android.util.SparseArray;

import com.soldebex.pdf.Annot;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.tools.ToolManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ToolModeResolver {
    /**
     * Created on the first getInstance call and shared by all callers, so disabled types and flags
     * set by one caller are seen by every other.
     */
    private static ToolModeResolver instance;

    /**
     * Raw set of boxed Integer annotation types; it stays null until the first addDisabledTools
     * call, and every reader treats null as nothing disabled.
     */
    private Set disabledToolIds;
    /**
     * Values are typed as ToolModeBase, so a result from getModeForAnnotType must be checked
     * before it is cast to ToolMode, as the default provider does.
     */
    private SparseArray<ToolManager.ToolModeBase> annotTypeModes;

    /**
     * Built in the field initialiser, which runs before the constructor body, so the puts in the
     * constructor find it non-null.
     */
    private SparseArray<ToolManager.ToolMode> quickMenuModes = new SparseArray<ToolManager.ToolMode>();
    private SparseArray<ToolManager.ToolMode> toolbarModes;
    /**
     * None of these ids appear in either mode table, so getQuickMenuMode returns null for them;
     * isQuickMenuAction is how callers recognise them.
     */
    private ArrayList<Integer> quickMenuActionIds;

    private ToolModeProvider provider;
    private ArrayList<Integer> extraIds;
    /**
     * Plain flags that are only stored and returned; no resolving method in this class reads them.
     */
    private boolean readOnly, annotationsEditable;

    private ToolModeResolver() {
        quickMenuModes.put(R.id.qm_line, ToolManager.ToolMode.LINE_CREATE);
        quickMenuModes.put(R.id.qm_arrow, ToolManager.ToolMode.ARROW_CREATE);
        quickMenuModes.put(R.id.qm_ruler, ToolManager.ToolMode.RULER_CREATE);
        quickMenuModes.put(R.id.qm_perimeter_measure, ToolManager.ToolMode.PERIMETER_MEASURE_CREATE);
        quickMenuModes.put(R.id.qm_area_measure, ToolManager.ToolMode.AREA_MEASURE_CREATE);
        quickMenuModes.put(R.id.qm_rect_area_measure, ToolManager.ToolMode.RECT_AREA_MEASURE_CREATE);
        quickMenuModes.put(R.id.qm_polyline, ToolManager.ToolMode.POLYLINE_CREATE);
        quickMenuModes.put(R.id.qm_free_text, ToolManager.ToolMode.TEXT_CREATE);
        quickMenuModes.put(R.id.qm_callout, ToolManager.ToolMode.CALLOUT_CREATE);
        quickMenuModes.put(R.id.qm_sticky_note, ToolManager.ToolMode.TEXT_ANNOT_CREATE);
        quickMenuModes.put(R.id.qm_free_hand, ToolManager.ToolMode.INK_CREATE);
        quickMenuModes.put(R.id.qm_free_highlighter, ToolManager.ToolMode.FREE_HIGHLIGHTER);
        quickMenuModes.put(R.id.qm_floating_sig, ToolManager.ToolMode.SIGNATURE);
        quickMenuModes.put(R.id.qm_image_stamper, ToolManager.ToolMode.STAMPER);
        quickMenuModes.put(R.id.qm_link, ToolManager.ToolMode.TEXT_LINK_CREATE);
        quickMenuModes.put(R.id.qm_rect_link, ToolManager.ToolMode.RECT_LINK);
        quickMenuModes.put(R.id.qm_rectangle, ToolManager.ToolMode.RECT_CREATE);
        quickMenuModes.put(R.id.qm_oval, ToolManager.ToolMode.OVAL_CREATE);
        quickMenuModes.put(R.id.qm_sound, ToolManager.ToolMode.SOUND_CREATE);
        quickMenuModes.put(R.id.qm_file_attachment, ToolManager.ToolMode.FILE_ATTACHMENT_CREATE);
        quickMenuModes.put(R.id.qm_polygon, ToolManager.ToolMode.POLYGON_CREATE);
        quickMenuModes.put(R.id.qm_cloud, ToolManager.ToolMode.CLOUD_CREATE);
        quickMenuModes.put(R.id.qm_ink_eraser, ToolManager.ToolMode.INK_ERASER);
        quickMenuModes.put(R.id.qm_form_text, ToolManager.ToolMode.FORM_TEXT_FIELD_CREATE);
        quickMenuModes.put(R.id.qm_form_check_box, ToolManager.ToolMode.FORM_CHECKBOX_CREATE);
        quickMenuModes.put(R.id.qm_form_combo_box, ToolManager.ToolMode.FORM_COMBO_BOX_CREATE);
        quickMenuModes.put(R.id.qm_form_list_box, ToolManager.ToolMode.FORM_LIST_BOX_CREATE);
        quickMenuModes.put(R.id.qm_form_signature, ToolManager.ToolMode.FORM_SIGNATURE_CREATE);
        quickMenuModes.put(R.id.qm_form_radio_group, ToolManager.ToolMode.FORM_RADIO_GROUP_CREATE);
        quickMenuModes.put(R.id.qm_highlight, ToolManager.ToolMode.TEXT_HIGHLIGHT);
        quickMenuModes.put(R.id.qm_strikeout, ToolManager.ToolMode.TEXT_STRIKEOUT);
        quickMenuModes.put(R.id.qm_squiggly, ToolManager.ToolMode.TEXT_SQUIGGLY);
        quickMenuModes.put(R.id.qm_underline, ToolManager.ToolMode.TEXT_UNDERLINE);
        quickMenuModes.put(R.id.qm_redaction, ToolManager.ToolMode.TEXT_REDACTION);
        quickMenuModes.put(R.id.qm_rect_redaction, ToolManager.ToolMode.RECT_REDACTION);
        quickMenuModes.put(R.id.qm_rect_group_select, ToolManager.ToolMode.ANNOT_EDIT_RECT_GROUP);
        quickMenuModes.put(R.id.qm_rubber_stamper, ToolManager.ToolMode.RUBBER_STAMPER);

        // Many toolbar ids map to the same modes as quick-menu ids, so qm_line and
        // controls_annotation_toolbar_tool_line both resolve to LINE_CREATE.
        toolbarModes = new SparseArray<ToolManager.ToolMode>();
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_line, ToolManager.ToolMode.LINE_CREATE);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_arrow, ToolManager.ToolMode.ARROW_CREATE);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_ruler, ToolManager.ToolMode.RULER_CREATE);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_perimeter_measure, ToolManager.ToolMode.PERIMETER_MEASURE_CREATE);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_area_measure, ToolManager.ToolMode.AREA_MEASURE_CREATE);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_polyline, ToolManager.ToolMode.POLYLINE_CREATE);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_freetext, ToolManager.ToolMode.TEXT_CREATE);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_callout, ToolManager.ToolMode.CALLOUT_CREATE);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_stickynote, ToolManager.ToolMode.TEXT_ANNOT_CREATE);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_freehand, ToolManager.ToolMode.INK_CREATE);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_free_highlighter, ToolManager.ToolMode.FREE_HIGHLIGHTER);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_rectangle, ToolManager.ToolMode.RECT_CREATE);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_oval, ToolManager.ToolMode.OVAL_CREATE);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_polygon, ToolManager.ToolMode.POLYGON_CREATE);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_cloud, ToolManager.ToolMode.CLOUD_CREATE);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_eraser, ToolManager.ToolMode.INK_ERASER);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_text_highlight, ToolManager.ToolMode.TEXT_HIGHLIGHT);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_text_strikeout, ToolManager.ToolMode.TEXT_STRIKEOUT);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_text_squiggly, ToolManager.ToolMode.TEXT_SQUIGGLY);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_text_underline, ToolManager.ToolMode.TEXT_UNDERLINE);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_multi_select, ToolManager.ToolMode.ANNOT_EDIT_RECT_GROUP);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_image_stamper, ToolManager.ToolMode.STAMPER);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_rubber_stamper, ToolManager.ToolMode.RUBBER_STAMPER);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_stamp, ToolManager.ToolMode.SIGNATURE);
        toolbarModes.put(R.id.controls_annotation_toolbar_tool_sound, ToolManager.ToolMode.SOUND_CREATE);
        toolbarModes.put(R.id.controls_form_field_toolbar_widget_text, ToolManager.ToolMode.FORM_TEXT_FIELD_CREATE);
        toolbarModes.put(R.id.controls_form_field_toolbar_widget_checkbox, ToolManager.ToolMode.FORM_CHECKBOX_CREATE);
        toolbarModes.put(R.id.controls_form_field_toolbar_widget_radio, ToolManager.ToolMode.FORM_RADIO_GROUP_CREATE);
        toolbarModes.put(R.id.controls_form_field_toolbar_widget_listbox, ToolManager.ToolMode.FORM_LIST_BOX_CREATE);
        toolbarModes.put(R.id.controls_form_field_toolbar_widget_combobox, ToolManager.ToolMode.FORM_COMBO_BOX_CREATE);
        toolbarModes.put(R.id.controls_form_field_toolbar_widget_signature, ToolManager.ToolMode.FORM_SIGNATURE_CREATE);

        // Held as an ArrayList, so isQuickMenuAction does a linear scan over these ten ids.
        quickMenuActionIds = new ArrayList<Integer>();
        quickMenuActionIds.add(R.id.qm_appearance);
        quickMenuActionIds.add(R.id.qm_flatten);
        quickMenuActionIds.add(R.id.qm_edit);
        quickMenuActionIds.add(R.id.qm_type);
        quickMenuActionIds.add(R.id.qm_delete);
        quickMenuActionIds.add(R.id.qm_text);
        quickMenuActionIds.add(R.id.qm_calibrate);
        quickMenuActionIds.add(R.id.qm_redact);
        quickMenuActionIds.add(R.id.qm_group);
        quickMenuActionIds.add(R.id.qm_ungroup);

        // keys are annotation types, including custom ones above 1000
        annotTypeModes = new SparseArray<ToolManager.ToolModeBase>();
        // The default provider handles links in its own switch case, so this LINK_ACTION entry is
        // reached only through a direct getModeForAnnotType call.
        annotTypeModes.put(Annot.e_Link, ToolManager.ToolMode.LINK_ACTION);
        annotTypeModes.put(Annot.e_Widget, ToolManager.ToolMode.FORM_FILL);
        annotTypeModes.put(Annot.e_RichMedia, ToolManager.ToolMode.RICH_MEDIA);
        annotTypeModes.put(Annot.e_Line, ToolManager.ToolMode.ANNOT_EDIT_LINE);
        annotTypeModes.put(1001, ToolManager.ToolMode.ANNOT_EDIT_LINE);
        annotTypeModes.put(1006, ToolManager.ToolMode.ANNOT_EDIT_LINE);
        // Raw numeric keys are matched exactly like the Annot constants; any type without an entry
        // falls through to ANNOT_EDIT in getModeForAnnotType.
        annotTypeModes.put(8, ToolManager.ToolMode.ANNOT_EDIT_TEXT_MARKUP);
        annotTypeModes.put(9, ToolManager.ToolMode.ANNOT_EDIT_TEXT_MARKUP);
        annotTypeModes.put(11, ToolManager.ToolMode.ANNOT_EDIT_TEXT_MARKUP);
        annotTypeModes.put(10, ToolManager.ToolMode.ANNOT_EDIT_TEXT_MARKUP);
        annotTypeModes.put(7, ToolManager.ToolMode.ANNOT_EDIT_ADVANCED_SHAPE);
        annotTypeModes.put(6, ToolManager.ToolMode.ANNOT_EDIT_ADVANCED_SHAPE);
        annotTypeModes.put(1008, ToolManager.ToolMode.ANNOT_EDIT_ADVANCED_SHAPE);
        annotTypeModes.put(1009, ToolManager.ToolMode.ANNOT_EDIT_ADVANCED_SHAPE);
        annotTypeModes.put(1005, ToolManager.ToolMode.ANNOT_EDIT_ADVANCED_SHAPE);
        annotTypeModes.put(1007, ToolManager.ToolMode.ANNOT_EDIT_ADVANCED_SHAPE);
    }

    /**
     * Builds the tables on the first call and returns that same object on every later call.
     */
    public static ToolModeResolver getInstance() {
        if (instance == null) {
            instance = new ToolModeResolver();
        }
        return instance;
    }

    /**
     * Adds annotation types to the disabled set. Disabled annotation types
     * resolve to the pan tool.
     *
     * @param ids annotation types to disable
     */
    public void addDisabledTools(Integer[] ids) {
        // The set is created only once something is first disabled, which is why every reader
        // checks for null.
        if (disabledToolIds == null) {
            disabledToolIds = new HashSet();
        }
        // Adds each array element; duplicates collapse because the target is a set, and a null
        // array throws NullPointerException. For example, adding Annot.e_Line makes
        // getModeForAnnotType(Annot.e_Line) return PAN instead of ANNOT_EDIT_LINE.
        Collections.addAll(disabledToolIds, ids);
    }

    /**
     * Removes annotation types from the disabled set.
     *
     * @param ids annotation types to enable again
     */
    public void removeDisabledTools(Integer[] ids) {
        // With nothing ever disabled there is nothing to remove, so the ids array is not touched
        // in this state.
        if (disabledToolIds == null) {
            return;
        }
        List<Integer> targetIds = Arrays.asList(ids);
        // Removes every element equal to a listed id; ids that were never disabled are ignored.
        disabledToolIds.removeAll(targetIds);
    }

    /**
     * The disabled check runs first, so it overrides the table. For example, 1006 gives
     * ANNOT_EDIT_LINE, but gives PAN once 1006 is disabled; a type with no entry, such as 2000,
     * gives ANNOT_EDIT.
     */
    public ToolManager.ToolModeBase getModeForAnnotType(int annotType) {
        if (isToolDisabled(annotType)) {
            return ToolManager.ToolMode.PAN;
        }

        // indexOfKey returns a negative index when the key is absent, so this test tells a missing
        // entry apart from a stored mode.
        if (annotTypeModes.indexOfKey(annotType) > -1) {
            return annotTypeModes.get(annotType);
        }

        return ToolManager.ToolMode.ANNOT_EDIT;
    }

    /**
     * Returns the same list reference that setExtraIds stored, or null if it was never set.
     */
    public ArrayList<Integer> getExtraIds() {
        return extraIds;
    }

    /**
     * When no provider is stored, each call builds a new anonymous provider. It reads
     * disabledToolIds and annotTypeModes through this instance at resolve time, so later enable or
     * disable calls still affect it.
     */
    public ToolModeProvider getProvider() {
        if (provider != null) {
            return provider;
        } else {
            return new ToolModeProvider() {
                @Override
                public ToolManager.ToolMode resolve(Annot annot, boolean selected, boolean handlingTextSelectionEvent) {
                    // A text-selection event wins over every other rule, even when annot is null.
                    if (handlingTextSelectionEvent) {
                        return ToolManager.ToolMode.TEXT_SELECT;
                    }

                    if (annot == null) {
                        return ToolManager.ToolMode.PAN;
                    }

                    // The int returned here is the key for both the disabled check and the table
                    // lookup below.
                    int type = com.soldebex.pdf.utils.f_2.G(annot);

                    // Checked before the switch so that disabled widget and link types also give
                    // PAN, ahead of their own cases.
                    if (isToolDisabled(type)) {
                        return ToolManager.ToolMode.PAN;
                    }

                    switch (type) {
                        // A selected widget gives ANNOT_EDIT; an unselected one gives FORM_FILL,
                        // which is the only case where this matches the table entry for e_Widget.
                        case Annot.e_Widget:
                            if (selected) {
                                return ToolManager.ToolMode.ANNOT_EDIT;
                            }

                            return ToolManager.ToolMode.FORM_FILL;
                        // An unselected link gives PAN here, not the LINK_ACTION stored in
                        // annotTypeModes.
                        case Annot.e_Link:
                            if (selected) {
                                return ToolManager.ToolMode.ANNOT_EDIT;
                            }
                            return ToolManager.ToolMode.PAN;
                        default:
                            // The method returns ToolMode, so a ToolModeBase that is not a
                            // ToolMode falls back to ANNOT_EDIT. For example, type 8 maps to
                            // ANNOT_EDIT_TEXT_MARKUP, which is a ToolMode, so it is returned
                            // unchanged.
                            ToolManager.ToolModeBase toolModeForAnnotType = getModeForAnnotType(type);
                            if (toolModeForAnnotType != null && toolModeForAnnotType instanceof ToolManager.ToolMode) {
                                return (ToolManager.ToolMode) toolModeForAnnotType;
                            }
                            return ToolManager.ToolMode.ANNOT_EDIT;
                    }
                }
            };
        }
    }

    /**
     * Returns null for any id without a toolbar entry, such as R.id.qm_link, so callers must
     * handle null.
     */
    public ToolManager.ToolMode getToolbarMode(int buttonId) {
        if (toolbarModes != null && toolbarModes.indexOfKey(buttonId) >= 0) {
            return toolbarModes.get(buttonId);
        }
        return null;
    }

    /**
     * Returns null for ids with no quick-menu entry, including every id in quickMenuActionIds.
     */
    public ToolManager.ToolMode getQuickMenuMode(int buttonId) {
        if (quickMenuModes != null && quickMenuModes.indexOfKey(buttonId) >= 0) {
            return quickMenuModes.get(buttonId);
        }
        return null;
    }

    /**
     * contains boxes the int to an Integer, which matches the Integers stored by addDisabledTools
     * by value.
     */
    public boolean isToolDisabled(int annotType) {
        return disabledToolIds != null && disabledToolIds.contains(annotType);
    }

    /**
     * The int is boxed to an Integer and compared by value against each stored id.
     */
    public boolean isQuickMenuAction(int actionId) {
        return quickMenuActionIds.contains(actionId);
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isAnnotationsEditable() {
        return annotationsEditable;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up
     * through getExtraIds.
     */
    public void setExtraIds(ArrayList<Integer> extraIds) {
        this.extraIds = extraIds;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setAnnotationsEditable(boolean annotationsEditable) {
        this.annotationsEditable = annotationsEditable;
    }

    /**
     * Decides the tool mode for an annotation; the default implementation accepts a null annot and
     * returns PAN for it unless a text-selection event is being handled.
     */
    public interface ToolModeProvider {
        ToolManager.ToolMode resolve(Annot annot, boolean selected, boolean handlingTextSelectionEvent);
    }
}
