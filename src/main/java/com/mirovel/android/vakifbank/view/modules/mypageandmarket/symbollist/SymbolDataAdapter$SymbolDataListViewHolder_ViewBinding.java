/*
 * Connects a symbol-list row holder to the views of its inflated row layout and later releases
 * them. The constructor looks up each of the eleven row views by its resource id inside the source
 * view and stores it in the matching holder field. unbind reverses this by nulling every field.
 * The binder keeps the holder as its only state, so a second unbind finds it cleared and throws.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.symbollist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class SymbolDataAdapter$SymbolDataListViewHolder_ViewBinding implements Unbinder
{
    private SymbolDataAdapter.SymbolDataListViewHolder target;

    /**
     * Must run after the row layout is inflated, because every lookup is required: a view that is
     * absent from source or of another class makes the lookup fail, and the quoted field name
     * appears in the message.
     */
    public SymbolDataAdapter$SymbolDataListViewHolder_ViewBinding( SymbolDataAdapter.SymbolDataListViewHolder target, View source )
    {
        this.target = target;

        target.relativeLayout_container = Utils.findRequiredViewAsType( source, R.id.rowSymbolDataList_relativeLayout_container, "field 'relativeLayout_container'", RelativeLayout.class );
        target.textView_symbolCode = Utils.findRequiredViewAsType( source, R.id.rowSymbolDataList_textView_symbolCode, "field 'textView_symbolCode'", TextView.class );
        target.textView_updateTime = Utils.findRequiredViewAsType( source, R.id.rowSymbolDataList_textView_updateTime, "field 'textView_updateTime'", TextView.class );
        target.textView_isRealTime = Utils.findRequiredViewAsType( source, R.id.rowSymbolDataList_textView_isRealTime, "field 'textView_isRealTime'", TextView.class );
        target.textView_firstColumn = Utils.findRequiredViewAsType( source, R.id.rowSymbolDataList_textView_firstColumn, "field 'textView_firstColumn'", TextView.class );
        target.textView_secondColumn = Utils.findRequiredViewAsType( source, R.id.rowSymbolDataList_textView_secondColumn, "field 'textView_secondColumn'", TextView.class );
        target.imageView_arrow = Utils.findRequiredViewAsType( source, R.id.rowSymbolDataList_imageView_arrow, "field 'imageView_arrow'", ImageView.class );
        target.imageView_drag = Utils.findRequiredViewAsType( source, R.id.rowSymbolDataList_imageView_drag, "field 'imageView_drag'", ImageView.class );
        target.imageButton_remove = Utils.findRequiredViewAsType( source, R.id.rowSymbolDataList_imageButton_remove, "field 'imageButton_remove'", ImageButton.class );
        target.frameLayout_drag = Utils.findRequiredViewAsType( source, R.id.rowSymbolDataList_frameLayout_drag, "field 'frameLayout_drag'", FrameLayout.class );
        target.frameLayout_remove = Utils.findRequiredViewAsType( source, R.id.rowSymbolDataList_frameLayout_remove, "field 'frameLayout_remove'", FrameLayout.class );
    }

    @Override
    public void unbind()
    {
        // Reads the target into a local and clears the member first, so the fields below stay
        // reachable through the local while any later unbind hits the null check and throws
        // IllegalStateException.
        SymbolDataAdapter.SymbolDataListViewHolder target = this.target;
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        target.relativeLayout_container = null;
        target.textView_symbolCode = null;
        target.textView_updateTime = null;
        target.textView_isRealTime = null;
        target.textView_firstColumn = null;
        target.textView_secondColumn = null;
        target.imageView_arrow = null;
        target.imageView_drag = null;
        target.imageButton_remove = null;
        target.frameLayout_drag = null;
        target.frameLayout_remove = null;
    }
}
