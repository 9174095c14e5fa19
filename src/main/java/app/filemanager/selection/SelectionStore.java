/*
 * Keeps one EntityItemModel per entity in a concurrent map keyed by the entity. put and update add
 * or refresh an entry, reusing an existing model through withEntity; put can also move an entry to
 * a new key when a DiffUtil callback says two entities are the same item. replaceAll rebuilds the
 * map from a new list, reusing models of entities still present and dropping the rest. values,
 * allIds and selectedIds build new lists on each call.
 */
package app.filemanager.selection;

import androidx.recyclerview.widget.DiffUtil;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SelectionStore {
    /**
     * Keys are the entities, so lookups rely on their equals and hashCode; ConcurrentHashMap
     * rejects null keys, which put and update skip.
     */
    private Map itemsById = new ConcurrentHashMap();

    private List selectedItems() {
        ArrayList arrayList = new ArrayList();
        for (EntityItemModel entityItemModel : (Collection<EntityItemModel>) itemsById.values()) {
            if (entityItemModel.isChecked()) {
                arrayList.add(entityItemModel);
            }
        }
        return arrayList;
    }

    private List idsOf(Collection<EntityItemModel> collection) {
        ArrayList arrayList = new ArrayList();
        for (EntityItemModel key : collection) {
            arrayList.add(key.getEntity());
        }
        return arrayList;
    }

    // If the entity is not known yet, an existing item the matcher considers the same is re-keyed to it.
    public void put(DiffUtil.ItemCallback matcher, Object entity) {
        EntityItemModel entityItemModel;
        // A null entity is ignored.
        if (entity != null) {
            EntityItemModel existing = (EntityItemModel) itemsById.get(entity);
            // Scans only when there is no exact key, and the first match wins: if the map holds A
            // and the matcher says A and B are the same item, put(B) removes A and stores A's
            // model under B.
            if (existing == null && matcher != null) {
                Iterator it = itemsById.values().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    EntityItemModel candidate = (EntityItemModel) it.next();
                    if (matcher.areItemsTheSame(candidate.getEntity(), entity)) {
                        // Removing while iterating is allowed on a ConcurrentHashMap view, and the
                        // loop stops right after.
                        itemsById.remove(candidate.getEntity());
                        existing = candidate;
                        break;
                    }
                }
            }
            entityItemModel = existing;
            itemsById.put(entity, entityItemModel != null ? entityItemModel.withEntity(entity) : new EntityItemModel(entity));
        }
    }

    public void update(Object entity) {
        if (entity != null) {
            EntityItemModel entityItemModel = (EntityItemModel) itemsById.get(entity);
            // Same as put without the matcher scan, so a renamed entity gets a new model.
            itemsById.put(entity, entityItemModel != null ? entityItemModel.withEntity(entity) : new EntityItemModel(entity));
        }
    }

    public void clear() {
        itemsById.clear();
    }

    public EntityItemModel get(Object entity) {
        return (EntityItemModel) itemsById.get(entity);
    }

    public List values() {
        // A snapshot: later map changes don't alter the list, though its models are shared with
        // the store.
        return new ArrayList(itemsById.values());
    }

    public List allIds() {
        return idsOf(itemsById.values());
    }

    public List selectedIds() {
        return idsOf(selectedItems());
    }

    public void replaceAll(List list) {
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        // Duplicates in the list collapse into one entry; a null element throws
        // NullPointerException from the map.
        for (Object entity : new ArrayList(list)) {
            // Looks up in the old map, because itemsById is only replaced after the loop.
            EntityItemModel entityItemModel = get(entity);
            concurrentHashMap.put(entity, entityItemModel != null ? entityItemModel.withEntity(entity) : new EntityItemModel(entity));
        }
        // The new map replaces the old one only once fully built; entities absent from the list
        // are dropped.
        itemsById = concurrentHashMap;
    }
}
