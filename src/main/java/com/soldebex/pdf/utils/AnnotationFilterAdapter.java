/*
 * Builds the rows of an annotation filter list for a RecyclerView. Each entry in the item list is
 * mapped by its class to one of six view types, which share four row layouts, and is then bound to
 * show its title, checked state, icon or color grid. A caller supplies the rows and the current
 * filter together through setFilter, which replaces the whole list and redraws. Every user action
 * is passed on to the registered listeners as a callback; the only state the adapter changes
 * itself is the selected color name list of a color row. Row backgrounds and text and icon tints
 * come from the style given to the constructor.
 */
package com.soldebex.pdf.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model6.BaseItem;
import app.model6.CountItem;
import app.model6.EmptyItem;
import app.model6.LabelItem;
import app.model6.ListPairItem;
import app.model6.PairItem;
import app.model6.TextItem;

import localization.LocalizedText;

import com.soldebex.pdf.controls.PresetColorGridView;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.widget.InertCheckBox;

import java.util.ArrayList;
import java.util.List;

public class AnnotationFilterAdapter extends RecyclerView.Adapter {
    /**
     * Entries are expected to be BaseItem subclasses, because getItemViewType casts each one to
     * BaseItem before checking its class.
     */
    protected final ArrayList items = new ArrayList();
    /**
     * May be null. Only the radio row reads it, and while it is null the radio buttons keep
     * whatever checked state their view already had.
     */
    protected annotationfilter.AnnotationFilter filter;
    /**
     * Every callback loops over these in the order they were added.
     */
    private final List listeners = new ArrayList();
    /**
     * Read when view holders are created, so its colors are applied once per holder rather than on
     * every bind.
     */
    private final annotationfilter.AnnotationFilterDialog.FilterColors style;

    /**
     * The context parameter is neither stored nor used; only the style is kept.
     */
    public AnnotationFilterAdapter(Context context, annotationfilter.AnnotationFilterDialog.FilterColors style) {
        this.style = style;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that matches none of the first five classes falls through to type 5 and is
        // later cast to ListPairItem during binding. For example, a TextItem at position 0 returns
        // 0 and gets the header layout.
        BaseItem item = (BaseItem) items.get(position);
        if (item instanceof TextItem) {
            return 0;
        } else if (item instanceof EmptyItem) {
            return 1;
        } else if (item instanceof PairItem) {
            return 2;
        } else if (item instanceof LabelItem) {
            return 3;
        } else if (item instanceof CountItem) {
            return 4;
        } else {
            // ListPairItem
            return 5;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's view type instead of the item's class. The two agree because
        // both come from getItemViewType for the same position.
        if (holder.getItemViewType() == 0) {
            TextItem item = (TextItem) items.get(position);
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.titleView.setText(item.getText());
        } else if (holder.getItemViewType() == 1) {
            RadioViewHolder radioViewHolder = (RadioViewHolder) holder;
            View view = radioViewHolder.radioGroup;
            RadioButton radioShowAll = (RadioButton) view.findViewById(R.id.radio_show_all);
            RadioButton radioHideAll = (RadioButton) view.findViewById(R.id.radio_hide_all);
            RadioButton radioApplyFilter = (RadioButton) view.findViewById(R.id.radio_apply_filter);
            RadioButton radioApplyFilterToShow = (RadioButton) view.findViewById(R.id.radio_apply_filter_annotation_list);

            // Each filter mode matches exactly one of the four comparisons, so at most one button
            // is set checked. With a null filter this step is skipped.
            if (filter != null) {
                radioShowAll.setChecked(filter.getMode() == annotationfilter.AnnotationFilter.FilterMode.OFF);
                radioHideAll.setChecked(filter.getMode() == annotationfilter.AnnotationFilter.FilterMode.HIDE_ALL);
                radioApplyFilter.setChecked(filter.getMode() == annotationfilter.AnnotationFilter.FilterMode.ON);
                radioApplyFilterToShow.setChecked(filter.getMode() == annotationfilter.AnnotationFilter.FilterMode.ON_LIST_ONLY);
            }

            // Acts only when a button becomes checked. The previously checked button in the group
            // reports false and is ignored, so one mode change gives each listener one callback.
            radioShowAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        for (FilterListener listener : (List<FilterListener>) listeners) {
                            listener.onShowAll();
                        }
                    }
                }
            });

            radioHideAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        for (FilterListener listener : (List<FilterListener>) listeners) {
                            listener.onHideAll();
                        }
                    }
                }
            });

            radioApplyFilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        for (FilterListener listener : (List<FilterListener>) listeners) {
                            listener.onApplyFilter();
                        }
                    }
                }
            });

            radioApplyFilterToShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        for (FilterListener listener : (List<FilterListener>) listeners) {
                            listener.onShowAnnotationListOnly();
                        }
                    }
                }
            });

        } else if (holder.getItemViewType() == 2) {
            PairItem item = (PairItem) items.get(position);

            CheckBoxViewHolder checkBoxViewHolder = (CheckBoxViewHolder) holder;
            final InertCheckBox checkBox = checkBoxViewHolder.checkBox;
            View layoutRoot = checkBoxViewHolder.layoutRoot;

            // Disabled state goes on both the checkbox and its row, but the row click listener
            // below is attached either way.
            checkBox.setEnabled(item.isEnabled());
            layoutRoot.setEnabled(item.isEnabled());

            checkBox.setText(item.getTitle());
            // The subtitle, not the shown title, is what listeners receive, so it serves as the
            // key of the tapped row. It is captured as final for the click handler.
            final String subtitle = item.getSubtitle();

            // The click handler does not change the checkbox or the item. Within this adapter, the
            // checked state changes only when new items come through setFilter and are rebound.
            checkBox.setChecked(item.isSelected());
            layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (FilterListener listener : (List<FilterListener>) listeners) {
                        listener.onCheckBoxItemClick(subtitle);
                    }
                }
            });

        } else if (holder.getItemViewType() == 3 || holder.getItemViewType() == 4) {

            // Types 3 and 4 share the checkbox layout and differ only in where the text and icon
            // come from and which callback fires. Both branches assign icon, which is then tinted
            // below.
            Context context = ((CheckBoxViewHolder) holder).layoutRoot.getContext();
            CheckBoxViewHolder checkBoxViewHolder = (CheckBoxViewHolder) holder;
            final InertCheckBox checkBox = checkBoxViewHolder.checkBox;
            View layoutRoot = checkBoxViewHolder.layoutRoot;
            Drawable icon;

            if (holder.getItemViewType() == 3) {
                LabelItem item = (LabelItem) items.get(position);

                checkBox.setEnabled(item.isEnabled());
                layoutRoot.setEnabled(item.isEnabled());

                final String subtitle = item.getSubtitle();
                checkBox.setText(item.getTitle());
                // The subtitle both picks the icon resource and is the value reported on click.
                // mutate gives this row its own drawable state, so the later tint does not spread
                // to other users of the same resource.
                icon = context.getResources().getDrawable(annotationfilter.AnnotationIcons.getIconResource(item.getSubtitle())).mutate();

                checkBox.setChecked(item.isSelected());
                layoutRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (FilterListener listener : (List<FilterListener>) listeners) {
                            listener.onIconItemClick(subtitle);
                        }
                    }
                });

            } else {
                CountItem item = (CountItem) items.get(position);

                checkBox.setEnabled(item.isEnabled());
                layoutRoot.setEnabled(item.isEnabled());

                // The label is shown through the localization lookup. The count serves both as the
                // key for the tool icon and as the value passed to onResourceItemClick.
                checkBox.setText(LocalizedText.getLocalizedText(item.getLabel()));
                final int resource = item.getCount();
                icon = context.getResources().getDrawable(ToolIcons.getIconResource(resource)).mutate();
                checkBox.setChecked(item.isSelected());
                layoutRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (FilterListener listener : (List<FilterListener>) listeners) {
                            listener.onResourceItemClick(resource);
                        }
                    }
                });
            }

            // The tint applies to the mutated copy and is drawn at the start (left) side of the
            // checkbox text.
            DrawableCompat.setTint(icon, style.iconTint);
            checkBox.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);

        } else {
            ListPairItem item = (ListPairItem) items.get(position);

            ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
            // A fresh grid adapter is built on every bind from the item's values. The item's names
            // list is handed to it as the selected colors and is also kept for the click handler
            // to edit.
            final PresetColorAdapter presetAdapter = new PresetColorAdapter(colorViewHolder.layoutRoot.getContext(), item.getValues());
            final ArrayList names = item.getNames();
            presetAdapter.setColors(names);
            final PresetColorGridView gridView = colorViewHolder.presetColors;
            gridView.setAdapter(presetAdapter);
            gridView.setEnabled(item.isEnabled());
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, View view, int position, long id) {
                    // Listeners are told only when the cell yields a non-null color, but the
                    // toggle below runs either way.
                    final String color = presetAdapter.getItem(position);
                    if (color != null) {
                        for (FilterListener listener : (List<FilterListener>) listeners) {
                            listener.onPresetColorSelected(color);
                        }
                    }
                    final String newColor = presetAdapter.getItem(position);

                    // toggle the clicked color in the selected list
                    if (names.contains(newColor)) {
                        names.remove(newColor);
                    } else {
                        names.add(presetAdapter.getItem(position));
                    }

                    presetAdapter.notifyDataSetChanged();
                }
            });

            // Posted to the view's message queue, so the grid becomes visible on a later pass,
            // after this bind has set its adapter.
            gridView.post(new Runnable() {
                @Override
                public void run() {
                    gridView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Six view types share four layouts: types 2, 3 and 4 use the checkbox row, and any type
        // other than 0 to 4 gets the color row. Rows are inflated without being attached because
        // RecyclerView attaches them itself.
        if (viewType == 0) {
            // header
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_annotation_filter_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == 1) {
            // radio
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_annotation_filter_radio, parent, false);
            return new RadioViewHolder(view);
        } else if (viewType == 2 || viewType == 3 || viewType == 4) {
            // checkbox
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_annotation_filter_checkbox, parent, false);
            return new CheckBoxViewHolder(view);
        }

        // colors
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_annotation_filter_color, parent, false);
        return new ColorViewHolder(view);
    }

    /**
     * Adds without checking for duplicates, so a listener added twice receives every event twice.
     */
    public void addListener(FilterListener listener) {
        listeners.add(listener);
    }

    /**
     * Copies the entries of the given list into the adapter's own list. Later adds or removals on
     * the caller's list do not reach the adapter, although the item objects themselves are shared.
     * notifyDataSetChanged then rebinds every row, including the radio row that reads the new
     * filter.
     */
    public void setFilter(annotationfilter.AnnotationFilter filterChip, ArrayList items) {
        this.filter = filterChip;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Callbacks for each row action. String arguments carry the tapped row's subtitle or color
     * name, and resId carries a count row's count.
     */
    public interface FilterListener {
        void onShowAll();

        void onShowAnnotationListOnly();

        void onHideAll();

        void onApplyFilter();

        void onPresetColorSelected(String color);

        void onCheckBoxItemClick(String subtitle);

        void onIconItemClick(String iconValue);

        void onResourceItemClick(int resId);
    }

    /**
     * The header text color is set only when the style gives one; otherwise the layout's own color
     * stays. Header and color rows use the secondary background.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layoutRoot;
        TextView titleView;

        HeaderViewHolder(View view) {
            super(view);
            layoutRoot = view.findViewById(R.id.layout_root);
            titleView = view.findViewById(R.id.title);
            if (style.headerTextColor != null) {
                titleView.setTextColor(style.headerTextColor);
            }
            view.setBackgroundColor(style.secondaryBackgroundColor);
        }
    }

    /**
     * The radio buttons are looked up inside this group on every bind rather than being held here.
     */
    class RadioViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layoutRoot;
        RadioGroup radioGroup;

        RadioViewHolder(View view) {
            super(view);
            layoutRoot = view.findViewById(R.id.layout_root);
            radioGroup = view.findViewById(R.id.radio_group_filter_state);
            view.setBackgroundColor(style.backgroundColor);
        }
    }

    /**
     * Shared by the plain, icon and tool rows. Text color is overridden only when the style
     * supplies one.
     */
    class CheckBoxViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layoutRoot;
        InertCheckBox checkBox;

        CheckBoxViewHolder(View view) {
            super(view);
            layoutRoot = view.findViewById(R.id.layout_root);
            checkBox = view.findViewById(R.id.checkbox);
            if (style.checkBoxTextColor != null) {
                checkBox.setTextColor(style.checkBoxTextColor);
            }
            view.setBackgroundColor(style.backgroundColor);
        }
    }

    /**
     * The grid starts with whatever visibility the layout gives it; binding makes it visible
     * through a posted call.
     */
    class ColorViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layoutRoot;
        PresetColorGridView presetColors;

        ColorViewHolder(View view) {
            super(view);
            layoutRoot = view.findViewById(R.id.layout_root);
            presetColors = view.findViewById(R.id.preset_colors);
            view.setBackgroundColor(style.secondaryBackgroundColor);
        }
    }
}
