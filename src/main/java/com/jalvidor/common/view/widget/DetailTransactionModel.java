/*
 * Inflates a transaction section holding a count and a NoScrollListView backed by
 * AllTransactionAdapter, and lets the caller show or hide a footer row under the list. The footer
 * is inflated once and added when the adapter is set up, so it shows until setListFoot(false)
 * removes it. refreshView sets the count and replaces the adapter data.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvidor.common.R;
import com.jalvidor.common.bean.AllTransactionBean;
import com.jalvidor.common.view.adapter.AllTransactionAdapter;

import java.util.List;

public class DetailTransactionModel extends RelativeLayout {

    TextView transactionNumText;
    NoScrollListView listView;

    private AllTransactionAdapter adapter;
    private View footView;

    public DetailTransactionModel(Context context) {
        this(context, null);
    }

    public DetailTransactionModel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailTransactionModel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RelativeLayout contentLayout = (RelativeLayout) View.inflate(context, R.layout.detail_transaction_model, null);
        // Kept in a field so the same footer instance can be removed and added again.
        footView = View.inflate(getContext(), R.layout.item_foot, null);
        addView(contentLayout);
        // initViews must run first, because initAdapter uses the listView it finds.
        initViews();
        initAdapter();

    }

    private void initAdapter() {
        adapter = new AllTransactionAdapter(getContext());
        listView.setAdapter(adapter);
        listView.addFooterView(footView);
    }

    private void initViews() {
        listView = this.findViewById(R.id.rv_recyclerview);
        transactionNumText = this.findViewById(R.id.tv_transaction_num);
    }

    public void refreshView(List<AllTransactionBean.ListBean> list, int allNumber) {
        // The total is shown as passed, not the list size, so a list of 3 with a total of 20 shows
        // (20).
        transactionNumText.setText("(" + allNumber + ")");
        adapter.setDatas(list);
    }

    public void setListFoot(boolean haveAll) {
        if (haveAll) {
            // The footer is taken off first, so repeated true calls leave only one copy.
            listView.removeFooterView(footView);
            listView.addFooterView(footView);
        } else {
            // ListView ignores removing a footer it does not hold, so repeated false calls change
            // nothing.
            listView.removeFooterView(footView);
        }
    }
}
