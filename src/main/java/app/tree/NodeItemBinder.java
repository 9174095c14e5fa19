/*
 * Base for binders that build a ViewHolder from an inflated view and bind a TreeNode to it;
 * ExpandableTreeAdapter picks one by comparing getLayoutId with the view type.
 */
package app.tree;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class NodeItemBinder implements CoreComponent
{
    public abstract RecyclerView.ViewHolder createViewHolder( View itemView );

    public abstract void bindViewHolder( RecyclerView.ViewHolder holder, int position, TreeNode node );

    public abstract static class BaseNodeViewHolder extends RecyclerView.ViewHolder
    {
        public BaseNodeViewHolder( View itemView )
        {
            super( itemView );
        }
    }
}
