/*
 * Connects the toolbar and market list fields of a MyPageEditMarketListScreen to views in its
 * layout and releases them again. Each lookup throws if its id is missing or the view has another
 * type. unbind clears the target before nulling the fields, so calling it twice throws.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.editmypage.marketlist.MyPageEditMarketListRecyclerView;

public class MyPageEditMarketListScreen_ViewBinding implements Unbinder {
  private MyPageEditMarketListScreen target;

  public MyPageEditMarketListScreen_ViewBinding(MyPageEditMarketListScreen target, View source) {
    this.target = target;

    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenMypageEditSymbolMarketList_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    target.myPageEditMarketListRecyclerView = Utils.findRequiredViewAsType(source, R.id.screenMypageEditSymbolMarketList_myPageEditMarketListRecyclerView, "field 'myPageEditMarketListRecyclerView'", MyPageEditMarketListRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPageEditMarketListScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mirovelToolbar = null;
    target.myPageEditMarketListRecyclerView = null;
  }
}
