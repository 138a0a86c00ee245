/*
 * Adds an invoice button to the PDF viewer, and the button's label doubles as the invoice state.
 * getBundleExtras reads the policy keys, and initView hands the button to ShowPDFVM, which fills
 * in its label. onClick then acts on whatever text the button shows. Opening an issued invoice
 * starts this same activity with HASBUTTON false, so the invoice page has no button and the chain
 * stops there. GInsuranceInvoiceUtils is made on the first apply tap and released in onDestroy.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.activity.BaseShowPDFActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.utils.GInsuranceInvoiceUtils;
import com.jalvidor.user.viewmodel.ShowPDFVM;

/**
 * Shows an insurance policy PDF (REMOTEPDFURL) with its invoice button, or an issued invoice
 * (HASBUTTON false, TITLE "发票详情"). The button text follows the invoice state that ShowPDFVM
 * loads for INSURE_ID / POLICY_NO: apply for one, wait, or open the issued invoice.
 */
public class ShowPDFActivity extends BaseShowPDFActivity<ShowPDFVM> implements View.OnClickListener {
    /**
     * True unless the caller passes HASBUTTON false, as the invoice page does.
     */
    private boolean hasButton = true;
    private String title;
    /**
     * Empty means no policy, and then initView hides the button.
     */
    private String insureId = "";
    private String policyNo = "";
    private TextView btnInvoice;
    private GInsuranceInvoiceUtils invoiceUtils;

    @Override
    public Class<ShowPDFVM> getViewModelClass() {
        return ShowPDFVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        super.getBundleExtras(bundle);
        hasButton = bundle.getBoolean("HASBUTTON", true);
        title = bundle.getString("TITLE");
        // INSURE_ID comes as a String from the record list and as a number from GoInsureNextUtil.
        Object id = bundle.get("INSURE_ID");
        // String.valueOf gives the same text for either form; for example 12345 and "12345" both
        // become "12345". A missing key becomes "".
        insureId = id == null ? "" : String.valueOf(id);
        policyNo = bundle.getString("POLICY_NO", "");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Without a TITLE extra, the base class's title stays.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        btnInvoice = (TextView) findViewById(R.id.btn_invoice);
        // When the layout has no invoice button, nothing is wired and onClick is never reached.
        if (btnInvoice != null) {
            if (hasButton && !TextUtils.isEmpty(insureId)) {
                btnInvoice.setVisibility(View.VISIBLE);
                btnInvoice.setOnClickListener(this);
                // The view model receives the button itself and sets its text from the invoice
                // state it loads for these two keys.
                getViewModel().tiananinsurancedetail(policyNo, insureId, btnInvoice);
            } else {
                btnInvoice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The label is the only state kept here, and the checks below compare it against exact
        // texts. Any other text, including the label before the load finishes, makes a tap do
        // nothing.
        String state = btnInvoice.getText().toString();
        if ("申请开票".equals(state)) {
            if (invoiceUtils == null) {
                invoiceUtils = new GInsuranceInvoiceUtils();
            }
            invoiceUtils.goInvoice(this, insureId, policyNo);
        } else if ("开票中".equals(state)) {
            ToastUtils.showCustomMessage("发票生产中，请稍后查看");
        } else if ("已开票".equals(state) && getViewModel().model != null) {
            Bundle bundle = new Bundle();
            bundle.putString(REMOTEPDFURL, getViewModel().model.getInvoice_url());
            bundle.putBoolean("HASBUTTON", false);
            bundle.putString("TITLE", "发票详情");
            readyGo(ShowPDFActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when apply was never tapped.
        if (invoiceUtils != null) {
            invoiceUtils.onDestroy();
        }
    }
}
