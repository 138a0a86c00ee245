/*
 * Subclasses bind rows as with any RecyclerView adapter, but create holders in
 * onCompatCreateViewHolder, because the final onCreateViewHolder does the wrapping. The item list
 * lives here, and SwipeMenuRecyclerView reorders this same list when a row is dragged, so a list
 * passed to setDatas changes with drags. Recycled rows are closed at once, so a reused view never
 * shows an old menu.
 */
package com.jalvidor.user.view.widget.menurecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter of rows that can be swiped open: each row is the given layout wrapped in a swipe
 * menu frame, and that frame is the view handed to {@link #onCompatCreateViewHolder}. Holds the
 * list of items the rows show.
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    protected Context context;
    protected SwipeMenuRecyclerView recyclerView;
    private final int layoutId;
    private List<T> datas = new ArrayList<>();

    public SwipeMenuAdapter(SwipeMenuRecyclerView recyclerView, int layoutId) {
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
        this.layoutId = layoutId;
    }

    /** Makes the holder for a row; realContentView is the row's swipe frame around the layout. */
    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so the content gets layout params, from which the frame
        // takes the row height. It is not attached to the parent.
        View content = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The frame is created with the list and the view type, so its menus later come from the
        // list's creator for that type.
        return onCompatCreateViewHolder(new SwipeMenuRecyclerView.SwipeMenuLayout(recyclerView, content, viewType), viewType);
    }

    @Override
    public void onViewRecycled(VH holder) {
        if (holder.itemView instanceof SwipeMenuRecyclerView.SwipeMenuLayout) {
            ((SwipeMenuRecyclerView.SwipeMenuLayout) holder.itemView).close(false);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public T getItem(int position) {
        // Like List.get, this throws for a position outside the list.
        return datas.get(position);
    }

    public List<T> getDatas() {
        return datas;
    }

    /** Shows the given list (kept, not copied); null shows nothing. */
    public void setDatas(List<T> datas) {
        // Null becomes an empty list, so getItemCount and addItemFirst keep working.
        this.datas = datas != null ? datas : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void addItemFirst(T item) {
        // Notifies a single insert, so the other rows keep their state and their open menus.
        datas.add(0, item);
        notifyItemInserted(0);
    }
}
