/*
 * A Toolbar subclass that replaces the stock title, subtitle and menu with its own inflated
 * layout: two text views, a title spinner, and left and right containers of image buttons. Views
 * are bound once in init, which every constructor calls, and most setters assume that binding is
 * done. Buttons are added through ToolbarMenuItemBuilder. Left clicks go to the stored navigation
 * listener; right clicks go to the builder's listener or else to the view-click listener. The
 * spinner and its adapter share one item list, and the chosen item is saved in the persistent
 * store under spTag and restored by updateDropdown.
 */
package com.mirovel.android.vakifbank.util.view.toolbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.mirovel.core.MirovelCore;
import app.logging.LogFacade;

import com.mirovel.android.vakifbank.R;

import cv.TouchableImageButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MirovelToolbar extends Toolbar {
    @BindView(R.id.layoutMirovelToolbar_spinner)
    Spinner spinner_title;

    @BindView(R.id.layoutMirovelToolbar_textView_title)
    TextView textView_title;

    @BindView(R.id.layoutMirovelToolbar_textView_subTitle)
    TextView textView_subTitle;

    @BindView(R.id.layoutMirovelToolbar_linearLayout_menuContainer)
    LinearLayout linearLayout_menuContainer;

    @BindView(R.id.layoutMirovelToolbar_linearLayout_leftMenuContainer)
    LinearLayout linearLayout_leftMenuContainer;

    /**
     * Icon resources and title colour; readAttributes fills them with defaults and then with any
     * values given in XML.
     */
    private int backIconRes;
    private int closeIconRes;
    private int menuIconRes;
    private int titleColor;


    /**
     * Listeners supplied by callers; any may be null, in which case the matching event is dropped.
     */
    private OnToolbarViewClickListener viewClickListener;
    private OnToolbarMenuClickListener menuClickListener;
    private OnDropdownSelectedListener dropdownSelectedListener;

    /**
     * Backing list shared with titleAdapter, so the spinner shows whatever this list holds once
     * notifyDataSetChanged runs.
     */
    private List<ToolbarItem> items;
    private ToolbarTitleAdapter titleAdapter;
    /**
     * Key under which the selected dropdown item is saved and looked up; when null, selections are
     * not saved.
     */
    private String spTag;
    /**
     * Receives clicks from every left-container button, including the button added by
     * setNavigationToBack or setNavigationToClose.
     */
    private View.OnClickListener navigationClickListener;

    public MirovelToolbar(Context context) {
        super(context);
        init(null);
    }

    public MirovelToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MirovelToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public String getSpTag() {
        return spTag;
    }

    public void setSpTag(String spTag) {
        this.spTag = spTag;
    }

    @Override
    public void setSubtitle(int resId) {
        // Resolves the string and goes through the CharSequence overload, so the same null and
        // empty rules apply.
        setSubtitle(getContext().getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        // The view can still be null here if this runs before init has bound it, since the
        // superclass constructor runs first.
        if (textView_subTitle == null) return;
        // A null or empty subtitle hides the view rather than showing blank space; the old text
        // stays in the view.
        if (subtitle != null && subtitle.length() > 0) {
            textView_subTitle.setText(subtitle);
            textView_subTitle.setVisibility(VISIBLE);
        } else {
            textView_subTitle.setVisibility(GONE);
        }
    }

    /**
     * Overload chosen for styled text so spans reach the view; text is shown when non-empty and
     * the view is hidden otherwise.
     */
    public void setSubtitle(Spannable subtitle) {
        if (subtitle != null && subtitle.length() > 0) {
            textView_subTitle.setText(subtitle);
            textView_subTitle.setVisibility(VISIBLE);
        } else {
            textView_subTitle.setVisibility(GONE);
        }
    }

    @Override
    public CharSequence getSubtitle() {
        // Reads back from the custom text view, not from the Toolbar's own subtitle field.
        return textView_subTitle.getText();
    }

    @Override
    public void setSubtitleTextColor(int color) {
        textView_subTitle.setTextColor(color);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(getContext().getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // Null or empty titles are ignored, so the previous title and its visibility stay as they
        // were.
        if (textView_title == null || title == null || title.length() <= 0)
            return;
        // Upper-cases with Turkish rules, so a dotted i maps to İ: "iban" becomes "İBAN".
        textView_title.setText(title.toString().toUpperCase(new Locale("tr", "TR")));
        textView_title.setVisibility(VISIBLE);
    }

    @Override
    public CharSequence getTitle() {
        return textView_title.getText();
    }

    @Override
    public void setTitleTextColor(int color) {
        textView_title.setTextColor(color);
    }

    @Override
    public void invalidate() {
        // Each invalidate also re-runs updateDropdown, including its persistent-store lookup.
        super.invalidate();
        updateDropdown();
    }

    protected void addLeftMenuItem(ToolbarMenuItemBuilder builder) {

        // Each button is inflated fresh from layout_menu_item, whose root must be a
        // TouchableImageButton or the cast fails.
        TouchableImageButton touchableImageButton = (TouchableImageButton) View.inflate(getContext(), R.layout.layout_menu_item, null);

        touchableImageButton.setImageDrawable(builder.icon);
        touchableImageButton.setContentDescription(builder.contentDescription);
        touchableImageButton.setId(builder.itemId);


        // Left buttons always report to leftMenuClickListener; a click listener set on the builder
        // is not consulted here.
        touchableImageButton.setOnClickListener(view -> leftMenuClickListener.onClick(view));
        linearLayout_leftMenuContainer.addView(touchableImageButton);
    }


    protected void addRightMenuItem(ToolbarMenuItemBuilder builder) {

        TouchableImageButton touchableImageButton = (TouchableImageButton) View.inflate(getContext(), R.layout.layout_menu_item, null);

        touchableImageButton.setImageDrawable(builder.icon);
        touchableImageButton.setContentDescription(builder.contentDescription);
        // The id set here is what findMenuItem and removeMenuItem search for and what
        // OnToolbarViewClickListener receives.
        touchableImageButton.setId(builder.itemId);

        // The builder's listener is read at click time and takes priority; without one the click
        // falls back to rightMenuClickListener, which forwards the view id.
        touchableImageButton.setOnClickListener(view -> {
            View.OnClickListener clickListener = builder.clickListener;
            if (clickListener != null) {
                clickListener.onClick(view);
            } else
                rightMenuClickListener.onClick(view);
        });
        linearLayout_menuContainer.addView(touchableImageButton);
    }

    public ToolbarMenuItemBuilder createMenuItemBuilder() {
        return new ToolbarMenuItemBuilder(getContext(), this);
    }

    public View findMenuItem(int itemId) {
        // Searches only the right container; left buttons, such as the navigation button with id
        // 99, are not found. Returns null when the id is absent.
        return linearLayout_menuContainer.findViewById(itemId);
    }


    public void setDropdownTitleSelected(int pos) {
        // Changing the selection this way leads to spinnerItemSelectedListener, so the item may be
        // saved and the listener notified.
        spinner_title.setSelection(pos);
    }

    /**
     * Only the right container is searched. Returns false only when the lookup or removal throws;
     * the exception is printed.
     */
    public boolean removeMenuItem(int itemId) {
        try {
            View view = linearLayout_menuContainer.findViewById(itemId);
            linearLayout_menuContainer.removeView(view);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Clears every button on the left, including any navigation button.
     */
    public boolean removeLeftMenuItems() {
        try {
            linearLayout_leftMenuContainer.removeAllViews();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Shows the spinner when items is non-empty and restores the saved choice; otherwise hides the
     * spinner and both text views.
     */
    public void updateDropdown() {
        if (items != null && items.size() > 0) {
            spinner_title.setVisibility(VISIBLE);
            titleAdapter.notifyDataSetChanged();
            // Looks up the item saved under spTag by spinnerItemSelectedListener.
            ToolbarItem toolbarItem = MirovelCore.getPersistentStore().getValue(ToolbarItem.class, getSpTag());
            if (toolbarItem != null) {
                // Matches by id, not position, and stops at the first hit. Example: saved id 7 and
                // item ids [3, 7, 9] select index 1; no match leaves the current selection.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getId() == toolbarItem.getId()) {
                        spinner_title.setSelection(i);
                        return;
                    }
                }
            }
        } else {
            spinner_title.setVisibility(GONE);
            textView_title.setVisibility(GONE);
            textView_subTitle.setVisibility(GONE);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        // Defaults are set before the null check so the code-only constructor still gets usable
        // icons and colour.
        backIconRes = R.drawable.icon_action_back;
        closeIconRes = R.drawable.ic_close_white_24dp;
        titleColor = getContext().getResources().getColor(android.R.color.black);
        menuIconRes = R.drawable.ic_menu_white_24dp;

        if (attrs == null) return;

        TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, com.mirovel.android.vakifbank.Styleable.MirovelToolbar, 0, 0);
        try {
            // Indexes follow the order of the MirovelToolbar styleable: 0 back, 1 close, 2 menu, 3
            // title color.
            titleColor = array.getColor(3, titleColor);
            backIconRes = array.getResourceId(0, backIconRes);
            closeIconRes = array.getResourceId(1, closeIconRes);
            menuIconRes = array.getResourceId(2, menuIconRes);
        } finally {
            array.recycle();
        }
    }

    @Override
    public void setSubtitleTextAppearance(Context context, int resId) {
        textView_subTitle.setTextAppearance(context, resId);
    }

    @Override
    public void setTitleTextAppearance(Context context, int resId) {
        textView_title.setTextAppearance(context, resId);
    }

    public void init(AttributeSet attrs) {
        // Inflation must come before binding, since ButterKnife looks up the child views by id
        // inside this view.
        inflate(getContext(), R.layout.layout_mirovel_toolbar, this);
        ButterKnife.bind(this);

        // Attributes are read before the title colour is applied below.
        readAttributes(attrs);

        textView_title.setVisibility(GONE);
        textView_title.setTextColor(titleColor);

        textView_subTitle.setVisibility(GONE);

        setBackgroundResource(R.drawable.shape_yellow_gradient);

        // The adapter is given this same list instance, so items and titleAdapter stay in step.
        items = new ArrayList<>();
        spinner_title.setOnItemSelectedListener(spinnerItemSelectedListener);
        titleAdapter = new ToolbarTitleAdapter(getContext(), items);
        spinner_title.setAdapter(titleAdapter);

        spinner_title.setVisibility(GONE);
        //by default we do not show insets
        setPadding(0, 0, 0, 0);

        // Clears Toolbar's start and end content insets so the custom layout reaches both edges.
        setContentInsetsAbsolute(0, 0);
    }

    /**
     * Only logs and clears the left buttons through setNavigationToEmpty.
     */
    public void bindDrawer(Activity activity, DrawerLayout drawer) {
        LogFacade.error("MirovelToolbar", (Object) "bindDrawer");
        setNavigationToEmpty();
    }

    /**
     * clearLeftMenu
     */
    public void setNavigationToEmpty() {
        LogFacade.error("MirovelToolbar", (Object) "setNavigationToEmpty");
        removeLeftMenuItems();
    }

    protected void setCustomNavigation(int icon) {
        // Adds a left button with fixed id 99 whose clicks reach navigationClickListener. Existing
        // left buttons are not removed first, so repeated calls add further buttons.
        createMenuItemBuilder()
                .setItemId(99)
                .setContentDescription("NavigationBack")
                .setIconRes(icon)
                .build().addToLeft();
    }


    public void setNavigationToBack() {
        LogFacade.error("MirovelToolbar", (Object) "setNavigationToBack");
        setCustomNavigation(backIconRes);
    }

    public void setNavigationToCustom(int icon) {
        LogFacade.error("MirovelToolbar", (Object) "setNavigationToCustom");
        setCustomNavigation(icon);
    }

    public void setNavigationToClose() {
        LogFacade.error("MirovelToolbar", (Object) "setNavigationToClose");
        setCustomNavigation(closeIconRes);
    }

    public void setOnToolbarNavigationClick(View.OnClickListener listener) {
        navigationClickListener = listener;
    }

    @Override
    public void setNavigationOnClickListener(View.OnClickListener listener) {
        // Also stores the listener so the custom left buttons, which are not the built-in
        // navigation button, reach it.
        super.setNavigationOnClickListener(listener);
        setOnToolbarNavigationClick(listener);
    }

    public void setTitleDropdownAdapter(DropdownViewFactory dropdownViewFactory) {
        // Only dropdown rows use the factory; the collapsed title row keeps the adapter's own
        // layout.
        titleAdapter.setDropdownViewFactory(dropdownViewFactory);
    }

    public void setOnToolbarMenuClick(OnToolbarMenuClickListener listener) {
        menuClickListener = listener;
    }

    public void setOnToolbarViewClick(OnToolbarViewClickListener listener) {
        viewClickListener = listener;
    }

    /**
     * Fallback for right buttons without their own listener; passes the button's view id, which is
     * the builder's itemId.
     */
    private View.OnClickListener rightMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (viewClickListener != null) {
                viewClickListener.onViewClick(view.getId(), view);
            }
        }
    };

    private OnClickListener leftMenuClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (MirovelToolbar.this.navigationClickListener != null) {
                MirovelToolbar.this.navigationClickListener.onClick(view);
            }
        }
    };

    public void setOnToolbarDropdownSelected(OnDropdownSelectedListener onDropdownSelected) {
        dropdownSelectedListener = onDropdownSelected;
    }

    /**
     * Returns false so the menu item click is not reported as handled.
     */
    private MenuItem.OnMenuItemClickListener menuItemClickListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if (menuClickListener != null) {
                menuClickListener.onMenuClick(menuItem.getItemId(), menuItem.getTitle().toString(), menuItem);
            }
            return false;
        }
    };

    private AdapterView.OnItemSelectedListener spinnerItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Nothing is saved when no dropdown listener is set; saving also needs a non-null
            // spTag.
            if (dropdownSelectedListener != null) {
                ToolbarItem selected_item = items.get(i);
                if (getSpTag() != null) {
                    MirovelCore.getPersistentStore().saveObject(ToolbarItem.class, getSpTag(), selected_item);
                }
                // Only the plain title and subtitle strings are passed; spannedSubTitle is not.
                dropdownSelectedListener.onSelected(selected_item.getTitle(), selected_item.getSubTitle());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
}
