/*
 * Caches a row's child views by id and offers chainable setters that bind text, colors, images and
 * visibility into them. It also serves as the click listener for registered child views,
 * forwarding each click with the row's position to the adapter's dispatcher. The position comes
 * from the RecyclerViewHolder when one is linked, and otherwise, as in ListView rows, from the
 * value set on each bind.
 */
package com.velmelin.baselib.adapter.core;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one row (looked up once by id) and binds values into them.
 * Shared by {@link RecyclerViewAdapter} and {@link AdapterViewAdapter}.
 */
public class ViewHolderHelper implements View.OnClickListener {
    /**
     * Maps view ids to views already found, so findViewById runs once per id per row.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    /**
     * The list or recycler view, reported as the parent in child-click callbacks.
     */
    private final ViewGroup mAdapterView;
    private final View mConvertView;
    private final OnItemChildClickListener mOnItemChildClickListener;
    /**
     * Null for ListView and GridView rows; only RecyclerViewHolder sets it.
     */
    private RecyclerViewHolder mRecyclerViewHolder;
    private int mPosition;

    public ViewHolderHelper(ViewGroup adapterView, View convertView, OnItemChildClickListener onItemChildClickListener) {
        mAdapterView = adapterView;
        mConvertView = convertView;
        mOnItemChildClickListener = onItemChildClickListener;
    }

    void setRecyclerViewHolder(RecyclerViewHolder recyclerViewHolder) {
        mRecyclerViewHolder = recyclerViewHolder;
    }

    void setPosition(int position) {
        mPosition = position;
    }

    /**
     * The position of the row this helper shows now.
     */
    public int getPosition() {
        if (mRecyclerViewHolder != null) {
            int adapterPosition = mRecyclerViewHolder.getAdapterPosition();
            // -1 is RecyclerView's NO_POSITION. The live adapter position is preferred because a
            // row shifted by an insert is not rebound, so its bind-time position goes stale. For
            // example, a row bound at 3 becomes 5 after two rows are inserted above it.
            if (adapterPosition != -1) {
                return adapterPosition;
            }
        }
        return mPosition;
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A missing id caches null, and the lookup is simply tried again on the next call.
            mViews.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type throws ClassCastException where the
        // result is assigned.
        return (T) view;
    }

    public ImageView getIamgeView(@IdRes int viewId) {
        return getView(viewId);
    }

    /**
     * Clicks on the child view reach the adapter's {@link OnItemChildClickListener}.
     */
    public void setItemChildClickListener(@IdRes int viewId) {
        // Every registered child shares this helper as its listener; onClick tells them apart by
        // the view passed in.
        getView(viewId).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemChildClickListener != null) {
            mOnItemChildClickListener.onItemChildClick(mAdapterView, v, getPosition());
        }
    }

    public ViewHolderHelper setText(@IdRes int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * Callers pass a color resource (R.color.*), not a color value.
     */
    public ViewHolderHelper setTextColor(@IdRes int viewId, @ColorRes int textColorResId) {
        TextView view = getView(viewId);
        // The resource id is resolved to a color value through the row's own context.
        view.setTextColor(ContextCompat.getColor(mConvertView.getContext(), textColorResId));
        return this;
    }

    public ViewHolderHelper setVisibility(@IdRes int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolderHelper setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        getIamgeView(viewId).setImageResource(imageResId);
        return this;
    }

    public ViewHolderHelper setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundResId) {
        getView(viewId).setBackgroundResource(backgroundResId);
        return this;
    }

    public ViewHolderHelper setBackgroundColor(@IdRes int viewId, int color) {
        // Takes a color value, not a resource id; use setBackgroundColorRes for R.color ids.
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public ViewHolderHelper setBackgroundColorRes(@IdRes int viewId, @ColorRes int colorResId) {
        getView(viewId).setBackgroundColor(ContextCompat.getColor(mConvertView.getContext(), colorResId));
        return this;
    }
}
