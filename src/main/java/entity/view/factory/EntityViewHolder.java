package entity.view.factory;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle2.ValueConsumer;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewListenerHost;

/**
 * Holds one item view and reports its clicks with the holder's adapter position.
 */
public class EntityViewHolder extends RecyclerView.ViewHolder {
    private final BaseEntityItemView entityView;

    /** Told of a click on the item's own control with the entity and the position. */
    public interface EntityClickListener {
        void onEntityClick(Object entity, Object position);
    }

    public EntityViewHolder(BaseEntityItemView entityView) {
        super(entityView);
        this.entityView = entityView;
    }

    public BaseEntityItemView getEntityView() {
        return entityView;
    }

    public void setOnItemClickListener(ValueConsumer listener) {
        entityView.setOnClickListener(view -> listener.accept(getBindingAdapterPosition()));
    }

    public void setOnItemLongClickListener(ValueConsumer listener) {
        entityView.setOnLongClickListener(view -> {
            listener.accept(getBindingAdapterPosition());
            return true;
        });
    }

    /**
     * Only item views that report their own entity clicks (EntityItemViewListenerHost) use this.
     */
    public void setOnEntityClickListener(EntityClickListener listener) {
        if (entityView instanceof EntityItemViewListenerHost) {
            ((EntityItemViewListenerHost) entityView).setEvmeLixEntityItemViewListener(
                    entity -> listener.onEntityClick(entity, getBindingAdapterPosition()));
        }
    }
}
