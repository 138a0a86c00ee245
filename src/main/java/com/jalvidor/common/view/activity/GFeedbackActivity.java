/*
 * Collects feedback text and sends it through the view model's commitContent when submit is
 * tapped. A TextWatcher keeps the counter, the submit button's state and two input rules in step,
 * using lastText, the text captured before each edit, to undo a rejected edit.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.utils.MatcherUtil;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.viewmodel.GFeedbackVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

public class GFeedbackActivity extends BaseActivity<GFeedbackActivity, GFeedbackVM> implements View.OnClickListener, IView {
    private int maxLength = 300;
    /**
     * Set in beforeTextChanged; afterTextChanged restores it when an edit breaks a rule.
     */
    private String lastText;
    Button submitButton;
    EditText contentEdit;
    TextView numberText;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gfeedback;
    }

    @Override
    public Class<GFeedbackVM> getViewModelClass() {
        return GFeedbackVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(R.string.feedback_title);
        submitButton = (Button) findViewById(R.id.btn_submit);
        contentEdit = (EditText) findViewById(R.id.et_content);
        numberText = (TextView) findViewById(R.id.tv_num);
        // The counter starts at "0/300" and submit stays disabled until some text is entered.
        numberText.setText("0/" + maxLength);
        submitButton.setEnabled(false);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
//                        charSequence中存储着修改之前的文本
                lastText = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
//                        charSequence中存储着修改之后的文本
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing all the text disables submit and skips every other check, so the
                // counter keeps its last value.
                if (TextUtils.isEmpty(editable.toString())) {
                    submitButton.setEnabled(false);
                } else if (TextUtils.isEmpty(lastText) || !lastText.equals(editable.toString())) {
                    // Only the first character is tested. If MatcherUtil.isPunctuation flags it, a
                    // toast says the text may not start with a space or punctuation, and the
                    // previous text is put back.
                    if (!TextUtils.isEmpty(editable.toString()) && MatcherUtil.isPunctuation(editable.toString().substring(0, 1))) {
                        ToastUtils.showCustomMessage("不能以空格、标点开头");
                        contentEdit.setText(lastText);
                    } else {
                        // Example: at 12 characters the counter reads "12/300". A paste that makes
                        // 301 characters restores lastText, moves the cursor to its end and shows
                        // a toast that the limit is reached.
                        if (editable.toString().length() <= maxLength) {
                            numberText.setText(editable.toString().length() + "/" + maxLength);
                        } else {
                            // `this` here is the TextWatcher itself, passed to the helper along
                            // with the text to restore.
                            StringUtil.setEditTextNoListener(this, contentEdit, lastText, "");
                            contentEdit.setSelection(lastText.length());
                            ToastUtils.showCustomMessage("已达到字数限制");
                        }
                        if (!TextUtils.isEmpty(editable.toString())) {
                            // Submit is enabled only on this branch, where the text is non-empty.
                            submitButton.setEnabled(true);
                        } else {
                            submitButton.setEnabled(false);
                        }
                    }
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getViewModel().commitContent(contentEdit.getText().toString());
            }
        });
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }
}
