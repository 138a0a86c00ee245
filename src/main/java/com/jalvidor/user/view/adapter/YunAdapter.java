/*
 * Lists the split-order sub-goods of a ProjectDetailBean in an item_price row, with one editable
 * freight field per entry. fillData only sets the title, which is numbered from the row position,
 * and its icon. setItemChildListener attaches a title click handler and a text watcher that report
 * to listeners registered on the adapter. The watcher copies the freight listener when it is
 * created, so setFreightOnTextChangedListener has to be called before rows set up their listeners.
 * The title click listener, in contrast, is read from the field at click time.
 */
package com.jalvidor.user.view.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.velmelin.baselib.adapter.core.AdapterViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.MatcherUtil;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;

public class YunAdapter extends AdapterViewAdapter<ProjectDetailBean.SubGoods> {
    /**
     * Copied into each MyTextWatcher when it is built, not read later.
     */
    private OnFreightTextChangedListener freightListener;
    /**
     * Read at each click, so it may be set or replaced at any time.
     */
    private OnTitleClickListener titleClickListener;

    public YunAdapter(Context context) {
        super(context, R.layout.item_price);
    }

    /**
     * The title number is position + 1, so the first entry is labelled 1.
     */
    @Override
    protected void fillData(final ViewHolderHelper helper, int position, ProjectDetailBean.SubGoods model) {

        ((ItemView) helper.getView(R.id.pay_total)).setTitleText2("拼单" + (position + 1) + "运费");
        ((ItemView) helper.getView(R.id.pay_total)).setRightEdit1Background(0);
        ((ItemView) helper.getView(R.id.pay_total)).setTitle2Image(R.mipmap.info, 2);
    }

    @Override
    protected void setItemChildListener(final ViewHolderHelper helper) {
        ((ItemView) helper.getView(R.id.pay_total)).setOnLeftClickListener2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleClickListener != null) {
                    titleClickListener.onPindanClick(helper.getPosition());
                }

            }
        });
        ((ItemView) helper.getView(R.id.pay_total)).setEdit1InputType(MatcherUtil.FILTERS);
        ((ItemView) helper.getView(R.id.pay_total)).setEdit1KeyListener(R.string.order_num_input2);
        ((ItemView) helper.getView(R.id.pay_total)).setEdit1AddTextChangedListener(new MyTextWatcher(freightListener) {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The watcher removes itself before calling back and re-adds itself afterwards.
                // This way, text the callback writes into the ItemView does not fire
                // afterTextChanged again and recurse. The position passed is helper.getPosition()
                // at the moment of the change.
                if (onFreightTextChangedListener != null) {
                    ((ItemView) helper.getView(R.id.pay_total)).removeEdit1AddTextChangedListener(this);
                    onFreightTextChangedListener.freightTextChanged(s.toString(), helper.getPosition(), ((ItemView) helper.getView(R.id.pay_total)));
                    ((ItemView) helper.getView(R.id.pay_total)).setEdit1AddTextChangedListener(this);
                }
            }
        });


    }


    /**
     * text 发生变化的监听器
     */
    public interface OnFreightTextChangedListener {
        void freightTextChanged(String text, int adapterPosition, ItemView itemView);
    }

    public void setFreightOnTextChangedListener(OnFreightTextChangedListener listener) {
        freightListener = listener;
    }


    public interface OnTitleClickListener {
        void onPindanClick(int adapterPosition);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        titleClickListener = listener;
    }


    /**
     * Base for the freight watchers: it holds the listener passed to its constructor, and setTag
     * stores a position in layoutPosition for subclasses.
     */
    public abstract static class MyTextWatcher implements TextWatcher {
        protected int layoutPosition;
        protected OnFreightTextChangedListener onFreightTextChangedListener;

        public MyTextWatcher(OnFreightTextChangedListener listener) {
            onFreightTextChangedListener = listener;
        }

        public void setTag(int layoutPosition) {
            this.layoutPosition = layoutPosition;
        }
    }
}
