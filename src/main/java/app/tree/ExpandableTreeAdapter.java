/*
 * Flattens a tree of TreeNode objects into RecyclerView rows, where each node is followed by its
 * expanded descendants in depth-first order. Expanding, collapsing, removing, inserting and
 * drag-moving edit both the visibleItems list and the nodes' parent and child links. The adapter
 * then reports each change through notify calls or through a DiffUtil pass against a copyNodes
 * snapshot. Subclasses supply binding and the onNodeRemoved, onParentChanged and onNodeMoved
 * hooks.
 */
package app.tree;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.PDFViewCtrl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class ExpandableTreeAdapter extends RecyclerView.Adapter
{
    private boolean keepExpandedState;
    /**
     * Adapter rows: each node reachable through expanded ancestors, followed by its visible
     * descendants; every position passed to a notify call indexes this list.
     */
    protected ArrayList visibleItems;
    protected PDFViewCtrl pdfViewCtrl;
    protected TreeNode selectedNode;
    protected boolean moving = false;
    protected int selectedIndex = 0;
    /**
     * -1 until moveItem stores the fromPosition of the first step it handles.
     */
    protected int dragStartPosition = -1;
    protected boolean editable = false;
    protected List nodeBinders;
    protected float zoom;

    public ExpandableTreeAdapter( List list, List binders, PDFViewCtrl pdfCtrl, float mZoom )
    {
        visibleItems = new ArrayList();
        if ( list != null )
            addVisibleNodes( list );
        this.nodeBinders = binders;
        this.pdfViewCtrl = pdfCtrl;
        this.zoom = mZoom;
    }

    /**
     * Appends each node, then recurses only into expanded non-leaf nodes, so a collapsed subtree
     * contributes one row. Example: roots R1 (expanded, children a and b) and R2 give rows R1, a,
     * b, R2.
     */
    protected void addVisibleNodes( List nodes )
    {
        Iterator iterator = nodes.iterator();
        while ( iterator.hasNext() )
        {
            TreeNode node = (TreeNode) iterator.next();
            visibleItems.add( node );
            if ( !node.isLeaf() && node.isExpanded() )
            {
                addVisibleNodes( node.getChildren() );
            }
        }
    }

    public int getInsertPosition( TreeNode node )
    {
        // Row just below the node; a node not in the list gives indexOf -1 and so position 0.
        return visibleItems.indexOf( node ) + 1;
    }

    public int getPosition( TreeNode node )
    {
        return visibleItems.indexOf( node );
    }

    /**
     * Row 0 counts as a first child. Other rows compare by identity with the first entry of the
     * parent's children, and a node without a parent counts as not first.
     */
    protected boolean isFirstChild( int position )
    {
        if ( position == 0 )
        {
            return true;
        }
        else
        {
            TreeNode node = (TreeNode) visibleItems.get( position );
            TreeNode parent = node.getParent();
            if ( parent != null && parent.getChildren() != null && parent.getChildren().size() > 0 )
            {
                List children = parent.getChildren();
                return children.get( 0 ) == node;
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * Keeps a position within 0..size; size itself is allowed, unlike clampToSize, which caps at
     * size - 1.
     */
    private int clampPosition( int position )
    {
        if ( position < 0 )
        {
            return 0;
        }
        else
        {
            return position > visibleItems.size()
                    ? visibleItems.size()
                    : position;
        }
    }

    // Payload for partial rebinds: carries the new expanded state when it changed
    private Object createChangePayload( TreeNode oldNode, TreeNode newNode )
    {
        Bundle payload = new Bundle();
        boolean expanded = newNode.isExpanded();
        if ( expanded != oldNode.isExpanded() )
        {
            payload.putBoolean( "IS_EXPAND", newNode.isExpanded() );
        }

        return payload.size() == 0
                ? null
                : payload;
    }

    /**
     * Contents match only when the ids match and the expanded flag is unchanged, so expanding or
     * collapsing a row yields a change carrying the IS_EXPAND payload.
     */
    private boolean isSameContent( TreeNode oldNode, TreeNode newNode )
    {
        return oldNode.getId() != null && oldNode.getId().equals( newNode.getId() ) && oldNode.isExpanded() == newNode.isExpanded();
    }

    /**
     * A null id on the old node never matches, so DiffUtil treats such rows as removed and
     * inserted rather than changed.
     */
    private boolean isSameItem( TreeNode oldNode, TreeNode newNode )
    {
        return oldNode.getId() != null && oldNode.getId().equals( newNode.getId() );
    }

    /**
     * Handles one drag step. It hides the dragged node's subtree if the node is expanded, then
     * reattaches the node under the expanded row whose child range covers the target. Finally it
     * exchanges the two rows and notifies RecyclerView.
     */
    public void moveItem( RecyclerView.ViewHolder holder, int fromPosition, int toPosition )
    {
        fromPosition = this.clampPosition( fromPosition );
        toPosition = this.clampPosition( toPosition );
        TreeNode movedNode = (TreeNode) visibleItems.get( fromPosition );
        boolean wasExpanded = movedNode.isExpanded();
        if ( dragStartPosition == -1 )
        {
            dragStartPosition = fromPosition;
        }
        // The descendants follow the node, so removing them leaves fromPosition still pointing at
        // the node.
        if ( wasExpanded )
        {
            moving = true;
            this.removeWithDiff( movedNode );
        }

        // The list may have shrunk after the subtree removal, so the target is capped at the last
        // row.
        toPosition = this.clampToSize( toPosition );
        boolean movingDown;
        if ( toPosition > fromPosition )
        {
            movingDown = true;
        }
        else
        {
            movingDown = false;
        }
        TreeNode oldParent = movedNode.getParent();
        if ( oldParent != null )
        {
            this.onParentChanged( movedNode, oldParent );
        }

        // Attach the moved node to the nearest expanded node above whose child range covers the target
        int index;
        // A target of row 0 never gets a new parent here. The same holds when no expanded row
        // above covers the target: the node's parent links stay as they were.
        if ( toPosition > 0 )
        {
            for (index = toPosition; index >= 0; --index)
            {
                if ( index < visibleItems.size() )
                {
                    TreeNode candidate = (TreeNode) visibleItems.get( index );
                    if ( candidate.isExpanded() )
                    {
                        int lastChildPosition;
                        byte offset;
                        // Moving down, the covered range reaches one row further and includes the
                        // candidate's own row, so dropping onto an expanded node makes the dragged
                        // node its first child.
                        if ( movingDown )
                        {
                            offset = 1;
                            lastChildPosition = index + this.countExpandedDescendants( candidate ) + 1;
                        }
                        else
                        {
                            offset = 0;
                            lastChildPosition = index + this.countExpandedDescendants( candidate );
                        }

                        // Example: a candidate at row 2 with 3 counted descendants (rows 3 to 5).
                        // Moving up to row 4 gives range end 5 and child index 4 - 2 - 1 = 1.
                        // Moving down to row 4 gives range end 6 and child index 4 - 2 = 2.
                        if ( toPosition + offset > index && toPosition <= lastChildPosition )
                        {
                            index = toPosition - index;
                            int previousIndex = index - 1;
                            if ( !movingDown )
                            {
                                index = previousIndex;
                            }

                            candidate.addChild( index, movedNode );
                            movedNode.setParent( candidate );
                            break;
                        }
                    }
                }
            }
        }

        this.onNodeMoved( holder, toPosition );
        // swap exchanges only the two entries; for rows one apart this equals moving the item,
        // matching notifyItemMoved.
        Collections.swap( visibleItems, fromPosition, toPosition );
        notifyItemMoved( fromPosition, toPosition );
    }

    protected int clampToSize( int position )
    {
        return position >= visibleItems.size()
                ? visibleItems.size() - 1
                : position;
    }

    /**
     * Detaches the node and its visible subtree, then reinserts it under parent, or with a null
     * parent as a new root row at the end. The final notifyDataSetChanged refreshes every row
     * after the finer notifications.
     */
    public void replaceItem( TreeNode parent, TreeNode node, boolean flag )
    {
        this.removeNodeTree( node );
        if ( parent != null )
        {
            this.updateNode( parent, node, flag );
        }
        else
        {
            node.setParent( null );
            this.addNode( node );
        }

        this.notifyDataSetChanged();
    }

    /**
     * oldItems must be a snapshot taken before visibleItems changed; DiffUtil compares it with the
     * current list and dispatches inserts, removes and changes to this adapter.
     */
    protected void dispatchDiff( List oldItems )
    {
        DiffUtil.calculateDiff( new DiffUtil.Callback()
        {
            @Override
            public int getNewListSize()
            {
                return (visibleItems.size()
                        );
            }

            @Override
            public int getOldListSize()
            {
                return oldItems.size();
            }

            @Override
            public boolean areContentsTheSame( int oldPosition, int newPosition )
            {
                return ExpandableTreeAdapter.this.isSameContent( (TreeNode) oldItems.get( oldPosition ), (TreeNode) visibleItems.get( newPosition ) );
            }

            @Override
            public boolean areItemsTheSame( int oldPosition, int newPosition )
            {
                return ExpandableTreeAdapter.this.isSameItem( (TreeNode) oldItems.get( oldPosition ), (TreeNode) visibleItems.get( newPosition ) );
            }

            @Override
            public Object getChangePayload( int oldPosition, int newPosition )
            {
                return ExpandableTreeAdapter.this.createChangePayload( (TreeNode) oldItems.get( oldPosition ), (TreeNode) visibleItems.get( newPosition ) );
            }
        } ).dispatchUpdatesTo( this );
    }

    public abstract void onNodeRemoved( PDFViewCtrl pdfCtrl, TreeNode node, boolean flag );

    public abstract void onNodeMove( RecyclerView.ViewHolder holder, int fromPosition, int toPosition );

    protected abstract void onParentChanged( TreeNode node, TreeNode parent );

    protected abstract void onNodeMoved( RecyclerView.ViewHolder holder, int position );

    /**
     * Example: position 5, count 3 and 10 rows give end 6 and start 2, so rows 2 to 5 are
     * refreshed. The end is capped at the row count and the start at 0.
     */
    protected void notifyRangeChangedBefore( int position, int count )
    {
        int range = position + 1 >= visibleItems.size()
                ? visibleItems.size()
                : position + 1;
        int newPosition = count - 1 < 0
                ? 0
                : count - 1;

        this.notifyItemRangeChanged( newPosition, range - newPosition );
    }

    /**
     * Here the end is count + 1, capped at the row count, and the start is position - 1, floored
     * at 0. Example: position 3, count 7 and 10 rows refresh rows 2 to 7.
     */
    protected void notifyRangeChangedAfter( int position, int count )
    {
        int range = count + 1 >= visibleItems.size()
                ? visibleItems.size()
                : count + 1;
        int newPosition = position - 1 < 0
                ? 0
                : position - 1;

        this.notifyItemRangeChanged( newPosition, range - newPosition );
    }

    public void setSelectedNode( TreeNode node, int position )
    {
        this.selectedNode = node;
    }

    @Override
    public int getItemCount()
    {
        return visibleItems == null
                ? 0
                : visibleItems.size();
    }

    /**
     * Counts the rows shown below node when it is expanded: each child is one row, and an expanded
     * child adds its own count recursively. Node's own flag is not checked. Example: children A
     * (expanded, two leaves) and B give 1 + 2 + 1 = 4.
     */
    private int countExpandedDescendants( TreeNode node )
    {
        int descendantCount = 0;
        Iterator iterator = node.getChildren().iterator();
        while ( iterator.hasNext() )
        {
            TreeNode child = (TreeNode) iterator.next();
            if ( child.isExpanded() )
                descendantCount += this.countExpandedDescendants( child ) + 1;
            else
                descendantCount++;
        }

        return descendantCount;
    }

    protected int removeExpandedNode( TreeNode treeNode )
    {
        return collapseNodes( treeNode, true );
    }

    @Override
    public long getItemId( int position )
    {
        return (long) ( (TreeNode) visibleItems.get( position ) ).hashCode();
    }

    /**
     * Removes the node's descendants from the rows and returns how many it counted: each direct
     * child, plus recursively the children of expanded ones. A leaf returns 0. When
     * keepExpandedState is set, the flags of expanded descendants are also cleared. Example:
     * children A (expanded, two leaves) and B give 2 + 2 = 4.
     */
    public int collapseNodes( TreeNode node, boolean collapseSelf )
    {
        if ( node.isLeaf() )
        {
            return 0;
        }
        else
        {
            List children = node.getChildren();
            int removedCount = children.size();
            visibleItems.removeAll( children );
            Iterator iterator = children.iterator();

            while (iterator.hasNext())
            {
                TreeNode child = (TreeNode) iterator.next();
                if ( child.isExpanded() )
                {
                    if ( keepExpandedState )
                    {
                        child.collapse();
                    }

                    // The recursion tests only isLeaf, so grandchildren are removed even after
                    // child.collapse() above.
                    removedCount += this.collapseNodes( child, false );
                }
            }

            if ( collapseSelf )
            {
                node.collapse();
            }

            return removedCount;
        }
    }

    /**
     * Removes node from its parent's children and from the rows, along with its visible
     * descendants, and returns the rows counted; a leaf counts 1. Example: children A (expanded,
     * leaves a1 and a2) and B give 2 + (3 - 1) + 1 = 5.
     */
    public int removeNodeTree( TreeNode node )
    {
        if ( node.getParent() != null )
            node.getParent().getChildren().remove( node );
        if ( node.isLeaf() )
        {
            visibleItems.remove( node );
            return 1;
        }
        else
        {
            List children = node.getChildren();
            int removeCount = children.size();
            visibleItems.removeAll( children );
            // Iterates a copy because the recursive call removes each expanded child from its
            // parent's children, which is the list being walked.
            Iterator iterator = new ArrayList( children ).iterator();

            while ( iterator.hasNext() )
            {
                TreeNode child = (TreeNode) iterator.next();
                if ( child.isExpanded() )
                {
                    child.collapse();
                    // The recursive count includes the child itself, already counted above, hence
                    // the minus one.
                    removeCount += this.removeNodeTree( child ) - 1;
                }
            }

            visibleItems.remove( node );
            ++removeCount;
            if ( node.isExpanded() )
                node.collapse();

            return removeCount;
        }
    }

    public void setEditable( boolean editable )
    {
        this.editable = editable;
    }

    public void setNodes( List nodes )
    {
        visibleItems.clear();
        if ( nodes != null )
        {
            this.addVisibleNodes( nodes );
        }

        notifyDataSetChanged();
    }

    public void setSelectedIndex( int index )
    {
        this.selectedIndex = index;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int pos, List payload )
    {
        // RecyclerView.Adapter's payload version calls the two-argument onBindViewHolder, so the
        // IS_EXPAND payload is ignored unless a subclass overrides this.
        super.onBindViewHolder( holder, pos, payload );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType )
    {
        // viewType is inflated as a layout resource id, so view types must be layout ids matching
        // the binders.
        View itemView = LayoutInflater.from( parent.getContext() ).inflate( viewType, parent, false );
        RecyclerView.ViewHolder holder = null;
        if ( this.nodeBinders.size() == 1 )
        {
            ( (NodeItemBinder) this.nodeBinders.get( 0 ) ).createViewHolder( itemView );
        }

        Iterator iterator = this.nodeBinders.iterator();
        while ( iterator.hasNext() )
        {
            NodeItemBinder binder = (NodeItemBinder) iterator.next();
            if ( binder.getLayoutId() == viewType )
            {
                return binder.createViewHolder( itemView );
            }
        }

        holder = ( (NodeItemBinder) this.nodeBinders.get( 0 ) ).createViewHolder( itemView );
        return holder;
    }

    /**
     * If parent is expanded, child gets one new row at parentPosition plus the number of direct
     * children; for example, a parent at row 4 with 3 children inserts at row 7. Otherwise
     * onNodeRemoved runs, parent is detached and its row refreshed, and its visible subtree is
     * inserted just below it.
     */
    public void updateNode( TreeNode parent, TreeNode child, boolean flag )
    {
        parent.replaceWith( child );
        int parentPosition = this.getPosition( parent );
        if ( parent.isExpanded() )
        {
            int childPosition = parentPosition + parent.getChildren().size();
            visibleItems.add( childPosition, child );
            this.notifyItemInserted( childPosition );
        }
        else
        {
            int insertPosition = this.getInsertPosition( parent );
            this.onNodeRemoved( pdfViewCtrl, parent, flag );
            parent.detach();
            this.notifyItemChanged( parentPosition );
            this.notifyItemRangeInserted( insertPosition, this.insertChildren( parent, insertPosition ) );
        }
    }

    /**
     * Inserts children in order from position, each expanded child followed at once by its own
     * subtree, and returns the rows added. Example: children A (expanded, child a1) and B at
     * position 5 fill rows 5 to 7 and return 3.
     */
    public int insertChildren( TreeNode node, int position )
    {
        int i = 0;
        Iterator iterator = node.getChildren().iterator();
        while ( iterator.hasNext() )
        {
            TreeNode child = (TreeNode) iterator.next();
            visibleItems.add( i + position, child );
            ++i;
            if ( child.isExpanded() )
            {
                i += this.insertChildren( child, position + i );
            }
        }

        if ( !node.isExpanded() )
        {
            node.collapse();
        }

        return i;
    }

    protected List copyNodes()
    {
        ArrayList copies = new ArrayList();
        Iterator iterator = visibleItems.iterator();

        while (iterator.hasNext())
        {
            TreeNode node = (TreeNode) iterator.next();

            try
            {
                copies.add( node.clone() );
            }
            catch ( CloneNotSupportedException e )
            {
                // Without a clone the snapshot holds the same node, so DiffUtil sees its current
                // expanded flag rather than the old one.
                copies.add( node );
            }
        }

        return copies;
    }

    /**
     * The snapshot has to be taken before removeExpandedNode changes the rows, or the diff finds
     * no difference.
     */
    public void removeWithDiff( TreeNode node )
    {
        List oldItems = copyNodes();
        removeExpandedNode( node );
        dispatchDiff( oldItems );
    }

    public void addNode( TreeNode treeNode )
    {
        visibleItems.add( treeNode );
        notifyItemInserted( visibleItems.size() - 1 );
    }
}
