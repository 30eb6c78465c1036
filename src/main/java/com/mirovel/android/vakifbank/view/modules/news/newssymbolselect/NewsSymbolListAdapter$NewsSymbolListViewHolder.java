/*
 * Row holder for a selectable symbol list. It binds a container, a symbol code text and a check
 * image, and its generated binding routes clicks on the container to onRowClick.
 */
package com.mirovel.android.vakifbank.view.modules.news.newssymbolselect;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.vakifbank.R;

public class NewsSymbolListAdapter$NewsSymbolListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rowNewsListSymbol_relativeLayout_container)
    RelativeLayout relativeLayout_container;

    @BindView(R.id.rowNewsListSymbol_textView_symbolCode)
    TextView textView_symbolCode;

    @BindView(R.id.rowNewsListSymbol_imageView_checkImage)
    ImageView imageView_checkImage;

    protected NewsSymbolListAdapter$NewsSymbolListViewHolder() {
        super(null);
    }

    @OnClick({R.id.rowNewsListSymbol_relativeLayout_container})
    public void onRowClick() {
        throw null;
    }
}
