/*
 * Binds a list of symbol data items to rows that show a code, an update time, two configurable
 * value columns, a direction arrow and a real-time marker, and lets rows be reordered and removed.
 * The owning recycler view supplies the mode, column keys, touch helper and callback through the
 * setters and then asks for rebinds; onBindViewHolder reads that shared state for each row. Each
 * holder remembers the mode it was last drawn in, so a row switches between the data and edit
 * layouts only when the mode changes. The click, long-click and touch listeners on each row use
 * the adapter's mode, touch helper and callback to start drags, remove items or report clicks.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.symbollist;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.theme.ThemeViewUtils;

import app.logging.CompareResult;
import app.logging.LogFacade;
import app.client.shared.core.util.collection.DefaultArrayList;
import app.util.StringUtils;

import java.util.Collections;
import java.util.List;

public class SymbolDataAdapter extends RecyclerView.Adapter<SymbolDataAdapter.BaseViewHolder>
{
    /**
     * Holds the rows in display order; setItems refills this same list and getItems hands it out,
     * so moves and removals made here are seen by whoever holds it.
     */
    private List<SymbolDataItem> items;

    private SymbolDataRecyclerView.Mode       mode;
    private SymbolDataRecyclerView.RowCallback callback;

    private Context context;
    private ItemTouchHelper touchHelper;

    /**
     * Data keys for the two value columns. Both start empty, which isSupportedColumn rejects, so
     * the columns keep the theme text color until a key is set.
     */
    private String firstColumnKey = "";
    private String secondColumnKey = "";

    // Constructor
    public SymbolDataAdapter( Context context )
    {
        this.context = context;
        this.items = new DefaultArrayList<>( SymbolDataItem.createFromSymbol( Symbol.EMPTY, 0 ) );
    }

    //region RecyclerView.Adapter<ViewHolder> Implementation
    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public SymbolDataAdapter.BaseViewHolder onCreateViewHolder( ViewGroup parent, int viewType )
    {
        LayoutInflater inflater = LayoutInflater.from( context );
        // Each row inflates row_symbol_data_list without attaching it to parent, because
        // RecyclerView attaches rows itself; viewType is ignored since there is only one row kind.
        return new SymbolDataListViewHolder( inflater.inflate( R.layout.row_symbol_data_list, parent, false ) );
    }

    /**
     * Rebinds one row: points the row's listeners at this item, fills the texts, applies the
     * current mode's layout, then sets the arrow, the column colors, the real-time marker and the
     * update flash.
     */
    @Override
    public void onBindViewHolder( SymbolDataAdapter.BaseViewHolder viewHolder, int position )
    {
        SymbolDataItem                         symbol = items.get( position );
        SymbolDataAdapter.SymbolDataListViewHolder holder = (SymbolDataListViewHolder) viewHolder;

        // The listeners are created once per holder and reused across items, so the item has to be
        // swapped in on each bind for clicks to report the right symbol.
        holder.longClickListener.symbol = symbol;
        holder.rowListener.symbol = symbol;

        holder.textView_symbolCode.setText( symbol.getCode() );
        holder.textView_updateTime.setText( symbol.getLastUpdate() );

        holder.textView_firstColumn.setText( symbol.getData( firstColumnKey ) );
        holder.textView_secondColumn.setText( symbol.getData( secondColumnKey ) );

        // Setting the view according to our current mode
        if ( mode == SymbolDataRecyclerView.Mode.EDIT ) {
            showEditControls( holder );
        }
        else if ( mode == SymbolDataRecyclerView.Mode.DATA ) {
            showDataControls( holder );
        }
        // We save the current mode in the ViewHolder's property
        holder.mode = mode;

        // The icon follows the direction of the latest update, not the daily change that colors
        // the columns.
        switch ( symbol.getUpdateDirection() ) {
            case POSITIVE:
                holder.imageView_arrow.setImageResource( R.drawable.icon_value_up );
                break;
            case NEGATIVE:
                holder.imageView_arrow.setImageResource( R.drawable.icon_value_down );
                break;
            case NEUTRAL:
                holder.imageView_arrow.setImageResource( R.drawable.icon_value_same );
                break;
        }

        // Only the "pdd" and "ddi" keys get up/down coloring from the daily change direction. For
        // "pdd", a non-empty value gets a leading percent sign, so "1.25" becomes "%1.25", while
        // an empty value stays empty. Other keys fall back to the theme text color.
        if ( isSupportedColumn( firstColumnKey ) ) {
            setChangeColor( holder.textView_firstColumn, symbol.getDailyChangeDirection() );

            String data = symbol.getData( firstColumnKey );
            if ( "pdd".equals( firstColumnKey ) && !StringUtils.isEmpty( data ) ) {
                data = "%" + data;
            }
            holder.textView_firstColumn.setText( data );
        }
        else {
            ThemeViewUtils.applyThemeTextColor( holder.textView_firstColumn, R.color.white, R.color.black );
        }

        if ( isSupportedColumn( secondColumnKey ) ) {
            setChangeColor( holder.textView_secondColumn, symbol.getDailyChangeDirection() );

            String data = symbol.getData( secondColumnKey );
            if ( "pdd".equals( secondColumnKey ) && !StringUtils.isEmpty( data ) ) {
                data = "%" + data;
            }
            holder.textView_secondColumn.setText( data );
        }
        else {
            ThemeViewUtils.applyThemeTextColor( holder.textView_secondColumn, R.color.white, R.color.black );
        }

        // The marker shows only when the item's "rtp" value is exactly "true" and the list is not
        // in edit mode; this runs after showDataControls has made it visible, so it has the final
        // say.
        String isRealTime = symbol.getData( "rtp" );
        if ( "true".equals( isRealTime ) && mode != SymbolDataRecyclerView.Mode.EDIT ) {
            holder.textView_isRealTime.setVisibility( View.VISIBLE );
        }
        else {
            holder.textView_isRealTime.setVisibility( View.GONE );
        }

        // Flashes the row background: the transition runs forward over 400 ms and is then reversed
        // over 800 ms.
        if ( symbol.isUpdated() ) {
            holder.containerTransition.startTransition( 400 );
            holder.containerTransition.reverseTransition( 800 );
        }
    }
    //endregion

    // Private Methods
    private boolean isSupportedColumn( String key )
    {
        return ( key != null && key.length() != 0 && ( key.equals( "pdd" ) || key.equals( "ddi" ) ) );
    }

    //region Public Methods
    public void setMode( SymbolDataRecyclerView.Mode mode )
    {
        this.mode = mode;
    }

    public void setLayoutType( SymbolDataRecyclerView.LayoutType layoutType )
    {

    }

    public void setTouchHelper( ItemTouchHelper touchHelper )
    {
        this.touchHelper = touchHelper;
    }

    public void setCallback( SymbolDataRecyclerView.RowCallback callback )
    {
        this.callback = callback;
    }

    public void setFirstColumnKey( String key )
    {
        this.firstColumnKey = key;
    }

    public void setSecondColumnKey( String key )
    {
        this.secondColumnKey = key;
    }

    /**
     * Copies the given items into the existing list instead of keeping the caller's list. It does
     * not notify, so the caller must trigger a rebind, as setList does.
     */
    public void setItems( List<SymbolDataItem> items )
    {
        this.items.clear();
        this.items.addAll( items );
    }

    public List<SymbolDataItem> getItems()
    {
        return items;
    }

    /**
     * Moves the item one step at a time toward the target so the items in between shift by one:
     * for [A,B,C,D], moving 1 to 3 gives [A,C,B,D] and then [A,C,D,B]. Any exception is logged and
     * the method still returns true, which ItemTouchHelper takes to mean the move happened.
     */
    public boolean moveItem( int fromPosition, int toPosition )
    {
        try {
            if ( fromPosition < toPosition ) {
                for ( int i = fromPosition; i < toPosition; i++ ) {
                    Collections.swap( items, i, i + 1 );
                }
            }
            else {
                for ( int i = fromPosition; i > toPosition; i-- ) {
                    Collections.swap( items, i, i - 1 );
                }
            }

            notifyItemMoved( fromPosition, toPosition );
        }
        catch ( Exception e ) {
            LogFacade.logStackTrace( e );
        }

        return true;
    }

    /**
     * Hands the item to the callback before removing it, so the callback still sees it in the
     * list. If callback is null, the call throws, which is caught and logged, and the list is left
     * unchanged.
     */
    public void removeItem( int position )
    {
        if ( items.size() > 0 && position >= 0 && position <= items.size() ) {
            try {
                callback.onRemove( items.get( position ) );
                items.remove( position );
                notifyItemRemoved( position );
            }
            catch ( Exception e ) {
                LogFacade.logStackTrace( e );
            }
        }
    }
    //endregion

    //region Private Helper Methods
    private void setChangeColor( TextView view, CompareResult result )
    {
        // Positive and negative results use the fixed value colors; anything else, including null,
        // uses the theme's text color.
        if ( result == CompareResult.POSITIVE ) {
            view.setTextColor( ContextCompat.getColor( context, R.color.valuePositive ) );
        }
        else if ( result == CompareResult.NEGATIVE ) {
            view.setTextColor( ContextCompat.getColor( context, R.color.valueNegative ) );
        }
        else {
            ThemeViewUtils.applyThemeTextColor( view, R.color.white, R.color.black );
        }
    }

    /**
     * Hides the value views and shows the drag handle and the remove button, each growing from
     * zero width to full scale over 400 ms. Returns early for holders already drawn in edit mode,
     * so recycled rows are not animated again.
     */
    private void showEditControls( SymbolDataAdapter.SymbolDataListViewHolder holder )
    {
        // Check if it's already in edit mode
        if ( holder.mode == SymbolDataRecyclerView.Mode.EDIT ) return;

        //@formatter:off
        holder.imageView_arrow.animate().scaleX( 0 ).setDuration( 400 );
        holder.imageView_arrow.setVisibility( View.GONE );

        holder.textView_updateTime.animate().alpha( 0.2f ).setDuration( 400 );
        holder.textView_updateTime.setVisibility( View.GONE );

        holder.textView_firstColumn.animate().alpha( 0.2f ).setDuration( 400 );
        holder.textView_firstColumn.setVisibility( View.GONE );

        holder.textView_secondColumn.animate().alpha( 0.2f ).setDuration( 400 );
        holder.textView_secondColumn.setVisibility( View.GONE );

        holder.textView_isRealTime.animate().alpha( 0.2f ).setDuration( 400 );
        holder.textView_isRealTime.setVisibility( View.GONE );

        holder.frameLayout_drag.setVisibility( View.VISIBLE );
        holder.imageView_drag.setVisibility( View.VISIBLE );
        holder.imageView_drag.setScaleX( 0 );
        holder.imageView_drag.animate().scaleX( 1 ).setDuration( 400 );

        holder.frameLayout_remove.setVisibility( View.VISIBLE );
        holder.imageButton_remove.setVisibility( View.VISIBLE );
        holder.imageButton_remove.setScaleX( 0 );
        holder.imageButton_remove.animate().scaleX( 1 ).setDuration( 400 );
        //@formatter:on
    }

    /**
     * Restores the full scale and opacity that the edit animations changed, shows the value views,
     * and hides the drag and remove controls. A new holder, whose mode is still null, passes the
     * early return.
     */
    private void showDataControls( SymbolDataAdapter.SymbolDataListViewHolder holder )
    {
        // Check if it's already in data mode
        if ( holder.mode == SymbolDataRecyclerView.Mode.DATA ) return;

        //@formatter:off
        holder.imageView_arrow.setScaleX( 1 );
        holder.textView_updateTime.setAlpha( 1f );
        holder.textView_isRealTime.setAlpha( 1f );
        holder.textView_firstColumn.setAlpha( 1f );
        holder.textView_secondColumn.setAlpha( 1f );

        holder.imageView_arrow.setVisibility( View.VISIBLE );
        holder.textView_updateTime.setVisibility( View.VISIBLE );
        holder.textView_isRealTime.setVisibility( View.VISIBLE );
        holder.textView_firstColumn.setVisibility( View.VISIBLE );
        holder.textView_secondColumn.setVisibility( View.VISIBLE );

        holder.imageView_drag.setVisibility( View.GONE );
        holder.frameLayout_drag.setVisibility( View.GONE );

        holder.frameLayout_remove.setVisibility( View.GONE );
        holder.imageButton_remove.setVisibility( View.GONE );
        //@formatter:on
    }
    //endregion

    //region ViewHolders
    protected class SymbolDataListViewHolder extends BaseViewHolder
    {
        //region Binded Fields
        @BindView( R.id.rowSymbolDataList_relativeLayout_container )
        RelativeLayout relativeLayout_container;
        @BindView( R.id.rowSymbolDataList_textView_symbolCode )
        TextView textView_symbolCode;
        @BindView( R.id.rowSymbolDataList_textView_updateTime )
        TextView textView_updateTime;
        @BindView( R.id.rowSymbolDataList_textView_isRealTime )
        TextView textView_isRealTime;
        @BindView( R.id.rowSymbolDataList_textView_firstColumn )
        TextView textView_firstColumn;
        @BindView( R.id.rowSymbolDataList_textView_secondColumn )
        TextView textView_secondColumn;
        @BindView( R.id.rowSymbolDataList_imageView_arrow )
        ImageView imageView_arrow;
        @BindView( R.id.rowSymbolDataList_imageView_drag )
        ImageView imageView_drag;
        @BindView( R.id.rowSymbolDataList_imageButton_remove )
        ImageButton imageButton_remove;
        @BindView( R.id.rowSymbolDataList_frameLayout_drag )
        FrameLayout frameLayout_drag;
        @BindView( R.id.rowSymbolDataList_frameLayout_remove )
        FrameLayout frameLayout_remove;
        //endregion

        //region Variables
        protected LongClickListener longClickListener;
        protected TouchListener touchListener;
        protected ClickListener rowListener;

        /**
         * Taken from the container's background, which the row layout must provide as a
         * TransitionDrawable or the cast in the constructor fails.
         */
        protected TransitionDrawable containerTransition;
        protected SymbolDataRecyclerView.Mode mode;
        //endregion

        //region Constructor
        public SymbolDataListViewHolder( View view )
        {
            super( view );

            // Binding must come before the lines below, which all use the bound views.
            ButterKnife.bind( this, view );
            //@formatter:off
            containerTransition = (TransitionDrawable) relativeLayout_container.getBackground();
            rowListener = new ClickListener( this );
            longClickListener = new LongClickListener( this );
            touchListener = new TouchListener( this );

            // ClickListener switches on these tags, which lets the row and the remove button share
            // one listener instance.
            relativeLayout_container.setTag( "ROW" );
            imageButton_remove.setTag( "REMOVE" );

            relativeLayout_container.setOnClickListener( rowListener );
            relativeLayout_container.setOnLongClickListener( longClickListener );

            imageButton_remove.setOnClickListener( rowListener );

            // Touching the drag handle starts a drag at once, since long-press drag is turned off
            // in the touch callback.
            imageView_drag.setOnTouchListener(touchListener);
            //@formatter:on
        }
        //endregion
    }

    protected abstract class BaseViewHolder extends RecyclerView.ViewHolder
    {
        public BaseViewHolder( View itemView )
        {
            super( itemView );
        }
    }
    //endregion

    //region Listeners
    private class ClickListener implements View.OnClickListener
    {
        /**
         * Holder and symbol for the row this listener belongs to; symbol is replaced on each bind
         * and is null until the first bind.
         */
        private BaseViewHolder holder;
        private Symbol         symbol;

        public ClickListener( BaseViewHolder holder )
        {
            this.holder = holder;
        }

        /**
         * In edit mode, a row tap starts a drag, and a remove tap removes the item at the holder's
         * current adapter position if a callback is set. In other modes, the tap is forwarded to
         * the callback only when both a symbol and a callback exist.
         */
        @Override
        public void onClick( View v )
        {
            Object objectTag = v.getTag();
            // A view without a tag gives a null tag, which matches none of the branches below.
            String tag       = (String) objectTag;
            LogFacade.info( "SymbolDataAdapter", "onClick: Mode: " + mode + " - tag: " + tag );

            if ( mode == SymbolDataRecyclerView.Mode.EDIT ) {
                if ( "ROW".equals( tag ) || "DRAG".equals( tag ) ) {
                    touchHelper.startDrag( holder );
                }
                else if ( "REMOVE".equals( tag ) ) {
                    if ( callback != null ) {
                        removeItem( holder.getAdapterPosition() );
                    }
                }
            }
            else {
                if ( symbol != null && callback != null ) {
                    if ( "ROW".equals( tag ) ) {
                        callback.onRowClick( v, symbol, mode );
                    }
                    else if ( "MORE".equals( tag ) ) {
                        callback.onMoreClick( v, symbol );
                    }
                }
            }
        }
    }

    private class LongClickListener implements View.OnLongClickListener
    {
        private BaseViewHolder holder;
        private Symbol         symbol;

        public LongClickListener( BaseViewHolder holder ) { this.holder = holder; }

        /**
         * Returns true, consuming the event, when a drag starts in edit mode or the callback
         * receives it; otherwise returns false, so the event counts as not consumed.
         */
        @Override
        public boolean onLongClick( View v )
        {
            LogFacade.info( "SymbolDataAdapter", "onLongClick: Mode: " + mode );

            if ( mode == SymbolDataRecyclerView.Mode.EDIT ) {
                touchHelper.startDrag( holder );

                return true;
            }
            else {
                if ( symbol != null && callback != null ) {
                    callback.onRowLongClick( v, symbol, mode );
                    return true;
                }
            }
            return false;
        }
    }

    private class TouchListener implements View.OnTouchListener
    {
        private BaseViewHolder holder;

        public TouchListener( BaseViewHolder holder )
        {
            this.holder = holder;
        }

        /**
         * Starts the drag on the first finger-down and returns false, so the touch is not consumed
         * and other handling of the event still happens.
         */
        @Override
        public boolean onTouch( View v, MotionEvent event )
        {
            if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
                touchHelper.startDrag( holder );
            }

            return false;
        }
    }
    //endregion

}
