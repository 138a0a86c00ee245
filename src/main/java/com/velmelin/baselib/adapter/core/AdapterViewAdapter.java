/*
 * Binds a list of models into recycled ListView or GridView rows. getView inflates a row only when
 * there is no view to reuse, and stores a ViewHolderHelper in the view's tag so later passes reuse
 * its cached child views. Each pass updates the helper's position and calls the subclass's
 * fillData. Child clicks go from the helper through a dispatcher field to whatever listener is
 * current.
 */
package com.velmelin.baselib.adapter.core;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView/GridView adapter over a list of models, one row layout for all rows; the same
 * data API as {@link RecyclerViewAdapter}.
 */
public abstract class AdapterViewAdapter<M> extends BaseAdapter {
    protected final int mItemLayoutId;
    protected Context mContext;
    /**
     * Replaced by setDatas and grown by addMoreDatas; getCount and getItem read it directly.
     */
    protected List<M> mDatas = new ArrayList<>();
    private OnItemChildClickListener mOnItemChildClickListener;
    /** Reads the listener at click time, so one set after the rows were made still hears them. */
    private final OnItemChildClickListener mItemChildClickDispatcher = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(ViewGroup parent, View childView, int position) {
            if (mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onItemChildClick(parent, childView, position);
            }
        }
    };

    public AdapterViewAdapter(Context context, @LayoutRes int itemLayoutId) {
        mContext = context;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public M getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderHelper helper;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
            helper = new ViewHolderHelper(parent, convertView, mItemChildClickDispatcher);
            // The reuse branch reads this tag back; every row made here gets one.
            convertView.setTag(helper);
            // Runs only for new rows, so listeners are not added again when a row is reused.
            setItemChildListener(helper);
        } else {
            helper = (ViewHolderHelper) convertView.getTag();
        }
        // Needed on every pass, because a reused row now shows a different position, and child
        // clicks report that position.
        helper.setPosition(position);
        fillData(helper, position, getItem(position));
        return convertView;
    }

    /**
     * Registers the row's child click listeners once, when the row is made.
     */
    protected void setItemChildListener(ViewHolderHelper helper) {
    }

    protected abstract void fillData(ViewHolderHelper helper, int position, M model);

    public List<M> getDatas() {
        return mDatas;
    }

    /**
     * Shows this list in place of the current one (null shows none).
     */
    public void setDatas(List<M> datas) {
        if (datas != null) {
            // Keeps the caller's list itself rather than a copy, so later edits to it show after
            // the next notify.
            mDatas = datas;
        } else {
            mDatas.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page at the end of the list.
     */
    public void addMoreDatas(List<M> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
            // Even an empty page redraws every row, since BaseAdapter offers only this whole-list
            // notice.
            notifyDataSetChanged();
        }
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }
}
