/*
 * Binds a list of models into RecyclerView rows through RecyclerViewHolder and ViewHolderHelper.
 * onCreateViewHolder inflates the single layout and lets the subclass register child clicks once;
 * onBindViewHolder updates the helper's position and calls fillData. The holder reads row-click
 * listeners from the package-private fields here at click time. Child clicks go through a
 * dispatcher that looks up the current listener.
 */
package com.velmelin.baselib.adapter.core;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of models, one row layout for all rows.
 * Subclasses bind a model in {@link #fillData} and register child clicks in {@link #setItemChildListener}.
 */
public abstract class RecyclerViewAdapter<M> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected final int mItemLayoutId;
    protected Context mContext;
    protected List<M> mDatas = new ArrayList<>();
    /**
     * Passed to holders as the parent view that click callbacks report.
     */
    protected RecyclerView mRecyclerView;
    /**
     * Package-private so RecyclerViewHolder can read them at click time; a listener set later also
     * applies to rows already made.
     */
    OnRVItemClickListener mOnRVItemClickListener;
    OnRVItemLongClickListener mOnRVItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    /** Reads the listener at click time, so one set after the rows were made still hears them. */
    final OnItemChildClickListener mItemChildClickDispatcher = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(ViewGroup parent, View childView, int position) {
            if (mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onItemChildClick(parent, childView, position);
            }
        }
    };

    public RecyclerViewAdapter(RecyclerView recyclerView, @LayoutRes int itemLayoutId) {
        mRecyclerView = recyclerView;
        // Rows are inflated with this context, so they take the RecyclerView's theme.
        mContext = recyclerView.getContext();
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(this, mRecyclerView, itemView);
        // Called once per holder, not once per bind, so click registrations are not repeated when
        // a holder is reused.
        setItemChildListener(holder.getViewHolderHelper());
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ViewHolderHelper helper = holder.getViewHolderHelper();
        // Stored on each bind as the fallback for getPosition when the holder has no adapter
        // position yet.
        helper.setPosition(position);
        fillData(helper, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Registers the row's child click listeners once, when the row is made.
     */
    protected void setItemChildListener(ViewHolderHelper helper) {
    }

    protected abstract void fillData(ViewHolderHelper helper, int position, M model);

    public M getItem(int position) {
        return mDatas.get(position);
    }

    public List<M> getDatas() {
        return mDatas;
    }

    /**
     * Shows this list in place of the current one (null shows none).
     */
    public void setDatas(List<M> datas) {
        if (datas != null) {
            // Keeps the caller's list itself, not a copy.
            mDatas = datas;
        } else {
            mDatas.clear();
        }
        // A full refresh: every visible row is rebound, and no insert or remove animations run.
        notifyDataSetChanged();
    }

    /**
     * Appends a page at the end of the list.
     */
    public void addMoreDatas(List<M> datas) {
        // An empty page returns early, so no empty insert notice is sent.
        if (datas != null && !datas.isEmpty()) {
            int start = mDatas.size();
            mDatas.addAll(datas);
            // Only the new range is announced. For example, 10 rows plus a page of 5 gives start
            // 10 and count 5, so the existing rows are not rebound.
            notifyItemRangeInserted(start, datas.size());
        }
    }

    public void setOnRVItemClickListener(OnRVItemClickListener onRVItemClickListener) {
        mOnRVItemClickListener = onRVItemClickListener;
    }

    public void setOnRVItemLongClickListener(OnRVItemLongClickListener onRVItemLongClickListener) {
        mOnRVItemLongClickListener = onRVItemLongClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }
}
