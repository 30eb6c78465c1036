/*
 * Binds one row of MyPageListEditAdapter: it fills the holder's text, remove, edit and move fields
 * and routes their input to the holder. The remove and edit buttons get ButterKnife debouncing
 * click listeners that call onClickRemove and onClickEdit. The move image gets a touch listener
 * that passes each event to onTouchMove. unbind nulls the fields and detaches those three
 * listeners, which is why the views are also kept here.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class MyPageListEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPageListEditAdapter.ViewHolder target;

  private View viewRemove;

  private View viewEdit;

  private View viewMove;

  public MyPageListEditAdapter$ViewHolder_ViewBinding(final MyPageListEditAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.rowWithRemoveMove_textView, "field 'textView'", TextView.class);
    View view;
    // findRequiredView followed by castView lets one lookup serve both the field and the listener;
    // the description names both for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.rowWithRemoveMove_imageButton_remove, "field 'imageButtonRemove' and method 'onClickRemove'");
    target.imageButtonRemove = Utils.castView(view, R.id.rowWithRemoveMove_imageButton_remove, "field 'imageButtonRemove'", ImageButton.class);
    viewRemove = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick burst of taps calls the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemove();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowWithRemoveMove_imageButton_edit, "field 'imageButtonEdit' and method 'onClickEdit'");
    target.imageButtonEdit = Utils.castView(view, R.id.rowWithRemoveMove_imageButton_edit, "field 'imageButtonEdit'", ImageButton.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowWithRemoveMove_imageView_move, "field 'imageViewMove' and method 'onTouchMove'");
    target.imageViewMove = Utils.castView(view, R.id.rowWithRemoveMove_imageView_move, "field 'imageViewMove'", ImageView.class);
    viewMove = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      @SuppressLint("ClickableViewAccessibility")
      public boolean onTouch(View p0, MotionEvent p1) {
        // The boolean from onTouchMove tells the framework whether the touch was consumed.
        return target.onTouchMove(p1);
      }
    });
  }

  @Override
  public void unbind() {
    MyPageListEditAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageButtonRemove = null;
    target.imageButtonEdit = null;
    target.imageViewMove = null;

    // Listeners are removed so the views no longer call into the released holder.
    viewRemove.setOnClickListener(null);
    viewRemove = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewMove.setOnTouchListener(null);
    viewMove = null;
  }
}
