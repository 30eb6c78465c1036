/*
 * Shows one pager page per saved list name, each a MyPageFragment given its name under
 * ARGS_MY_PAGE_NAME, with a tab strip over the pages. SymbolListPresenter delivers names to
 * onListsChanged, which throws the old pager away and builds a new one. The toolbar's navigation
 * button opens MyPageListEditScreen. Pausing or resuming the screen is passed on only to the page
 * currently showing.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.core3.view.fragment.FragmentPagerView;
import com.mirovel.android.core3.view.fragment.PagerFragment;
import com.mirovel.android.core3.view.fragment.pager.PagerItem;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.symbols.NoOpListener;
import com.mirovel.android.vakifbank.symbols.SymbolListPresenter;
import com.mirovel.android.vakifbank.util.view.VakifPagerFadeTab;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;

import java.util.List;

public class MyPageScreen extends BaseScreenView {

  @BindView(R.id.screenMyPage_mirovelToolbar) MirovelToolbar mirovelToolbar;
  @BindView(R.id.screenMyPage_vakifPagerFadeTab) VakifPagerFadeTab vakifPagerTab;
  @BindView(R.id.screenMyPage_frameLayout) FrameLayout pagerContainerFrameLayout;

  /**
   * Null until the first non-empty name list arrives; the pause and resume handlers check for
   * that.
   */
  FragmentPagerView pagerView;

  private SymbolListPresenter listRepository;

  /**
   * Each rebuilt pager gets this same view id.
   */
  int pagerViewId = 1;

  private NoOpListener listsCallback = new NoOpListener() {


    @Override
    public void onListsChanged(List<String> names) {
      // An empty result keeps whatever pager is already shown instead of clearing it.
      if (names.size() <= 0) {
        return;
      }
      // The pager is rebuilt from scratch rather than updated, with state saving switched off, so
      // pages start fresh after every list change.
      pagerContainerFrameLayout.removeAllViews();
      pagerView = new FragmentPagerView(getContext());
      pagerView.setShouldSaveState(false);
      pagerView.setFragmentManager(getActivity().getSupportFragmentManager());
      pagerView.setId(pagerViewId);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.MATCH_PARENT);

      pagerView.setLayoutParams(params);
      pagerContainerFrameLayout.addView(pagerView);
      pagerView.getFragmentAdapter().clear();
      for (String name : names) {
        Bundle bundle = new Bundle();
        bundle.putString("ARGS_MY_PAGE_NAME", name);
        // Example: names A and B give two pages, each built with the name in both of its first two
        // arguments and with its own bundle.
        pagerView.getFragmentAdapter().add(PagerItem.create(name, name, MyPageFragment.class, bundle));
      }
      pagerView.getFragmentAdapter().notifyChanged();
      // The tabs are bound again each time, since the pager they were attached to has just been
      // removed.
      vakifPagerTab.setUpWithViewPager(pagerView);
    }

    @Override
    public void onIndexSelected(int index) {

      listRepository.loadSymbols();
    }
  };

  @Override public void onScreenResult(Bundle result) {
    super.onScreenResult(result);
  }

  public MyPageScreen(ScreenProperties screenProps, Bundle extras) {
    super(screenProps, extras);
    setContentAndBind(R.layout.screen_my_page);

    setupToolbar(mirovelToolbar);

    mirovelToolbar.setTitle("SAYFAM");
    mirovelToolbar.setNavigationToCustom(R.drawable.icon_action_edit);
    // The navigation icon becomes an edit icon, and clicking it opens MyPageListEditScreen.
    mirovelToolbar.setNavigationOnClickListener(v -> history().goTo(MyPageListEditScreen.class).commit());

    setupSettingsToolbar();

    listRepository = SymbolListPresenter.create(listsCallback);
    listRepository.loadSymbols();
  }

  @Override
  public void onScreenPause() {
    super.onScreenPause();
    if (pagerView == null) {
      return;
    }
    PagerFragment fragment = (PagerFragment) pagerView.getFragmentAdapter().getFragment(pagerView.getCurrentItem());

    // Only the visible page is paused; other pages are not notified.
    // (A page that the pager has not built yet has nothing to pause.)
    if (fragment != null) fragment.onPagePause();
  }

  @Override
  public void onScreenResume() {
    super.onScreenResume();

    // observeChanges runs before the null check, so it is called even when no pager exists yet.
    listRepository.observeChanges();

    if (pagerView == null) {
      return;
    }
    PagerFragment fragment = (PagerFragment) pagerView.getFragmentAdapter().getFragment(pagerView.getCurrentItem());
    if (fragment != null) fragment.onPageResume();

  }
}
