/*
 * Gets a phone number and passes it to GAddUMDriver1VM.findUser. The number can be typed into the
 * GEditLayout, whose listener callback onFinish enables or disables the next-step button. It can
 * also be taken from a contact, which onActivityResult reads through two content queries and then
 * fills into the field. The contacts button only asks the view model for a permission; the contact
 * result arrives back in onActivityResult. A result with request code 1005 and RESULT_OK closes
 * the screen.
 */
package com.jalvidor.user.view.activity;

import android.app.Activity;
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
import com.jalvidor.user.viewmodel.GAddUMDriver1VM;

public class GAddUMDriver1Activity extends BaseActivity<GAddUMDriver1Activity, GAddUMDriver1VM> implements IView, GEditLayout.OnGEditTextListener {
    /**
     * Mirrors the last finish flag from onFinish. It is not updated when a number is filled from
     * contacts.
     */
    boolean hasValidPhone;
    @Bind(R.id.tvSkipContacts)
    TextView tvSkipContacts;
    @Bind(R.id.tvAddNextStep1)
    TextView tvAddNextStep1;
    @Bind(R.id.etPhone)
    GEditLayout etPhone;


    String contactName = "";
    String contactId = "";

    /**
     * A RESULT_OK with this request code finishes the activity.
     */
    public int GAddUMDriver1RequestCode = 1005;
    private Uri contactsUri = Uri.parse("content://com.android.contacts/data");

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gadd_um_driver1;
    }

    @Override
    public Class<GAddUMDriver1VM> getViewModelClass() {
        return GAddUMDriver1VM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitle("添加熟车");
        etPhone.setHint("请输入联系人手机号码");
        etPhone.setListener(this, 4);
        // Disabled until onFinish reports a finished input or a contact number is filled in.
        tvAddNextStep1.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GAddUMDriver1RequestCode && resultCode == RESULT_OK) {
            finish();
        }
        // This branch runs for any RESULT_OK, whatever the request code. Any exception during the
        // lookup is caught, and only its stack trace is printed.
        if (resultCode == Activity.RESULT_OK) {
            try {
                ContentResolver reContentResolverol = getContentResolver();
                Uri contactData = data.getData();
                //创建一个游标查询一下数据库，得到一个游标
                Cursor contactCursor = getContentResolver()
                        .query(contactData, null, null, null, null);
                // The first query reads the picked contact's display name and id. The id then
                // filters the phone table by CONTACT_ID.
                if (contactCursor.moveToFirst()) {
                    contactName = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    //获取联系人ID
                    contactId = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));


                    //使用ContentResolver查找联系人数据
                    Cursor phoneCursor = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                    // Only the first phone row is used when the contact has several numbers.
                    if (phoneCursor.moveToFirst()) {
                        //注意获取Number时字段这里不一样 Phone.NUMBER
                        //拿到联系人电话
                        String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                        // Example: "123 456-7890" becomes "1234567890". Other characters, such as
                        // brackets or a leading "+", are kept.
                        phoneNumber = phoneNumber.replace(" ", "");
                        phoneNumber = phoneNumber.replace("-", "");
                        //获取当前id联系人的电话号码
                        etPhone.setText(phoneNumber);
                        // The button is enabled directly, without going through onFinish.
                        tvAddNextStep1.setEnabled(true);
                    }
                    phoneCursor.close();
                }
                contactCursor.close();
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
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

    @OnClick({R.id.tvAddNextStep1, R.id.tvSkipContacts})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddNextStep1:
                // The field's current text and the literal "1" are passed to findUser unchanged.
                getViewModel().findUser(etPhone.getText().toString(), "1");
                break;
            case R.id.tvSkipContacts:
                // Asks the view model for the permission. The contact that is picked afterwards
                // comes back through onActivityResult.
                getViewModel().getPermission();
                break;
        }
    }

    @Override
    public void onFinish(boolean finish, int nofit, CharSequence s, Editable editable) {

        // The button's enabled state follows the finish flag on every callback, so editing a
        // finished number can disable it again.
        hasValidPhone = finish;
        if (hasValidPhone) {
            tvAddNextStep1.setEnabled(true);
        } else {
            tvAddNextStep1.setEnabled(false);
        }

    }

    @Override
    public void onLoseFocus(int viewId) {

    }

    @Override
    public void onHasFocus(int viewId) {

    }
}
