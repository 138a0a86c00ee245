/*
 * Top-up screen where the user types a code into a GEditLayout and confirms it through the view
 * model's confirmunionpaysms. The card id, trade number and client type arrive as extras and are
 * passed on unchanged with the typed text. The next button follows the completion flag from
 * onFinish.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.View;
import android.widget.Button;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.view.widget.GEditLayout;
import com.jalvidor.common.viewmodel.GPayBankCodeVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

public class GPayBankCodeActivity extends BaseActivity<GPayBankCodeActivity, GPayBankCodeVM> implements View.OnClickListener, IView,GEditLayout.OnGEditTextListener {
    /**
     * Extra keys that callers use to supply the card id, trade number and client type.
     */
    public static final String CARDID = "card_id";
    public static final String TRADE_NO = "trade_no";
    public static final String CLIENT_TYPE = "client_type";
    private String cardId;
    private String tradeNo;
    private int clientType;
    private GEditLayout editLayout;
    private Button nextButton;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gpaybankcode;
    }

    @Override
    public Class<GPayBankCodeVM> getViewModelClass() {
        return GPayBankCodeVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("充值");
        editLayout = (GEditLayout) findViewById(R.id.edBankCode);
        nextButton = (Button) findViewById(R.id.btnNext);
        editLayout.setListener(this,1);
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(this);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        cardId = extras.getString(CARDID);
        tradeNo = extras.getString(TRADE_NO);
        // A missing client type reads as 0 and missing strings read as null, since those are
        // Bundle's defaults.
        clientType = extras.getInt(CLIENT_TYPE);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public void onFinish(boolean isFinish, int type, CharSequence charSequence, Editable editable) {
        // The flag is copied directly, so the button tracks completion both ways rather than
        // staying enabled.
        nextButton.setEnabled(isFinish);
    }

    @Override
    public void onLoseFocus(int type) {
    }

    @Override
    public void onHasFocus(int type) {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnNext) {
            // Uses the values saved in getBundleExtras; the typed code is read at the moment of
            // the click.
            getViewModel().confirmunionpaysms(clientType,cardId,tradeNo,editLayout.getText().toString());
        }
    }
}
