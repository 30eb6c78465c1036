/*
 * Edits the symbols of one list, whose name arrives under ARGS_MY_PAGE_NAME and becomes the
 * toolbar title. PagePresenter loads the list's symbols into the recycler view. A SyvaRen store
 * opened with the list's name receives the recycler's contents on pause, and SymbolListPresenter
 * supplies all list names for the rename checks. The toolbar add button opens
 * MyPageEditMarketListScreen for the same list. The rename link replaces the name in the saved
 * list of names and moves the screen's loader and store over to the new name.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.view.dialog.MirovelInputDialog;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.symbols.NoOpListener;
import com.mirovel.android.vakifbank.symbols.SymbolListPresenter;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.util.view.toolbar.OnToolbarViewClickListener;
import com.mirovel.android.vakifbank.util.view.toolbar.ToolbarMenuItemBuilder;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.symbollist.SymbolDataRecyclerView;

import app.http.request.body.ResponseInfo;
import app.util.StringUtils;
import app.market.symbols.page.NoOpPageDataListener;
import app.market.symbols.page.PageDataListener;
import app.market.symbols.page.PagePresenter;
import app.syvaren.SyvaRen;

import java.util.ArrayList;
import java.util.List;

import theme.TextView;

public class MyPageSymbolEditScreen extends BaseScreenView {
  @BindView(R.id.screenMyPageSymbolEdit_mirovelToolbar) MirovelToolbar mirovelToolbar;
  @BindView(R.id.screenMyPageSymbolEdit_symbolDataRecyclerView) SymbolDataRecyclerView symbolDataRecyclerView;
  @BindView(R.id.screenMyPageSymbolEdit_textView_editListName) TextView textViewEditListName;
  /**
   * Only onItemsLoaded is handled here; other events keep NoOpPageDataListener's behavior.
   */
  private PageDataListener symbolDataCallback = new NoOpPageDataListener() {
    @Override public void onItemsLoaded(ResponseInfo info, List<SymbolDataItem> items) {
      symbolDataRecyclerView.setList(items);
    }
  };
  String listName;
  /**
   * Set only by listsCallback; the rename dialog's checks and rebuild read it.
   */
  List<String> listNames;
  private SyvaRen symbolListStore;
  private NoOpListener listsCallback = new NoOpListener() {
    @Override
    public void onListsChanged(List<String> names) {
      listNames = names;
    }
  };
  private SymbolListPresenter listRepository;

  private OnToolbarViewClickListener toolbarClickListener = new OnToolbarViewClickListener() {
    @Override
    public void onViewClick(int id, View view) {

      // Only id 6, the id given to the add item in the constructor, opens the add-symbol screen
      // for the current listName.
      if (id == 6) {
        history().goTo(MyPageEditMarketListScreen.class).withExtraString("ARGS_MY_PAGE_NAME", listName).commit();
      }
    }
  };
  private PagePresenter symbolDataLoader;

  public MyPageSymbolEditScreen(ScreenProperties screenProperties, Bundle screenData) {
    super(screenProperties, screenData);
    setContentAndBind(R.layout.screen_my_page_symbol_edit);

    if (screenData != null) {
      // A missing bundle and a missing key both yield an empty name, which is then used as the
      // title and as the name the loader and store are created with.
      listName = screenData.getString("ARGS_MY_PAGE_NAME", "");
    } else {
      listName = "";
    }

    setupToolbar(mirovelToolbar);

    mirovelToolbar.setTitle(listName);

    ToolbarMenuItemBuilder rightBuilder = mirovelToolbar.createMenuItemBuilder();

    rightBuilder.setItemId(6);
    rightBuilder.setContentDescription("Sembol Ekle");
    rightBuilder.setIconRes(R.drawable.icon_action_add);
    rightBuilder.build();
    rightBuilder.addToRight();
    restoreBackNavigation();

    mirovelToolbar.setOnToolbarViewClick(toolbarClickListener);
    // The loader and the store are both created from listName as read above, and a rename creates
    // both again.
    symbolDataLoader = PagePresenter.create(this, symbolDataCallback, 2, listName);
    symbolListStore = SyvaRen.create(null, listName);
    listRepository = SymbolListPresenter.create(listsCallback);
    listRepository.loadSymbols();
    symbolDataRecyclerView.setCallback(new SymbolDataRecyclerView.RowCallback() {
    });
    symbolDataRecyclerView.toggleMode();
    // The lambda reads the field at click time, so after a rename the dialog is prefilled with the
    // new name.
    textViewEditListName.setOnClickListener(v -> showRenameDialog(listName));
    // The default list cannot be renamed
    if (listName.equals("TakipListem")) {
      textViewEditListName.setVisibility(View.GONE);
    }

  }

  private void showRenameDialog(String oldListName){
    EditText view = (theme.EditText) dialog()
        .input()
        .title("Liste İsmini Değiştir")
        .positive("Onayla", dialog -> {
          String value = ((MirovelInputDialog) dialog).getInputValue();
          // The same checks as when creating a list, minus the count limit, since a rename adds no
          // list: empty, duplicate after normalizing, then more than 15 characters.
          if (!value.isEmpty()) {
            if (isNameDuplicate(value)) {
              dialog()
                  .alert()
                  .content(R.string.Ayni_isimle_birden_fazla_liste____)
                  .positive(R.string.Tamam)
                  .show();
            } else if (isNameTooLong(value)) {
              dialog()
                  .alert()
                  .content(R.string.Liste_adi_15_karakterden_uzun_olamaz)
                  .positive(R.string.Tamam)
                  .show();
            } else {
              List<String> newNameList = new ArrayList<>();
              // Keeps the order and swaps only matching entries; renaming A to C in [TakipListem,
              // A, B] gives [TakipListem, C, B].
              for (String name : listNames) {
                if (name.equals(oldListName)) {
                  newNameList.add(value);
                } else {
                  newNameList.add(name);
                }
              }
              listNames = newNameList;
              listRepository.saveSymbols(newNameList);
              listName = value;
              mirovelToolbar.setTitle(value);
              // Move the current symbols over to the store of the new name
              symbolListStore = SyvaRen.create(null, listName);
              symbolListStore.replaceSymbols(symbolDataRecyclerView.getList());
              // The new loader for the new name starts on the next onScreenResume.
              symbolDataLoader = PagePresenter.create(this, symbolDataCallback, 2, listName);
            }
          } else {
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
    view.setHint("İsim Giriniz");
    if (oldListName != null) {
      view.setText(oldListName);
    }
  }

  private boolean isNameDuplicate(String inputName) {
    for (String name : listNames) {
      // Compares normalized forms, so names that are equal after StringUtils.normalize count as
      // duplicates.
      if (StringUtils.normalize(inputName).equals(StringUtils.normalize(name))) {
        return true;
      }
    }
    return false;
  }

  private boolean isNameTooLong(String inputName) {
    // 15 characters pass, 16 are rejected.
    return inputName.length() > 15;
  }

  @Override
  public void onScreenPause() {
    // Saved before super.onScreenPause() into the store for the current name, so after a rename
    // later edits go to the new store.
    symbolListStore.replaceSymbols(symbolDataRecyclerView.getList());
    super.onScreenPause();
  }

  @Override public void onScreenResume() {
    super.onScreenResume();
    // The names are read again once shown: the list editor saves its lists when it pauses, after
    // this screen was built, and a rename rewrites them all.
    listRepository.loadSymbols();
    // Started on each resume rather than in the constructor, so a recreated loader, or a return
    // from the add-symbol screen, runs it again.
    symbolDataLoader.start();
  }

}
