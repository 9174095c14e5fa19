/*
 * Mutable wrapper around an entity with selected and checked flags. equals and hashCode use only
 * the entity, so two models with the same entity but different flags are equal and hash alike.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

public class EntityItemModel {
    private final Object entity;
    private boolean selected;
    private boolean checked;

    /**
     * Both flags start false.
     */
    public EntityItemModel(Object entity) {
        this.entity = entity;
    }

    /**
     * Returns a new model for the given entity that keeps this model's selected and checked flags.
     */
    public EntityItemModel withEntity(Object entity) {
        return new EntityItemModel(entity, selected, checked);
    }

    public Object getEntity() {
        return entity;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object item) {
        return item instanceof EntityItemModel
                && entity.equals(((EntityItemModel)item).entity);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Flips checked: true becomes false and false becomes true.
     */
    public void toggleChecked() {
        this.checked = !checked;
    }

    @Override
    public int hashCode() {
        return entity.hashCode();
    }

    private EntityItemModel (final Object entity, final boolean selected, final boolean checked) {
        this.entity = entity;
        this.selected = selected;
        this.checked = checked;
    }
}
