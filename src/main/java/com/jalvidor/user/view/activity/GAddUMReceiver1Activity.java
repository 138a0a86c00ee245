/*
 * Runs the first step of adding a receiver, where the user types a phone number or fills it from a
 * contact. The next button starts disabled and is enabled when the edit field reports content
 * through onFinish or when a contact number is filled in. onClick hands the typed number to the
 * view model's checkData, or asks the view model for permission from the skip view.
 * onActivityResult reads the chosen contact's numbers into the field. The project id and name
 * arrive as bundle extras before initView runs.
 */
package com.jalvidor.user.view.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.view.widget.GEditLayout;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GAddUMReceiver1VM;

public class GAddUMReceiver1Activity extends BaseActivity<GAddUMReceiver1Activity, GAddUMReceiver1VM> implements IView, GEditLayout.OnGEditTextListener {


    @Bind(R.id.etPhone)
    GEditLayout etPhone;
    @Bind(R.id.tvSkipContacts)
    TextView tvSkipContacts;
    @Bind(R.id.tvAddNextStep1)
    TextView tvAddNextStep1;
    /**
     * Holds the display name of the most recently picked contact, set in onActivityResult.
     */
    String contactName = "";
    /**
     * A RESULT_OK arriving with this request code makes onActivityResult close this screen.
     */
    public int GAddUMReceiver1RequestCode = 1006;
    public int projectId;
    public String projectName;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gadd_um_receiver1;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        // Bundle.getInt gives 0 and getString gives null when the key is missing.
        projectId = bundle.getInt("PROJECT_ID");
        projectName = bundle.getString("PROJECT_NAME");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findRequiredView throws if any bound view is missing, so the layout must already be set
        // when this runs.
        ButterKnife.bind(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("添加收货方");
        etPhone.setHint("请输入联系人手机号码");
        etPhone.setListener(this, 4);
        // Stays disabled until onFinish sees content or a contact number is written into etPhone.
        tvAddNextStep1.setEnabled(false);
    }


    @OnClick({R.id.tvSkipContacts, R.id.tvAddNextStep1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSkipContacts:
//                跳转至系统通讯录
                getViewModel().getPermission();
                break;
            case R.id.tvAddNextStep1:
//                下一步操去验证手机号码是否可用，再跳转至下一层

                getViewModel().checkData(etPhone.getText().toString());

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GAddUMReceiver1RequestCode && resultCode == RESULT_OK) {
            finish();
        }
        // Every RESULT_OK is treated as a contact pick; a null intent, a null cursor or an empty
        // cursor throws, and the catch below prints the error and leaves the field as it was.
        if (resultCode == RESULT_OK) {
            try {


                ContentResolver reContentResolverol = getContentResolver();
                Uri contactData = data.getData();
                @SuppressWarnings("deprecation")
                Cursor cursor = managedQuery(contactData, null, null, null, null);
                cursor.moveToFirst();
                contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));

                // This contact id is the key that the phone query below matches on CONTACT_ID.
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID));

                //Get all phone numbers.
                Cursor phones = reContentResolverol.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                while (phones.moveToNext()) {
                    String phoneNumber = phones.getString(phones.getColumnIndex(Phone.NUMBER));
                    // Strips spaces and hyphens, so "138 1234-5678" becomes "13812345678".
                    phoneNumber = phoneNumber.replaceAll(" ", "");
                    phoneNumber = phoneNumber.replaceAll("-", "");
                    // Each number overwrites the field, so when a contact has several numbers the
                    // last one returned stays.
                    etPhone.setText(phoneNumber);
                    tvAddNextStep1.setEnabled(true);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }


    /**
     * Focus callbacks are required by OnGEditTextListener; this screen does nothing on focus
     * changes.
     */
    @Override
    public void onLoseFocus(int position) {

    }

    @Override
    public void onHasFocus(int postion) {

    }

    @Override
    public void onFinish(boolean hasContent, int viewId, CharSequence text, Editable editable) {

        // Keeps the next button in step with whether the phone field has content.
        if (hasContent) {
            tvAddNextStep1.setEnabled(true);
        } else {
            tvAddNextStep1.setEnabled(false);
        }

    }

    @Override
    public Class<GAddUMReceiver1VM> getViewModelClass() {
        return GAddUMReceiver1VM.class;
    }

    @Override
    protected View getStatusTargetView() {
        // No status target view is supplied for this screen.
        return null;
    }
}
