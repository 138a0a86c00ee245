/*
 * Screen that takes a contact's phone number, typed in or picked from contacts, and passes it to
 * the view model's findUser. The next button is enabled while the phone field reports a complete
 * entry through onFinish, or after a contact pick fills the field. onActivityResult finishes the
 * screen for a RESULT_OK with GAddUMAgent1RequestCode and reads any RESULT_OK data as a picked
 * contact.
 */
package com.jalvidor.user.view.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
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
import com.jalvidor.user.viewmodel.GAddUMAgent1VM;

public class GAddUMAgent1Activity extends BaseActivity<GAddUMAgent1Activity, GAddUMAgent1VM> implements View.OnClickListener, IView, GEditLayout.OnGEditTextListener {

    boolean phoneValid;
    /**
     * Request code tested in onActivityResult; a RESULT_OK arriving with this code finishes the
     * screen.
     */
    public int GAddUMAgent1RequestCode = 1004;

    @Bind(R.id.etPhone)
    GEditLayout etPhone;
    @Bind(R.id.tvSkipContacts)
    TextView tvSkipContacts;
    @Bind(R.id.tvAddNextStep1)
    TextView tvAddNextStep1;

    /**
     * Starts empty and is overwritten with the display name of each picked contact.
     */
    String contactName = "";

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gadd_um_agent1;
    }

    @Override
    public Class<GAddUMAgent1VM> getViewModelClass() {
        return GAddUMAgent1VM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("添加承运商");
        this.etPhone.setHint("请输入联系人手机号码");
        // The activity is its own field listener, with type value 4, so onFinish controls the next
        // button, which starts disabled.
        this.etPhone.setListener(this, 4);
        this.tvAddNextStep1.setEnabled(false);
        // The click listener for the skip view is set here by hand; the next button's click is
        // wired by the binder from the @OnClick annotation.
        this.tvSkipContacts.setOnClickListener(this);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // finish() does not stop this method, so the contact block below also runs for this
        // result, and any failure there is caught.
        if (requestCode == GAddUMAgent1RequestCode && resultCode == RESULT_OK) {
            finish();
        }

        if (resultCode == RESULT_OK) {
            try {
                ContentResolver reContentResolverol = getContentResolver();
                Uri contactData = data.getData();
                // The contact row is read through managedQuery, while the phone rows use the
                // ContentResolver directly; the row must hold DISPLAY_NAME and _ID columns.
                Cursor cursor = this.managedQuery(contactData, null, null, null, null);
                cursor.moveToFirst();
                contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                //得到联系人ID
                Cursor phone = reContentResolverol.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                + " = " + contactId,
                        null,
                        null);
                while (phone.moveToNext()) {
                    String usernumber = phone.getString(phone
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Spaces and hyphens are stripped, so "12-34 56" becomes "123456". Each phone
                    // row overwrites the field, which leaves the last one, and enables next
                    // without waiting for onFinish.
                    String phoneNum = usernumber.replaceAll(" ", "").replaceAll("-", "");
                    etPhone.setText(phoneNum);
                    tvAddNextStep1.setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.tvAddNextStep1)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddNextStep1:
                // The field text is sent to findUser untrimmed, together with the fixed string
                // "1".
                getViewModel().findUser(etPhone.getText().toString(), "1");
                break;
            // Reached only because initView sets this activity as the skip view's click listener;
            // the binder wires only tvAddNextStep1.
            case R.id.tvSkipContacts:
                getViewModel().getPermission();
                break;
        }
    }


    @Override
    public void onFinish(boolean ok, int viewType, CharSequence s, Editable e) {
        // Every report from the field resets the button state, so editing or clearing the number
        // can disable next again, even after a contact pick.
        this.phoneValid = ok;
        if (this.phoneValid) {
            this.tvAddNextStep1.setEnabled(true);
        } else {
            this.tvAddNextStep1.setEnabled(false);
        }
    }

    @Override
    public void onHasFocus(int viewType) {

    }

    @Override
    public void onLoseFocus(int viewType) {

    }
}
