/*
 * Wires one RecyclerView row to its adapter. The item view's click and long click go to this
 * holder, which forwards them with the row's current adapter position. The holder builds the row's
 * ViewHolderHelper with the adapter's child-click dispatcher, and links the helper back so it can
 * ask for the live position.
 */
package com.velmelin.baselib.adapter.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The RecyclerView holder behind {@link RecyclerViewAdapter}: owns the row's {@link ViewHolderHelper}
 * and passes row clicks and long clicks to the adapter's listeners.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    private final RecyclerViewAdapter<?> mAdapter;
    private final RecyclerView mRecyclerView;
    protected final ViewHolderHelper mViewHolderHelper;

    public RecyclerViewHolder(RecyclerViewAdapter<?> adapter, RecyclerView recyclerView, View itemView) {
        super(itemView);
        mAdapter = adapter;
        mRecyclerView = recyclerView;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        mViewHolderHelper = new ViewHolderHelper(recyclerView, itemView, adapter.mItemChildClickDispatcher);
        // Gives the helper access to getAdapterPosition for its getPosition.
        mViewHolderHelper.setRecyclerViewHolder(this);
    }

    public ViewHolderHelper getViewHolderHelper() {
        return mViewHolderHelper;
    }

    @Override
    public void onClick(View v) {
        OnRVItemClickListener listener = mAdapter.mOnRVItemClickListener;
        // NO_POSITION means the row was removed, or the data changed before layout caught up, so
        // the click is dropped.
        if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onRVItemClick(mRecyclerView, v, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        OnRVItemLongClickListener listener = mAdapter.mOnRVItemLongClickListener;
        if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            return listener.onRVItemLongClick(mRecyclerView, v, getAdapterPosition());
        }
        // False when there is no listener or no position, so the long click is left unhandled.
        return false;
    }
}
