/*
 * Quantity picker built from an inflated layout: an editable number field between a decrease
 * button and an increase button, with the current quantity kept in amount and held to the range
 * minAmount..goodsStorage. The buttons step amount and pass it, with the field, to the registered
 * listener, while the click handler itself never writes to the field. Typing is parsed into amount
 * by a text watcher that restores the previous text when a value falls outside the range, and
 * losing focus clamps the field. The limits default to 0 and 99 until setMin and setGoodsStorage
 * are called.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvidor.common.R;
import com.jalvidor.common.utils.StringUtil;

public class AmountView extends LinearLayout implements View.OnClickListener {

    private OnAmountDecreaseListener onAmountDecreaseListener;
    private EditText amountEdit;
    private OnAmountIncreaseListener amountIncreaseListener;

    public int getAmount() {
        return amount;
    }

    /**
     * Starting quantity before any setAmount call; the constructor never writes it into the field,
     * so the field's initial text comes from the layout.
     */
    private int amount = 2;
    /**
     * Upper limit used by the increase button, the focus clamp and the text watcher.
     */
    private int goodsStorage = 99;
    /**
     * Passed to StringUtil.character with each new value and replaced by its result; when that
     * result is non-empty it becomes the field's text.
     */
    private StringBuilder inputBuffer = new StringBuilder();
    /**
     * Lower limit; stays 0 until setMin is called.
     */
    private int minAmount;
    private Button decreaseButton;
    private Button increaseButton;
    /**
     * Text captured in beforeTextChanged, so afterTextChanged can compare against it and restore
     * it when a value is out of range.
     */
    private String previousText;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_view_amount, this);
        amountEdit = (EditText) findViewById(R.id.tvAmount);
        decreaseButton = (Button) findViewById(R.id.btnDecrease);
        increaseButton = (Button) findViewById(R.id.btnIncrease);
        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.amountviewstyle);
        // -2 equals LayoutParams.WRAP_CONTENT, so the buttons wrap their text unless btnWidth is
        // set, and the field falls back to 80 px.
        int btnwidth = array.getDimensionPixelSize(R.styleable.amountviewstyle_btnWidth, -2);
        int tvwidth = array.getDimensionPixelSize(R.styleable.amountviewstyle_tvWidth, 80);
        // A size of 0 means the attribute was absent, and the text sizes from the layout are kept.
        int tvTextSize = array.getDimensionPixelSize(R.styleable.amountviewstyle_tvTextSize, 0);
        int btnTextSize = array.getDimensionPixelSize(R.styleable.amountviewstyle_btnTextSize, 0);
        array.recycle();


        // Both buttons share one LayoutParams instance, so they always get the same width and fill
        // the view's height.
        LayoutParams btnlp = new LayoutParams(btnwidth, LayoutParams.MATCH_PARENT);
        decreaseButton.setLayoutParams(btnlp);
        increaseButton.setLayoutParams(btnlp);
        if(btnTextSize!=0){
            decreaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,btnTextSize);
            increaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,btnTextSize);
        }

        LayoutParams tvlp = new LayoutParams(tvwidth, LayoutParams.MATCH_PARENT);
        amountEdit.setLayoutParams(tvlp);
        if(tvTextSize!=0){
            // Like the buttons, the pixel value is applied as px.
            amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX,tvTextSize);
        }


        amountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // The checks run in order: an empty field becomes minAmount first, so the
                    // parseInt calls below have a number to read. Example with min 1 and storage
                    // 99: 0 becomes 1, and 150 becomes 99.
                    if(TextUtils.isEmpty(amountEdit.getText().toString().trim())){
                        amountEdit.setText(""+minAmount);
                        amount=minAmount;
                    }
                    if(Integer.parseInt(amountEdit.getText().toString().trim())<minAmount){
                        amountEdit.setText(""+minAmount);
                        amount=minAmount;
                    }
                    if(Integer.parseInt(amountEdit.getText().toString().trim())>goodsStorage){
                        amountEdit.setText(""+goodsStorage);
                        amount=goodsStorage;
                    }
                }
            }
        });
        amountEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                previousText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                if (!TextUtils.isEmpty(value)) {
                    // amount follows every non-empty edit, including the setText calls made below,
                    // which run this watcher again.
                    amount =Integer.parseInt( value);
                    // Keeps the cursor at the end after the text is replaced in code.
                    amountEdit.setSelection(amountEdit.getText().toString().trim().length());
                    // Stops when the text did not change, which ends the re-entry caused by
                    // setting the same text again.
                    if (TextUtils.isEmpty(value) || value.equals(previousText)) {
                        return;
                    }
                    inputBuffer = StringUtil.character(inputBuffer, value);
                    if (!TextUtils.isEmpty(inputBuffer.toString())) {
                        amountEdit.setText(inputBuffer.toString());
                        value = inputBuffer.toString();
                    }

                    // A value of 0 skips the minimum check, so 0 can stand while typing; if
                    // minAmount is above 0, the focus-loss handler raises it later.
                    if(!TextUtils.isEmpty(value)&&!value.equals("0")){
                        if(Integer.parseInt(value)<minAmount){
                            amountEdit.setText(previousText);
                            amount =Integer.parseInt( previousText);
                            return;
                        }
                    }

                    //超出限额
                    if(!TextUtils.isEmpty(value)){
                        if(Integer.parseInt(value)>goodsStorage){
                            // Restores the text from before the edit rather than clamping: with
                            // goodsStorage 99 and a field of 12, a value of 150 puts back 12 and
                            // amount becomes 12, not 99.
                            amountEdit.setText(previousText);
                            amount =Integer.parseInt( previousText);
                            return;
                        }
                    }

                }
            }
        });
    }

    /**
     * 设置商品展示数量
     *
     * @param text
     */

    public void setAmountTextView(String text) {
        // Only writes the text; the text watcher then parses it into amount and applies the range
        // checks.
        amountEdit.setText(text);

    }

    /**
     * 设置商品数量
     *
     * @param amount
     */
    public void setAmount(int amount) {
        // The setText also runs the text watcher, which can put back the previous text if the
        // value lies outside minAmount..goodsStorage.
        this.amount = amount;
        amountEdit.setText(amount + "");
    }

    /**
     * 设置是否可编辑
     *
     * @param enabled
     */
    public void setAmountEnabled(boolean enabled) {
        amountEdit.setEnabled(enabled);
    }

    /**
     * 设置库存
     *
     * @param goodsStorage
     */
    public void setGoodsStorage(int goodsStorage) {
        // Changes only the limit; a current amount above it stays until the next edit, click or
        // focus loss.
        this.goodsStorage = goodsStorage;
    }

    /**
     * 设置最小数量
     *
     * @param count
     */
    public void setMin(int count) {
        this.minAmount = count;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnDecrease) {
            // At minAmount the click is ignored and no callback fires; otherwise the listener gets
            // the new amount and the field, whose text this method leaves unchanged.
            if (amount > minAmount) {
                amount--;
                if (onAmountDecreaseListener != null) {
                    onAmountDecreaseListener.onAmountDecrease(this, amount, amountEdit);
                }
            }

        } else if (id == R.id.btnIncrease) {
            // Mirrors the decrease branch against goodsStorage: with storage 99 and amount 99,
            // nothing happens.
            if (amount < goodsStorage) {
                amount++;
                if (amountIncreaseListener != null) {
                    amountIncreaseListener.onAmountIncrease(this, amount, amountEdit);
                }
            }
        }
    }

    public void setOnAmountDecreaseListener(OnAmountDecreaseListener listener){
        this.onAmountDecreaseListener = listener;
    }

    public void setAmountIncreaseListener(OnAmountIncreaseListener increaseListener) {
        this.amountIncreaseListener = increaseListener;
    }

    /**
     * Receives this view, the amount after the step, and the edit field.
     */
    public interface OnAmountDecreaseListener {
        void onAmountDecrease(View view, int count, TextView amountView);
    }

    public interface OnAmountIncreaseListener {
        void onAmountIncrease(View view, int count, TextView amountView);
    }
}
