/*
 * Collects the id, content description, icon and click listener for one toolbar button, then hands
 * itself to MirovelToolbar to add on the left or right. build returns the same object, so the
 * toolbar reads these fields directly and reads clickListener again on every click.
 */
package com.mirovel.android.vakifbank.util.view.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ToolbarMenuItemBuilder {

    /**
     * Stays 0 unless setItemId is called; findMenuItem and removeMenuItem act on the first button
     * matching an id.
     */
    protected int itemId = 0;

    protected String contentDescription = "";

    protected Drawable icon = null;

    protected View.OnClickListener clickListener;

    private MirovelToolbar toolbar;

    private Context context;

    protected ToolbarMenuItemBuilder(Context context, MirovelToolbar toolbar) {

        this.context = context;
        this.toolbar = toolbar;
    }

    public ToolbarMenuItemBuilder setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    public ToolbarMenuItemBuilder setItemId(int itemId) {
        this.itemId = itemId;
        return this;
    }

    public ToolbarMenuItemBuilder setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public ToolbarMenuItemBuilder setIconRes(int iconRes) {
        // Resolves the drawable immediately using the builder's context.
        setIcon(context.getResources().getDrawable(iconRes));
        return this;
    }

    public ToolbarMenuItemBuilder setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        return this;
    }

    public void addToRight() {
        // Can be called more than once; each call inflates and adds another button.
        this.toolbar.addRightMenuItem(this);
    }

    public void addToLeft() {
        this.toolbar.addLeftMenuItem(this);
    }

    public ToolbarMenuItemBuilder build() {
        return this;
    }
}
