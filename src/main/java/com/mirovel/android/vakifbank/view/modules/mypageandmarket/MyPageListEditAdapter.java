/*
 * Holds an editable list of page names for a RecyclerView, whose rows can be removed, edited,
 * dragged into a new order and added. Each row's holder reads the adapter's items, callback and
 * touch helper directly. An edit click reports the row's name through EditCallback.onEditItem, and
 * a touch on the move handle starts a drag on the ItemTouchHelper. setItems, addItem and
 * removeItem report onItemsChanged after changing the list, while moveItem reorders it without
 * that call.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.mirovel.android.vakifbank.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyPageListEditAdapter extends RecyclerView.Adapter<MyPageListEditAdapter.ViewHolder> {

    private LayoutInflater inflater;

    private ItemTouchHelper touchHelper;
    private EditCallback callback;

    protected class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.rowWithRemoveMove_textView)
        TextView textView;


        @BindView(R.id.rowWithRemoveMove_imageButton_remove)
        ImageButton imageButtonRemove;


        @BindView(R.id.rowWithRemoveMove_imageButton_edit)
        ImageButton imageButtonEdit;


        @BindView(R.id.rowWithRemoveMove_imageView_move)
        ImageView imageViewMove;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        private void bindItem(String pageName) {
            textView.setText(pageName);
            // The first row cannot be removed or dragged: its remove button is INVISIBLE, keeping
            // its space, while the move handle is GONE and takes none. Rows are recycled, so every
            // other position must set both back to VISIBLE.
            if (getAdapterPosition() == 0) {
                imageButtonRemove.setVisibility(View.INVISIBLE);
                imageViewMove.setVisibility(View.GONE);
            } else {
                imageButtonRemove.setVisibility(View.VISIBLE);
                imageViewMove.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.rowWithRemoveMove_imageButton_edit)
        protected void onClickEdit() {
            // NO_POSITION means the row has no current adapter position, for example while it is
            // being removed, so there is no name to look up.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                callback.onEditItem(items.get(getAdapterPosition()));
            }
        }

        @OnClick(R.id.rowWithRemoveMove_imageButton_remove)
        protected void onClickRemove() {
            // A NO_POSITION of -1 fails removeItem's lower bound check and is ignored.
            removeItem(getAdapterPosition());

        }

        @OnTouch(R.id.rowWithRemoveMove_imageView_move)
        protected boolean onTouchMove(MotionEvent motionEvent) {

            // Only the press starts a drag and is consumed; all other events return false and are
            // left to the framework.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                touchHelper.startDrag(this);
                return true;
            }
            return false;
        }

    }

    /**
     * Owned by the adapter: setItems copies into it instead of keeping the caller's list.
     */
    private List<String> items;

    public MyPageListEditAdapter(Context context, ItemTouchHelper touchHelper, EditCallback callback) {
        this.inflater = LayoutInflater.from(context);
        this.touchHelper = touchHelper;
        this.callback = callback;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bindItem(items.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.row_with_remove_move, parent, false));
    }

    public void removeItem(int position) {
        // An empty list or a negative position changes nothing and sends no callback.
        if (items.size() > 0) {
            if (0 <= position && position <= this.items.size()) {
                this.items.remove(position);
                notifyItemRemoved(position);
                callback.onItemsChanged();

            }
        }
    }

    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        callback.onItemsChanged();
    }

    public void addItem(String item) {
        this.items.add(item);
        notifyDataSetChanged();
        callback.onItemsChanged();
    }


    public boolean moveItem(int fromPosition, int toPosition) {
        if (0 <= toPosition && toPosition <= this.items.size()) {
            // Moves one item by swapping neighbours step by step. Moving from 1 to 3 in [a, b, c,
            // d] swaps 1 with 2 and then 2 with 3, giving [a, c, d, b]; moving from 3 to 1 gives
            // [a, d, b, c].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    if (i + 1 < this.items.size() && i + 1 >= 0) {
                        Collections.swap(this.items, i, i + 1);

                    }
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    if (i - 1 < this.items.size() && i - 1 >= 0) {
                        Collections.swap(this.items, i, i - 1);

                    }
                }
            }
            // A single notifyItemMoved covers the whole shift, since the neighbour swaps together
            // move one item from fromPosition to toPosition.
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }
        return false;
    }


    /**
     * Returns the live list, not a copy; changing it directly sends no notification and no
     * callback.
     */
    public List<String> getItems() {
        return items;
    }

    public interface EditCallback {
        void onItemsChanged();

        void onEditItem(String name);
    }
}
