/*
 * Lets the user manage the set of list names. A toolbar add button opens a dialog that checks a
 * new name and appends it, rows can be dragged to reorder or swiped to delete, and the adapter's
 * edit callback opens MyPageSymbolEditScreen for one list. Names reach the adapter through
 * SymbolListPresenter's onListsChanged. The adapter's items are written back with saveSymbols only
 * when the screen pauses, so every add, move and delete stays in memory until then.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mirovel.android.core.view.dialog.MirovelInputDialog;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.symbols.NoOpListener;
import com.mirovel.android.vakifbank.symbols.SymbolListPresenter;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.util.view.toolbar.OnToolbarViewClickListener;
import com.mirovel.android.vakifbank.util.view.toolbar.ToolbarMenuItemBuilder;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;

import app.util.StringUtils;

import java.util.List;

import theme.EditText;

public class MyPageListEditScreen extends BaseScreenView {
  @BindView(R.id.screenMyPageListEdit_mirovelToolbar) MirovelToolbar mirovelToolbar;
  @BindView(R.id.screenMyPageListEdit_recyclerView) RecyclerView recyclerView;

  private MyPageListEditAdapter adapter;
  private SymbolListPresenter listRepository;

  private MyPageListEditAdapter.EditCallback adapterListener = new MyPageListEditAdapter.EditCallback() {
    @Override
    public void onItemsChanged() {

    }

    @Override
    public void onEditItem(String pageName) {
      // Passes the name under ARGS_MY_PAGE_NAME, the key MyPageSymbolEditScreen reads in its
      // constructor.
      history().goTo(MyPageSymbolEditScreen.class)
          .withExtraString("ARGS_MY_PAGE_NAME", pageName)
          .commit();
    }
  };

  private NoOpListener listsCallback = new NoOpListener() {
    @Override
    public void onListsChanged(List<String> names) {
      adapter.setItems(names);
    }

    @Override
    public void onIndexSelected(int index) {
      super.onIndexSelected(index);
      listRepository.loadSymbols();
    }
  };

  private OnToolbarViewClickListener toolbarClickListener = new OnToolbarViewClickListener() {
    @Override
    public void onViewClick(int id, View view) {
      // Opens the name dialog, then looks up the input field in the shown dialog so that its hint
      // can be set.
      EditText text = (EditText) dialog()
          .input()
          .title("Yeni Liste Oluştur")
          .positive("Onayla", dialog -> {
            String value = ((MirovelInputDialog) dialog).getInputValue();
            // The checks run in order and only the first failing one shows an alert: an empty
            // name, five lists already present, a duplicate after normalizing, then more than 15
            // characters. With five lists, even a valid new name gets the limit alert.
            if (!value.isEmpty()){
              if (adapter.getItems().size() >= 5) {
                dialog()
                    .alert()
                    .content(R.string.En_fazla_5_adet_liste_olus___)
                    .positive(R.string.Tamam)
                    .show();
              } else if (isNameDuplicate(value)) {
                dialog()
                    .alert()
                    .content(R.string.Ayni_isimle_birden_fazla_liste____)
                    .positive(R.string.Tamam)
                    .show();
              }
              else if (isNameTooLong(value)){
                dialog()
                    .alert()
                    .content(R.string.Liste_adi_15_karakterden_uzun_olamaz)
                    .positive(R.string.Tamam)
                    .show();
              }
              else {
                // The name is only appended to the adapter here; onScreenPause persists it.
                adapter.addItem(value);
              }
            }else{
              dialog()
                  .alert()
                  .content(R.string.Lutfen_gecerli_bir_liste_adi___)
                  .positive(R.string.Tamam)
                  .show();
            }

          })
          .negative("Vazgeç")
          .show()
          .findViewById(R.id.layoutDialogInput_editText_input);
      text.setHint("İsim Giriniz");
    }
  };

  public MyPageListEditScreen(ScreenProperties screenProperties, Bundle args) {
    super(screenProperties, args);
    // The bound views used below are assigned by this call, so it stays ahead of any use of
    // mirovelToolbar or recyclerView.
    setContentAndBind(R.layout.screen_my_page_list_edit);
    setupToolbar(mirovelToolbar);

    mirovelToolbar.setTitle("LİSTELERİM");
    ToolbarMenuItemBuilder rightBuilder = mirovelToolbar.createMenuItemBuilder();

    // This listener ignores the id it receives, so any toolbar view click opens the new-list
    // dialog.
    rightBuilder.setItemId(6);
    rightBuilder.setContentDescription("Liste Ekle");
    rightBuilder.setIconRes(R.drawable.icon_action_add);
    rightBuilder.build();
    rightBuilder.addToRight();
    restoreBackNavigation();
    mirovelToolbar.setOnToolbarViewClick(toolbarClickListener);
    listRepository = SymbolListPresenter.create(listsCallback);

    // touchCallback is declared further down, but field initializers run before the constructor
    // body, so it is already set here.
    ItemTouchHelper.Callback callback = touchCallback;
    final ItemTouchHelper helper = new ItemTouchHelper(callback);
    adapter = new MyPageListEditAdapter(getActivity(), helper, adapterListener);

    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);
    helper.attachToRecyclerView(recyclerView);

    // Loading waits until the adapter exists, because onListsChanged writes the result into the
    // adapter.
    listRepository.loadSymbols();
  }

  @Override
  public void onScreenPause() {
    // Saves before super.onScreenPause(), so the next load on any screen sees the adapter's
    // current order, additions and deletions.
    listRepository.saveSymbols(adapter.getItems());
    super.onScreenPause();
  }

  @Override public void onScreenResume() {
    super.onScreenResume();
    listRepository.observeChanges();
  }

  private boolean isNameDuplicate(String inputName) {
    for (String name : adapter.getItems()) {
      // Both sides go through StringUtils.normalize, so names count as equal when their normalized
      // forms match, not only when identical.
      if (StringUtils.normalize(inputName).equals(StringUtils.normalize(name))) {
        return true;
      }
    }

    return false;
  }

  private boolean isNameTooLong(String inputName){
    // Counts UTF-16 chars: 15 are accepted, 16 are rejected.
    return inputName.length()>15;
  }

  // The first list stays fixed: it can be neither moved nor swiped, nor replaced by another one
  private ItemTouchHelper.Callback touchCallback = new ItemTouchHelper.Callback() {
    @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder fromViewHolder, RecyclerView.ViewHolder toViewHolder) {
      // Any drop onto position 0 is refused. Dragging row 3 onto row 1 calls moveItem(3, 1), and
      // its return value tells the helper whether the move happened.
      if (toViewHolder.getAdapterPosition() == 0) {
        return false;
      } else {
        return adapter.moveItem(fromViewHolder.getAdapterPosition(), toViewHolder.getAdapterPosition());
      }
    }

    @Override public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      // Zero flags give the first row neither drag nor swipe, while every other row gets the same
      // non-zero flags for both.
      if (viewHolder.getAdapterPosition() == 0) {
        return 0;
      } else {
        return makeMovementFlags(15, 15);
      }
    }

    @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
      // Deletes straight from the adapter with no confirmation; the removal is saved with the
      // other edits on pause.
      adapter.removeItem(viewHolder.getAdapterPosition());
    }
  };
}
