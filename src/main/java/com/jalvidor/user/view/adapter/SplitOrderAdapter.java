/*
 * Binds each split-order entry to an item_split row that shows its ordinal label, its piece count
 * and either its weight or its volume, depending on the billing mode flags set on the adapter.
 * Each row's piece, weight and volume fields get a text watcher when child listeners are set up.
 * Every watcher detaches itself, hands the new text, row position and data entry to the matching
 * outside listener, then reattaches, so the listener can rewrite field text without re-triggering
 * itself. The three outside listeners are read when the watchers are built, so their setters have
 * to run before rows are created.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.utils.MatcherUtil;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.SplitOrderBean;

public class SplitOrderAdapter extends RecyclerViewAdapter<SplitOrderBean> {

    private boolean weightMode;//是否按重量计费
    private boolean volumeMode;//是否按体积计费
    private int splitCount;
    private boolean first = true;
    public MyTextWatcher volmeTextWatcher;//体积EditText TextWatcher监听
    public MyTextWatcher weightTextWatcher;//重量EditText TextWatcher监听
    public MyTextWatcher itemsTextWatcher;//件数EditText TextWatcher监听
    private OnWeightTextChangedListener weightListener;
    private OnVolumeTextChangedListener volumeListener;
    private OnItemsTextChangedListener itemsListener;

    public SplitOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_split);
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    /**
     * setIsWeight and setWeight write the same flag, as do setIsVolume and setVolume. Set them
     * before binding, since fillData reads both flags each time it runs.
     */
    public void setIsWeight(boolean isWeight) {
        this.weightMode = isWeight;
    }

    public void setIsVolume(boolean isVolume) {
        this.volumeMode = isVolume;
    }

    public boolean isWeight() {
        return weightMode;
    }

    public void setWeight(boolean weightMode) {
        this.weightMode = weightMode;
    }

    public boolean isVolume() {
        return volumeMode;
    }

    public void setVolume(boolean volumeMode) {
        this.volumeMode = volumeMode;
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int pos, final SplitOrderBean model) {
        // Labels are one-based, so the entry at position 0 shows 拆单1.
        helper.setText(R.id.tv_chaidan, "拆单" + (pos + 1));

        Log.d("zheng", "*******************************");
        Log.d("zheng", "拆单" + (pos + 1) + "::=" + model.split_nums);
        // The piece watcher is already attached when this runs, so setting the text here also
        // reports the bound value to the items listener, not only user edits.
        helper.setText(R.id.et_item, model.split_nums + "");
        Log.d("zheng", "*******************************");
        Log.d("zheng", "拆单" + (pos + 1) + "::=" + model.split_nums);
        Log.d("zheng", "*******************************");

        // Weight mode takes precedence. With both flags true, only the weight field is shown and
        // editable, while the volume field is disabled and greyed with C3.
        if (weightMode) {
            helper.getView(R.id.v_weight).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_volume).setVisibility(View.GONE);
            helper.getView(R.id.et_weight).setEnabled(true);
            helper.getView(R.id.et_volume).setEnabled(false);
            // The weight text is written after the field is enabled, so the weight watcher's
            // enabled check lets this bind-time value reach the weight listener.
            helper.setText(R.id.et_weight, model.weight + "");
            helper.setTextColor(R.id.et_weight, R.color.C1);
            helper.setTextColor(R.id.tv_weight, R.color.C5);
            helper.setTextColor(R.id.et_volume, R.color.C3);
            helper.setTextColor(R.id.tv_volume, R.color.C3);
        } else {
            helper.getView(R.id.v_weight).setVisibility(View.GONE);
            helper.getView(R.id.v_volume).setVisibility(View.VISIBLE);
            // Volume is the editable field whenever weight mode is off, including when volume mode
            // is off too; the check below then disables it.
            helper.getView(R.id.et_weight).setEnabled(false);
            helper.getView(R.id.et_volume).setEnabled(true);
            helper.setText(R.id.et_volume, model.volume + "");
            helper.setTextColor(R.id.et_volume, R.color.C1);
            helper.setTextColor(R.id.tv_volume, R.color.C5);
            helper.setTextColor(R.id.et_weight, R.color.C3);
            helper.setTextColor(R.id.tv_weight, R.color.C3);
        }

        // With neither mode, both rows are hidden and both fields disabled. The volume text was
        // set while that field was still enabled, so the volume listener has already been called
        // for this bind.
        if (!weightMode && !volumeMode) {//即不按体积计费，也不按重量计费
            helper.getView(R.id.v_weight).setVisibility(View.GONE);
            helper.getView(R.id.v_volume).setVisibility(View.GONE);
            helper.getView(R.id.et_weight).setEnabled(false);
            helper.getView(R.id.et_volume).setEnabled(false);
        }
    }

    /**
     * Base watcher that carries whichever of the three listeners its constructor received. The
     * other two stay null, so each anonymous subclass checks only its own. It also holds an int
     * tag that callers may set.
     */
    public static abstract class MyTextWatcher implements TextWatcher {
        protected int tag;
        protected OnWeightTextChangedListener onWeightTextChangedListener;
        protected OnVolumeTextChangedListener onVolumeTextChangedListener;
        protected OnItemsTextChangedListener onItemsTextChangedListener;

        public MyTextWatcher(OnWeightTextChangedListener onWeightTextChangedListener) {
            this.onWeightTextChangedListener = onWeightTextChangedListener;
        }

        public MyTextWatcher(OnVolumeTextChangedListener onVolumeTextChangedListener) {
            this.onVolumeTextChangedListener = onVolumeTextChangedListener;
        }

        public MyTextWatcher(OnItemsTextChangedListener onItemsTextChangedListener) {
            this.onItemsTextChangedListener = onItemsTextChangedListener;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }
    }

    /**
     * The weight listener gets the new text, position, entry, all three fields and the calling
     * watcher, so it can recompute the other fields. The watcher is detached from the weight field
     * for the duration of the call.
     */
    public interface OnWeightTextChangedListener {
        void weightTextChanged(ViewHolderHelper helper, String name, int pos, SplitOrderBean model, EditText weight, EditText volume, EditText items, MyTextWatcher textWatcher);
    }

    public void setWeightOnTextChangedListener(OnWeightTextChangedListener listener) {
        this.weightListener = listener;
    }

    /**
     * Same argument shape as the weight listener, with the volume text in second place and the
     * watcher detached from the volume field during the call.
     */
    public interface OnVolumeTextChangedListener {
        void volumeTextChanged(ViewHolderHelper helper, String volume, int pos, SplitOrderBean model, EditText weight, EditText volumeEdit, EditText items, MyTextWatcher textWatcher);
    }

    public void setVolumeOnTextChangedListener(OnVolumeTextChangedListener listener) {
        this.volumeListener = listener;
    }

    /**
     * Unlike the other two, the items listener takes the entry before the text and the position
     * after it, and receives only the piece field.
     */
    public interface OnItemsTextChangedListener {
        void itemsTextChanged(ViewHolderHelper helper, SplitOrderBean model, String text, int pos, EditText itemsText);
    }

    public void setItemsTextChangedListener(OnItemsTextChangedListener listener) {
        this.itemsListener = listener;
    }

    /**
     * Builds the three watchers from the listener fields as they stand at this moment, so a
     * listener set later never reaches rows created earlier. The weight and volume fields also get
     * MatcherUtil.FILTERS as input filters.
     */
    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        ((EditText) helper.getView(R.id.et_weight)).setFilters(MatcherUtil.FILTERS);
        ((EditText) helper.getView(R.id.et_volume)).setFilters(MatcherUtil.FILTERS);

        ((EditText) helper.getView(R.id.et_item)).addTextChangedListener(new MyTextWatcher(itemsListener) {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the watcher before the call and re-adding it afterwards means text the
                // listener writes into this field does not call back into this watcher.
                if (onItemsTextChangedListener != null) {
                    removeItemListener((EditText) helper.getView(R.id.et_item), this);

                    // The entry is fetched from getDatas() at the index helper.getPosition()
                    // reports when the edit happens, and that same index is passed to the
                    // listener.
                    onItemsTextChangedListener.itemsTextChanged(helper, getDatas().get(helper.getPosition()), s.toString(), helper.getPosition(), (EditText) helper.getView(R.id.et_item));

                    addItemListener((EditText) helper.getView(R.id.et_item), this);
                }
            }
        });

        ((EditText) helper.getView(R.id.et_weight)).addTextChangedListener(new MyTextWatcher(weightListener) {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The enabled check makes the listener ignore this field whenever fillData has
                // disabled it, which happens whenever weight mode is off.
                if (onWeightTextChangedListener != null && helper.getView(R.id.et_weight).isEnabled()) {
                    removeWeightListener((EditText) helper.getView(R.id.et_weight), this);

                    // The listener receives this watcher, so it can detach or reattach it itself
                    // while adjusting the weight field.
                    onWeightTextChangedListener.weightTextChanged(helper, s.toString(), helper.getPosition(), getDatas().get(helper.getPosition()), (EditText) helper.getView(R.id.et_weight), (EditText) helper.getView(R.id.et_volume), (EditText) helper.getView(R.id.et_item), this);

                    addWeightListener((EditText) helper.getView(R.id.et_weight), this);
                }
            }
        });

        ((EditText) helper.getView(R.id.et_volume)).addTextChangedListener(new MyTextWatcher(volumeListener) {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("zheng", "et_volumeet_volumeet_volumeet_volume");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same detach, notify, reattach sequence as the weight watcher, gated on the
                // volume field being enabled, which fillData allows only while weight mode is off.
                if (onVolumeTextChangedListener != null && helper.getView(R.id.et_volume).isEnabled()) {
                    removeVolumeListener((EditText) helper.getView(R.id.et_volume), this);

                    onVolumeTextChangedListener.volumeTextChanged(helper, s.toString(), helper.getPosition(), getDatas().get(helper.getPosition()), (EditText) helper.getView(R.id.et_weight), (EditText) helper.getView(R.id.et_volume), (EditText) helper.getView(R.id.et_item), this);

                    addVolumeListener((EditText) helper.getView(R.id.et_volume), this);
                }
            }
        });
    }

    /**
     * These add and remove pairs pass straight through to the EditText. The watchers use them to
     * detach and reattach themselves around each listener call.
     */
    public void removeItemListener(EditText editText, MyTextWatcher textWatcher) {
        editText.removeTextChangedListener(textWatcher);
    }

    public void addItemListener(EditText editText, MyTextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }

    public void removeWeightListener(EditText editText, MyTextWatcher textWatcher) {
        editText.removeTextChangedListener(textWatcher);
    }

    public void addWeightListener(EditText editText, MyTextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }

    public void removeVolumeListener(EditText editText, MyTextWatcher textWatcher) {
        editText.removeTextChangedListener(textWatcher);
    }

    public void addVolumeListener(EditText editText, MyTextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }
}
