/*
 * Backs a swipe-menu list of unloading-address entries, with one DefaultViewHolder per row bound
 * from a ProjectDetailBean.ToInfoBean. Binding fills the receiving party, consignee, unloading
 * time, region and detail address, uses grey C6 placeholder text where data is missing, and writes
 * the space-free region text back onto the entry. Taps on a row's fields, long presses and
 * detail-address edits go to listeners set on the adapter, along with the row position and the
 * views involved, so the caller can open pickers and write results into those views. pubType and
 * the click and address listeners are read when a holder is created, so set them first.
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

public class ToAddrAdapter extends SwipeMenuAdapter<ToAddrAdapter.DefaultViewHolder, ProjectDetailBean.ToInfoBean> {

    /**
     * Scratch buffer shared by every holder; setData clears it to length zero before each of its
     * two uses.
     */
    private StringBuilder addressBuilder;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private OnAddressTextChangedListener addressTextChangedListener;
    /**
     * projectedType, individual and input are read in setData, so change them before rows bind or
     * rebind.
     */
    private int projectedType;
    /**
     * Read in the holder constructor. When it is 2, the holder attaches no click, long-click or
     * text listeners, so set it before the first holder is created.
     */
    private int pubType;
    private int individual;//企业对象还是个人对象
    private boolean input;
    private SwipeMenuRecyclerView recyclerView;

    public ToAddrAdapter(SwipeMenuRecyclerView recyclerView) {
        super(recyclerView, R.layout.item_toaddr);
        this.addressBuilder = new StringBuilder();
        this.recyclerView = recyclerView;
    }

    public void setInput(boolean input) {
        this.input = input;
    }

    public int getProjectedType() {
        return projectedType;
    }

    public void setPubType(int pubType) {
        this.pubType = pubType;
    }

    public void setProjectedType(int projectedType) {
        this.projectedType = projectedType;
    }

    public void setIndividual(int individual) {
        this.individual = individual;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setAddressTextChangedListener(OnAddressTextChangedListener textChangedListener) {
        this.addressTextChangedListener = textChangedListener;
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // The click listener is copied into the holder here, so a listener set after this holder
        // exists does not reach it. The long-click listener, by contrast, is read from the adapter
        // field on each long press.
        DefaultViewHolder swipeViewHolder = new DefaultViewHolder(realContentView);
        swipeViewHolder.clickListener = itemClickListener;
        swipeViewHolder.recyclerView = recyclerView;
        return swipeViewHolder;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // Passes the adapter's context so setData can resolve colours for each state.
        holder.setData(context, getItem(position), position);
    }

    /**
     * Row view holder. It forwards clicks and long presses to the adapter's listeners and starts a
     * drag when a touch goes down.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

        ItemView receivingPartyView;
        ItemView consigneeView;
        ItemView timeView;
        TextView commonAddressView;
        ItemView areaView;
        AutoCompleteTextView addressEdit;
        OnItemClickListener clickListener;
        SwipeMenuRecyclerView recyclerView;
        View lineView;

        public DefaultViewHolder(View itemView) {
            super(itemView);

            receivingPartyView = (ItemView) itemView.findViewById(R.id.receiving_party);
            timeView = (ItemView) itemView.findViewById(R.id.disburdenTime);
            areaView = (ItemView) itemView.findViewById(R.id.itemEnd);
            consigneeView = (ItemView) itemView.findViewById(R.id.consignee);
            addressEdit = (AutoCompleteTextView) itemView.findViewById(R.id.editEnd);
            commonAddressView = (TextView) itemView.findViewById(R.id.endOftenAddressTv);
            lineView = (View) itemView.findViewById(R.id.v_line);
            // The hint is set here and again in setData whenever the detail address is empty.
            addressEdit.setHint("请输入详细卸货地址(选填)");
            // The detail address field cannot take focus, so tapping it goes to onClick and
            // reaches onDetailAddressClick.
            addressEdit.setFocusable(false);
            // With pubType 2 the row gets no listeners at all and is display-only.
            if (pubType != 2) {
                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);
                receivingPartyView.setOnClickListener(this);
                timeView.setOnClickListener(this);
                areaView.setOnClickListener(this);
                commonAddressView.setOnClickListener(this);
                addressEdit.setOnClickListener(this);
                // The watcher captures addressTextChangedListener at construction, so if that
                // listener is null at that moment, address edits in this row are never reported.
                addressEdit.addTextChangedListener(new MyTextWatcher(addressTextChangedListener) {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (onAddressTextChangedListener != null) {
                            // Detach, notify, reattach lets the listener rewrite addressEdit
                            // without re-entering this watcher. setData's own setText calls also
                            // pass through here.
                            removeItemListener(addressEdit, this);

                            onAddressTextChangedListener.addressTextChanged(s.toString(), getAdapterPosition(), addressEdit, false);

                            addItemListener(addressEdit, this);
                        }
                    }
                });


            }
        }

        public void removeItemListener(AutoCompleteTextView editText, MyTextWatcher textWatcher) {
            editText.removeTextChangedListener(textWatcher);
        }

        public void addItemListener(AutoCompleteTextView editText, MyTextWatcher textWatcher) {
            editText.addTextChangedListener(textWatcher);
        }

        /**
         * Fills every field from infoBean, falling back to grey C6 placeholder text when data is
         * missing, then sets row visibility from input, projectedType and individual.
         */
        public void setData(Context context, ProjectDetailBean.ToInfoBean infoBean, int position) {
            Log.d("zheng", "position=" + position);
            // Receiving party prefers the company, then the person, else the placeholder.
            if (!TextUtils.isEmpty(infoBean.getCompany())) {
                receivingPartyView.setRightText(infoBean.getCompany());
                receivingPartyView.setRightTextColor(context.getResources().getColor(R.color.C4));
            } else if (!TextUtils.isEmpty(infoBean.getPerson())) {
                receivingPartyView.setRightText(infoBean.getPerson());
                receivingPartyView.setRightTextColor(context.getResources().getColor(R.color.C4));
            } else {
                receivingPartyView.setRightText("请选择收货方");
                receivingPartyView.setRightTextColor(context.getResources().getColor(R.color.C6));
            }

            // Consignee shows person and phone only when both exist; otherwise it shows the
            // company, then the phone alone. For example, person 'A' with an empty phone and an
            // empty company fails every test and ends on the 收货人 placeholder.
            if (!TextUtils.isEmpty(infoBean.getPerson()) && !TextUtils.isEmpty(infoBean.getPhone())) {
                consigneeView.setRightText(infoBean.getPerson() + " " + infoBean.getPhone());
                consigneeView.setRightTextColor(context.getResources().getColor(R.color.C4));

            } else if (!TextUtils.isEmpty(infoBean.getCompany())) {
                consigneeView.setRightText(infoBean.getCompany());
                consigneeView.setRightTextColor(context.getResources().getColor(R.color.C4));
            } else if (!TextUtils.isEmpty(infoBean.getPhone())) {
                consigneeView.setRightText(infoBean.getPhone());
                consigneeView.setRightTextColor(context.getResources().getColor(R.color.C4));
            } else {
                consigneeView.setRightText("收货人");
                consigneeView.setRightTextColor(context.getResources().getColor(R.color.C6));
            }

            // Both the start and end times must be positive for the time to show, but only the
            // start value, as a string, is handed to the formatter.
            if (infoBean.getTime_beg() > 0 && infoBean.getTime_end() > 0) {
                timeView.setRightText(ShareMethodUtils.getFromToTime(infoBean.getTime_beg() + ""));
                timeView.setRightTextColor(context.getResources().getColor(R.color.C4));
            } else {
                timeView.setRightText("请选择卸货时间");
                timeView.setRightTextColor(context.getResources().getColor(R.color.C6));
            }
            // Resetting the shared buffer keeps text from an earlier use out of this result.
            addressBuilder.setLength(0);
            addressBuilder.append(ShareMethodUtils.setFromToAddr(context, areaView, infoBean.province,
                    infoBean.city, infoBean.getDistrict(), "", " "));

            if (!TextUtils.isEmpty(addressBuilder.toString())) {
                areaView.setRightText(addressBuilder.toString());
                areaView.setRightTextColor(context.getResources().getColor(R.color.C4));
                // toArea keeps the region with spaces removed, so display text 'X Y Z' is stored
                // as 'XYZ'. An empty region leaves toArea unchanged.
                infoBean.toArea = addressBuilder.toString().replace(" ", "");
            } else {
                areaView.setRightText("请选择卸货省、市、区");
                areaView.setRightTextColor(context.getResources().getColor(R.color.C6));
            }
            addressBuilder.setLength(0);
            // The detail address goes through the same helper, with empty region parts and a null
            // view.
            addressBuilder.append(ShareMethodUtils.setFromToAddr(context, null, "", "", "", infoBean.getAddr(), " "));

            if (!TextUtils.isEmpty(addressBuilder.toString())) {
                addressEdit.setText(addressBuilder.toString());
            } else {
                addressEdit.setText("");
                addressEdit.setHint("请输入详细卸货地址(选填)");
            }

            // In input mode the time row is shown and the receiving party depends on
            // projectedType, but the consignee row ends hidden either way because of the call
            // after the branch.
            if (input) {
                timeView.setVisibility(View.VISIBLE);
                if (projectedType == 0) {
                    receivingPartyView.setVisibility(View.GONE);
                    consigneeView.setVisibility(View.GONE);
                } else {
                    receivingPartyView.setVisibility(View.VISIBLE);
                    consigneeView.setVisibility(View.VISIBLE);
                }
                consigneeView.setVisibility(View.GONE);
            } else {
                timeView.setVisibility(View.GONE);
                receivingPartyView.setVisibility(View.VISIBLE);
                consigneeView.setVisibility(View.VISIBLE);
            }

            // individual 0 with projectedType 0 shows the common-address link and its divider, and
            // any other projectedType hides them; a non-zero individual hides the time row.
            if (individual == 0) {
                if (projectedType == 0) {
                    commonAddressView.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.VISIBLE);
                } else {
                    commonAddressView.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                }
            } else {
                timeView.setVisibility(View.GONE);
            }
            // These calls run after all the branches above, so every bind ends with the time,
            // common-address, receiving-party and consignee rows and the divider hidden, whatever
            // input, projectedType and individual are.
            timeView.setVisibility(View.GONE);
            commonAddressView.setVisibility(View.GONE);
            receivingPartyView.setVisibility(View.GONE);
            consigneeView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // The ids are tested in separate ifs, but each view has a single id, so at most one
            // callback runs per click. Nothing happens when clickListener is null.
            int i = v.getId();
            if (i == R.id.receiving_party) {
                if (clickListener != null) {
                    clickListener.onReceiveClick(getAdapterPosition(), receivingPartyView, consigneeView, areaView, addressEdit);
                }
            }
            if (i == R.id.disburdenTime) {
                if (clickListener != null) {
                    clickListener.onTimeClick(getAdapterPosition(), timeView, false);
                }
            }
            if (i == R.id.itemEnd) {
                if (clickListener != null) {
                    clickListener.onAreaClick(getAdapterPosition(), areaView, addressEdit, false);
                }
            }
            if (i == R.id.endOftenAddressTv) {
                if (clickListener != null) {
                    clickListener.onCommonAddressClick(getAdapterPosition(), areaView, addressEdit, false);
                }
            }
            if (i == R.id.editEnd) {
                if (clickListener != null) {
                    clickListener.onDetailAddressClick(getAdapterPosition(), areaView, addressEdit, false);
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {

            // The listener is read from the adapter at press time; returning false reports the
            // long press as not consumed.
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(getAdapterPosition(), true);
            }
            return false;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A finger going down starts a drag of this holder through the SwipeMenuRecyclerView;
            // returning false lets the touch continue to the view's other handlers.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    recyclerView.startDrag(this);
                    break;
                default:
                    break;
            }
            return false;
        }
    }


    /**
     * Address watcher base that holds the listener given at construction and an int tag that
     * callers may set.
     */
    public static abstract class MyTextWatcher implements TextWatcher {
        protected int tag;
        protected OnAddressTextChangedListener onAddressTextChangedListener;

        public MyTextWatcher(OnAddressTextChangedListener onAddressTextChangedListener) {
            this.onAddressTextChangedListener = onAddressTextChangedListener;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }
    }
}
