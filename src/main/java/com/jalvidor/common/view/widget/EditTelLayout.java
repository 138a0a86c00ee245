/*
 * A phone-number input on an AutoCompleteTextView with a clear button, styled from EditLayout XML
 * attributes read in initView. setTelEditTextListener can prefill the number stored under
 * PHONE_NUM, then installs text and focus listeners that keep the clear button in step with the
 * field and report changes to a TelEditListener. clearText must be called before that setter to
 * turn the prefill off. addHistoryUserName keeps a "#"-separated list of past entries under
 * PHONEHISTORY, and setAdapter supplies suggestions for the field.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velmelin.baselib.SPUtils;
import com.jalvidor.common.R;

public class EditTelLayout extends LinearLayout implements View.OnClickListener {
    private TelEditListener telEditListener;
    private CharSequence previousText;
    /**
     * Read only in setTelEditTextListener when deciding whether to prefill; changing it later does
     * not clear a number already filled in.
     */
    private boolean autoFillDisabled = false;
    /*
    * 电话号码的输入框
    * */
    AutoCompleteTextView telEditText;

    /*
    * 电话号码输入框后边的"X"按钮
    * */
    ImageView cancelButton;

    private Context context;

    public EditTelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    /**
     * This constructor also runs initView, so the child views are created as with the two-argument
     * constructor.
     */
    public EditTelLayout(Context context, AttributeSet attributeSet, int deStyles) {
        super(context, attributeSet, deStyles);
        this.context = context;
        initView(attributeSet);
    }

    public String getText() {
        return telEditText.getText().toString();
    }

    private void initView(AttributeSet attributeSet) {
        // Inflating with no parent and adding the view with match-parent params makes the child
        // fill this layout.
        addView(LayoutInflater.from(context).inflate(R.layout.edit_tel, null, false), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        telEditText = (AutoCompleteTextView) findViewById(R.id.common_edit_tel);
        cancelButton = (ImageView) findViewById(R.id.common_iv_tel_cancel);
        cancelButton.setOnClickListener(this);
        // Looping through getIndex visits only the EditLayout attributes set in the XML, so any
        // attribute not set leaves the child view's own value in place.
        TypedArray typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.EditLayout, 0, 0);
        for (int i = 0; i < typeArray.getIndexCount(); i++) {
            int attr = typeArray.getIndex(i);
            if (attr == R.styleable.EditLayout_textColor) {
                telEditText.setTextColor(typeArray.getColor(attr, 0));
            }
            if (attr == R.styleable.EditLayout_hintColor) {
                telEditText.setHintTextColor(typeArray.getColor(attr, 0));
            }
            if (attr == R.styleable.EditLayout_hintValues) {
                String hint = typeArray.getString(attr);
                // An empty hint attribute is skipped so it does not replace the field's existing
                // hint.
                if (!TextUtils.isEmpty(hint)) {
                    telEditText.setHint(hint);
                }
            }
        }
        // The TypedArray must be recycled once read and must not be used afterwards.
        typeArray.recycle();
    }

    public void setEdHit(String hit) {
        telEditText.setHint(hit);
    }

    public void setText(String text) {
        telEditText.setText(text);
    }

    //为true时，不用本地电话号码自动回填
    public void clearText(boolean disabled) {
        // Must be called before setTelEditTextListener, which is where the flag is checked; true
        // skips the prefill from PHONE_NUM.
        autoFillDisabled = disabled;
    }

    public interface TelEditListener {
        void onChangeText(boolean changed);

        void afterChange(String text);
    }

    public void setTelEditTextListener(final TelEditListener listener) {
        this.telEditListener = listener;
        //取出本地电话号码
        if (!autoFillDisabled && !TextUtils.isEmpty((String) SPUtils.get("PHONE_NUM", ""))) {
            telEditText.setText((String) SPUtils.get("PHONE_NUM", ""));
            cancelButton.setVisibility(VISIBLE);
            listener.afterChange(telEditText.getText().toString().trim());
        }
        // Each call adds another watcher, and earlier ones keep firing.
        telEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
                previousText = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button state follows what is now in the field.
                if (editable.length() > 0) {
                    cancelButton.setVisibility(VISIBLE);
                    listener.onChangeText(true);
                } else {
                    listener.onChangeText(false);
                    cancelButton.setVisibility(INVISIBLE);
                }
                listener.afterChange(telEditText.getText().toString().trim());
            }
        });

        telEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    cancelButton.setVisibility(INVISIBLE);
                } else {
                    if (telEditText.length() > 0) {
                        cancelButton.setVisibility(VISIBLE);
                    } else {
                        cancelButton.setVisibility(INVISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.common_iv_tel_cancel) {
            // Setting empty text fires any installed watcher, which reports onChangeText(false)
            // and afterChange("").
            telEditText.setText("");
            cancelButton.setVisibility(INVISIBLE);
        }
    }

    public void setAdapter(ArrayAdapter<String> adapter) {
        telEditText.setAdapter(adapter);
    }

    public void addHistoryUserName(String userName) {
        // History is "#"-separated; entries equal to the field's current trimmed text are dropped,
        // then userName is put in front. E.g. stored "111#222#", field "222", userName "222": the
        // split gives 111 and 222, newHistory becomes "111#", and the result is "222#111#".
        String history = (String) SPUtils.get("PHONEHISTORY", "");
        String[] histories = history.split("#");
        String newHistory = "";
        for (int i = 0; i < histories.length; i++) {
            if (!histories[i].equals(telEditText.getText().toString().trim())) {
                newHistory = newHistory + histories[i] + "#";
            }
        }
        SPUtils.put("PHONEHISTORY", newHistory);
        // The second put adds userName in front of the value that the first put wrote, read back
        // under the same key.
        SPUtils.put("PHONEHISTORY", userName + "#" + (String) SPUtils.get("PHONEHISTORY", ""));
    }
}
