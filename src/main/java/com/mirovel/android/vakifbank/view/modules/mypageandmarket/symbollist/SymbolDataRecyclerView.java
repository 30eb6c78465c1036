/*
 * A RecyclerView that builds its own linear layout, symbol data adapter and item touch helper, and
 * switches its rows between a data mode and an edit mode. Every constructor ends in the same
 * setup, which starts in list layout and data mode. Callers fill it with setList, choose the two
 * value columns, register one RowCallback that the adapter also receives, and call toggleMode;
 * each change is pushed to the adapter and followed by a full rebind. In edit mode, rows can be
 * dragged by their handle or swiped away, and removals are reported through the callback.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.symbollist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;

import java.util.List;

public class SymbolDataRecyclerView extends RecyclerView
{
    private SymbolDataRecyclerView.Mode  mode;

    private RowCallback callback;

    private ItemTouchHelper touchHelper;
    private LinearLayoutManager layoutManager;
    private SymbolDataAdapter   adapter;
    private LayoutType layoutType;

    public SymbolDataRecyclerView( Context context )
    {
        super( context );
        initialize();
    }

    public SymbolDataRecyclerView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        initialize();
    }

    public SymbolDataRecyclerView( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
        initialize();
    }

    // Private Methods
    private void initialize()
    {
        this.layoutType = SymbolDataRecyclerView.LayoutType.LIST;
        this.mode = SymbolDataRecyclerView.Mode.DATA;

        this.layoutManager = new LinearLayoutManager( getContext() );
        // The adapter gets the same touch helper that is attached below, which its row listeners
        // use to start drags.
        this.touchHelper = new ItemTouchHelper( new SymbolDataRecyclerView.ItemTouchCallback() );
        this.adapter = new SymbolDataAdapter( getContext() );
        this.adapter.setLayoutType( layoutType );
        this.adapter.setHasStableIds( false );
        this.adapter.setTouchHelper( touchHelper );
        this.adapter.setMode( mode );

        this.setAdapter( adapter );
        this.setLayoutManager( layoutManager );

        this.touchHelper.attachToRecyclerView( this );
    }

    /**
     * Redrawing goes through the adapter: setting its mode and calling notifyDataSetChanged
     * rebinds every row, and each bind switches that row's controls. The callback hears of the
     * change only afterwards. Nothing happens when the view is already in edit mode.
     */
    private void enterEditMode()
    {
        if ( mode != SymbolDataRecyclerView.Mode.EDIT ) {
            // Save the recycler view's current state
            mode = Mode.EDIT;

            // Destroy drawing cache(which has a previous state)
            destroyDrawingCache();

            adapter.setMode( mode );
            adapter.notifyDataSetChanged();

            if ( callback != null ) {
                callback.onModeChanged( mode );
            }
        }
    }

    private void enterDataMode()
    {
        if ( mode != SymbolDataRecyclerView.Mode.DATA ) {
            mode = Mode.DATA;

            destroyDrawingCache();

            adapter.setMode( mode );
            adapter.notifyDataSetChanged();

            if ( callback != null ) {
                callback.onModeChanged( mode );
            }
        }
    }

    //region Item Touch Callbacks
    private class ItemTouchCallback extends ItemTouchHelper.Callback
    {
        @Override
        public void onSelectedChanged( ViewHolder viewHolder, int actionState )
        {
            super.onSelectedChanged( viewHolder, actionState );
        }

        @Override
        public boolean onMove( RecyclerView recyclerView, ViewHolder source, ViewHolder target )
        {
            return adapter.moveItem( source.getAdapterPosition(), target.getAdapterPosition() );
        }

        /**
         * Long-press drag is off, so drags start only when the adapter's listeners call startDrag.
         */
        @Override
        public boolean isLongPressDragEnabled()
        {
            return false;
        }

        /**
         * Swipe-to-remove works only in edit mode; in data mode a swipe does nothing.
         */
        @Override
        public boolean isItemViewSwipeEnabled()
        {
            return mode == Mode.EDIT;
        }

        @Override
        public void onMoved( RecyclerView recyclerView, ViewHolder viewHolder, int fromPosition, ViewHolder target, int toPosition, int x, int y )
        {
            super.onMoved( recyclerView, viewHolder, fromPosition, target, toPosition, x, y );
        }

        /**
         * 15 is the sum of ItemTouchHelper's UP, DOWN, LEFT and RIGHT flags (1, 2, 4 and 8), so
         * rows may be dragged and swiped in every direction.
         */
        @Override
        public int getMovementFlags( RecyclerView recyclerView, ViewHolder viewHolder )
        {
            // Same direction flags for both arguments
            return ItemTouchHelper.Callback.makeMovementFlags( 15, 15 );
        }

        @Override
        public void onSwiped( ViewHolder viewHolder, int direction )
        {
            // Removal goes through the adapter, so the callback's onRemove runs before the row
            // leaves the list.
            adapter.removeItem( viewHolder.getAdapterPosition() );
        }
    }
    //endregion

    //region Public Methods
    public List<SymbolDataItem> getList()
    {
        return adapter.getItems();
    }

    /**
     * Replaces the adapter's items with a copy of the list and redraws every row.
     */
    public void setList( List<SymbolDataItem> list )
    {
        adapter.setItems( list );
        adapter.notifyDataSetChanged();
    }

    public SymbolDataRecyclerView.Mode getMode()
    {
        return mode;
    }

    /**
     * The same callback is stored here for mode changes and passed on to the adapter for clicks
     * and removals.
     */
    public void setCallback( RowCallback callback )
    {
        this.callback = callback;
        adapter.setCallback( callback );
    }

    /**
     * Only the field's key is kept; every row is rebound so the column shows the new values.
     */
    public void setFirstColumn( FieldDefinition field )
    {
        adapter.setFirstColumnKey( field.getKey() );
        adapter.notifyDataSetChanged();
    }

    public void setSecondColumn( FieldDefinition field )
    {
        adapter.setSecondColumnKey( field.getKey() );
        adapter.notifyDataSetChanged();
    }

    public void toggleMode()
    {
        // Any mode other than EDIT, including DATA, leads to edit mode.
        if ( mode == Mode.EDIT ) {
            enterDataMode();
        }
        else {
            enterEditMode();
        }
    }
    //endregion

    //region Callback Class
    public static abstract class RowCallback
    {
        // Called before removing the item from the list
        public void onRemove( Symbol symbol ) {}

        // Called when the mode changes
        public void onModeChanged( Mode mode ) { }

        // Called when a row is long clicked
        public void onRowLongClick( View view, Symbol symbol, Mode mode ) { }

        // Called when a row is clicked
        public void onRowClick( View view, Symbol symbol, Mode mode ) { }

        public void onMoreClick( View view, Symbol symbol ) { }
    }
    //endregion

    //region Enums
    public enum Mode
    {
        DATA, // Normal View Mode
        EDIT  // Editing mode
    }

    public enum LayoutType
    {
        LIST, // Regular List View
    }
    //endregion

}
