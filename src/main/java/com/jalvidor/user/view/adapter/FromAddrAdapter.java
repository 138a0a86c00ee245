/*
 * Drives a swipe-menu RecyclerView of loading-point entries. Each row holds a 3PL contact item, a
 * loading time item, a province/city/district item, a detail address field and a common-address
 * link. The adapter keeps mode flags (input, projected type, pub type, individual) and listeners
 * that the caller sets. View holders read pubType and copy the listeners when they are created, so
 * these setters must run before the list first creates rows. Row taps are not handled here; they
 * are passed on as callbacks carrying the row position and the affected views, and edits to the
 * address field go out through the address text listener.
 */
package com.jalvidor.user.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.velmelin.baselib.Log;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;
import com.jalvidor.user.utils.ShareMethodUtils;
import com.jalvidor.user.view.widget.menurecyclerview.OnAddressTextChangedListener;
import com.jalvidor.user.view.widget.menurecyclerview.OnItemClickListener;
import com.jalvidor.user.view.widget.menurecyclerview.OnItemLongClickListener;
import com.jalvidor.user.view.widget.menurecyclerview.SwipeMenuAdapter;
import com.jalvidor.user.view.widget.menurecyclerview.SwipeMenuRecyclerView;

public class FromAddrAdapter extends SwipeMenuAdapter<FromAddrAdapter.DefaultViewHolder, ProjectDetailBean.FromInfoBean> {

    /**
     * Kept so each view holder can reach the list; onTouch uses it to start a drag.
     */
    private SwipeMenuRecyclerView recyclerView;
    /**
     * When true, setData shows the time item in place of the 3PL item, before its final hiding
     * step.
     */
    private boolean input;
    private int projectedType;
    /**
     * pubType 2 makes rows read-only: the holder constructor attaches no listeners and onClick
     * ignores taps.
     */
    private int pubType, individual;
    /**
     * One builder shared by every holder. setData clears it with setLength(0) before each of its
     * two uses, so text from another row or from the previous step never leaks in.
     */
    private StringBuilder addressBuilder = new StringBuilder();

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private OnAddressTextChangedListener addressTextChangedListener;

    public FromAddrAdapter(SwipeMenuRecyclerView mMenuRecyclerView) {
        super(mMenuRecyclerView, R.layout.item_fromaddr);
        recyclerView = mMenuRecyclerView;
    }

    public void setPubType(int pubType) {
        this.pubType = pubType;
    }

    public void setInput(boolean input) {
        this.input = input;
    }

    public void setProjectedType(int projectedType) {
        this.projectedType = projectedType;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setAddressTextChangedListener(OnAddressTextChangedListener addressTextChangedListener) {
        this.addressTextChangedListener = addressTextChangedListener;
    }

    public void setIndividual(int individual) {
        this.individual = individual;
    }

    /**
     * Called by SwipeMenuAdapter with the inflated content view. The click listener is copied into
     * the holder at this moment, so a listener set later only reaches holders created after that.
     */
    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        DefaultViewHolder defaultViewHolder = new DefaultViewHolder(realContentView);
        defaultViewHolder.itemClickListener = itemClickListener;
        defaultViewHolder.recyclerView = recyclerView;
        return defaultViewHolder;
    }

    /**
     * Hands all binding to the holder, passing the adapter's context and the item at this
     * position.
     */
    @Override
    public void onBindViewHolder(final DefaultViewHolder viewHolder, final int position) {
        viewHolder.setData(context, getItem(position), position);
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

        ItemView timeView, startAreaView, thirdPartyView;
        TextView commonAddressView;
        AutoCompleteTextView addressEdit;
        View lineView;
        OnItemClickListener itemClickListener;
        SwipeMenuRecyclerView recyclerView;

        /**
         * Finds the row views and, unless pubType is 2, registers this holder for clicks and long
         * clicks and adds the address watcher. pubType is read only once here, so a holder keeps
         * the mode it was built in.
         */
        public DefaultViewHolder(View itemView) {
            super(itemView);

            timeView = itemView.findViewById(R.id.creaTime);
            startAreaView = itemView.findViewById(R.id.itemStart);
            thirdPartyView = itemView.findViewById(R.id.zhuchang);
            addressEdit = itemView.findViewById(R.id.editStart);
            commonAddressView = itemView.findViewById(R.id.startOftenAddressTv);
            lineView = itemView.findViewById(R.id.v_line);

            addressEdit.setHint("请输入详细装货地址(选填)");
            // Not focusable, so a tap does not open the field for typing. The tap goes to onClick
            // and on to onDetailAddressClick, and the field's text is only changed from code.
            addressEdit.setFocusable(false);

            if (pubType != 2) {
                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);
                timeView.setOnClickListener(this);
                startAreaView.setOnClickListener(this);
                thirdPartyView.setOnClickListener(this);
                addressEdit.setOnClickListener(this);
                commonAddressView.setOnClickListener(this);

                // The address listener is captured at this point. If addressTextChangedListener is
                // still null during construction, this watcher never reports anything.
                addressEdit.addTextChangedListener(new MyTextWatcher(addressTextChangedListener) {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (onAddressTextChangedListener != null) {
                            // The watcher removes itself before calling out, so the listener can
                            // set text on addressEdit without this method firing again inside
                            // itself, and it is added back afterwards. setText in setData also
                            // fires the watcher, so the listener hears bound values too, along
                            // with the row's adapter position.
                            removeItemListener(addressEdit, this);
                            onAddressTextChangedListener.addressTextChanged(editable.toString(), getAdapterPosition(), addressEdit, true);
                            addItemListener(addressEdit, this);
                        }
                    }
                });
            }
        }

        /**
         * Helpers the watcher uses to detach and reattach itself around the listener call.
         */
        public void removeItemListener(AutoCompleteTextView itemEdit, MyTextWatcher myTextWatcher) {
            itemEdit.removeTextChangedListener(myTextWatcher);
        }

        public void addItemListener(AutoCompleteTextView itemEdit, MyTextWatcher myTextWatcher) {
            itemEdit.addTextChangedListener(myTextWatcher);
        }

        /**
         * Fills one row from a loading-point item. The contact falls back from person to company
         * to a grey placeholder, and the phone is appended to either name after a space.
         */
        public void setData(Context context, ProjectDetailBean.FromInfoBean item, int position) {
            Log.d("zheng", "position=" + position);
            if (!TextUtils.isEmpty(item.getPerson())) {
                thirdPartyView.setRightText(item.getPerson() + " " + item.getPhone());
                thirdPartyView.setRightTextColor(context.getResources().getColor(R.color.C4));
            } else {
                if (!TextUtils.isEmpty(item.getCompany())) {
                    thirdPartyView.setRightText(item.getCompany() + " " + item.getPhone());
                    thirdPartyView.setRightTextColor(context.getResources().getColor(R.color.C4));
                } else {
                    thirdPartyView.setRightText("姓名、电话");
                    thirdPartyView.setRightTextColor(context.getResources().getColor(R.color.C6));
                }
            }

            // Both ends must be positive, but only the start time is passed for formatting; the
            // end time is not shown.
            if (item.getTime_beg() > 0 && item.getTime_end() > 0) {
                timeView.setRightText(ShareMethodUtils.getFromToTime(item.getTime_beg() + ""));
                timeView.setRightTextColor(context.getResources().getColor(R.color.C4));
            } else {
                timeView.setRightText("请选择装货时间");
                timeView.setRightTextColor(context.getResources().getColor(R.color.C6));
            }

            addressBuilder.setLength(0);
            // The area helper gets province, city and district. When the result is not empty,
            // item.fromArea is set to it with all spaces removed, so "P C D" becomes "PCD".
            // Otherwise the area item shows a grey prompt and fromArea keeps its old value.
            addressBuilder.append(ShareMethodUtils.setFromToAddr(context, startAreaView, item.province, item.city, item.getDistrict(), "", " "));
            if (!TextUtils.isEmpty(addressBuilder.toString())) {
                item.fromArea = addressBuilder.toString().replace(" ", "");
            } else {
                startAreaView.setRightText("请选择装货省、市、区");
                startAreaView.setRightTextColor(context.getResources().getColor(R.color.C6));
            }

            addressBuilder.setLength(0);
            // The same helper is called with empty region parts and only the detail address. An
            // empty result clears the field and restores the hint.
            addressBuilder.append(ShareMethodUtils.setFromToAddr(context, null, "", "", "", item.getAddr(), " "));
            if (!TextUtils.isEmpty(addressBuilder.toString())) {
                addressEdit.setText(addressBuilder.toString());
            } else {
                addressEdit.setText("");
                addressEdit.setHint("请输入详细装货地址(选填)");
            }

            if (input) {
                thirdPartyView.setVisibility(View.GONE);
                timeView.setVisibility(View.VISIBLE);
            } else {
                thirdPartyView.setVisibility(View.VISIBLE);
                timeView.setVisibility(View.GONE);
            }

            // With individual 0, the common-address link and its line follow projectedType: shown
            // for 0, hidden for 1, and left as they were for any other value. For any other
            // individual value the time item is hidden.
            if (individual == 0) {
                if (projectedType == 0) {
                    commonAddressView.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.VISIBLE);
                }
                if (projectedType == 1) {
                    commonAddressView.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                }
            } else {
                timeView.setVisibility(View.GONE);
            }

            //无论以上设置如何，最终统一隐藏
            commonAddressView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
            thirdPartyView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);

        }

        /**
         * Starts a drag of this row on the first finger down. It returns false so the touch still
         * reaches other handlers, and it only acts where this holder is set as a touch listener.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    recyclerView.startDrag(DefaultViewHolder.this);
                    break;
            }
            return false;
        }

        /**
         * Forwards taps to callbacks only when pubType is not 2, with each known view id mapped to
         * one listener method. getAdapterPosition can return RecyclerView.NO_POSITION (-1) while
         * the row is being removed or laid out again.
         */
        @Override
        public void onClick(View v) {
            if (pubType != 2) {
                if (v.getId() == R.id.zhuchang) {
                    if (itemClickListener != null) {
                        itemClickListener.on3PLClick(getAdapterPosition(), thirdPartyView, startAreaView, addressEdit);
                    }
                }
                if (v.getId() == R.id.creaTime) {
                    if (itemClickListener != null) {
                        itemClickListener.onTimeClick(getAdapterPosition(), timeView, true);
                    }
                }
                if (v.getId() == R.id.itemStart) {
                    if (itemClickListener != null) {
                        itemClickListener.onAreaClick(getAdapterPosition(), startAreaView, addressEdit, true);
                    }
                }
                if (v.getId() == R.id.startOftenAddressTv) {
                    if (itemClickListener != null) {
                        itemClickListener.onCommonAddressClick(getAdapterPosition(), startAreaView, addressEdit, true);
                    }
                }
                if (v.getId() == R.id.editStart) {
                    if (itemClickListener != null) {
                        itemClickListener.onDetailAddressClick(getAdapterPosition(), startAreaView, addressEdit, true);
                    }
                }
            }
        }

        /**
         * Reports the row position and returns false, so the long press is not consumed and a
         * normal click can still follow on release.
         */
        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null)
                itemLongClickListener.onItemLongClick(getAdapterPosition(), true);
            return false;
        }
    }

    /**
     * Base watcher that carries the address listener given at construction; subclasses supply the
     * three TextWatcher methods.
     */
    public static abstract class MyTextWatcher implements TextWatcher {

        protected OnAddressTextChangedListener onAddressTextChangedListener;
        protected int tag;

        public MyTextWatcher(OnAddressTextChangedListener onAddressTextChangedListener) {
            this.onAddressTextChangedListener = onAddressTextChangedListener;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }
    }

}
