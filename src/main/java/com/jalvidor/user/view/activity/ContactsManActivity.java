/*
 * Screen where the user enters a name and phone number, either typed in or filled from a picked
 * contact, and hands them back to the caller as an activity result. The skip link calls
 * getPermission on the view model. Any result that comes back with RESULT_OK is read as a contact
 * URI and copied into the two ItemView fields. Submit puts both fields into the result Intent
 * under NAME and PHONE and finishes.
 */
package com.jalvidor.user.view.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.ContactsManVM;

public class ContactsManActivity extends BaseActivity<ContactsManActivity, ContactsManVM> implements IView {
    /**
     * Extra keys under which the result Intent carries the phone and the name; the caller reads
     * the returned values with these.
     */
    public static final String PHONE = "phone";
    public static final String NAME = "name";

    @Bind(R.id.contactSubmit)
    Button contactSubmit;
    @Bind(R.id.itemName)
    ItemView itemName;
    @Bind(R.id.itemTel)
    ItemView itemTel;
    @Bind(R.id.tvSkipContacts)
    TextView tvSkipContacts;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_contactsman;
    }

    @Override
    public Class<ContactsManVM> getViewModelClass() {
        return ContactsManVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(getResources().getString(R.string.contact_info));
        itemName.setEditHint("请输入收货人姓名");
        itemTel.setEditHint("请输入收货人电话");
    }


    /**
     * Shared handler for the skip link and the submit button, dispatched on view id; any other id
     * does nothing.
     */
    @OnClick({R.id.tvSkipContacts, R.id.contactSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSkipContacts:
                getViewModel().getPermission();
                break;
            case R.id.contactSubmit:
                Intent intent = new Intent();
                // Values are sent exactly as read, with no emptiness check, so the caller may
                // receive empty strings.
                intent.putExtra(NAME, itemName.getEdit1Text());
                intent.putExtra(PHONE, itemTel.getEdit1Text());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK is treated as a contact pick, so data.getData() must be
        // a contact URI whose row has DISPLAY_NAME and _ID columns.
        if (resultCode == RESULT_OK) {
            try {
                ContentResolver reContentResolverol = getContentResolver();
                Uri contactData = data.getData();
                Cursor cursor = reContentResolverol.query(contactData, null, null, null, null);
                cursor.moveToFirst();
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                itemName.setEdit1Text(name);
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                //得到联系人ID
                Cursor phone = reContentResolverol.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                + " = " + contactId,
                        null,
                        null);
                // Each phone row of that contact overwrites itemTel in turn, so a contact with
                // several numbers ends up showing the last row returned; a contact with no numbers
                // leaves the field as it was.
                while (phone.moveToNext()) {
                    String usernumber = phone.getString(phone
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    itemTel.setEdit1Text(usernumber);
                }
            } catch (Exception e) {
                // Failures such as an empty cursor or a missing column are only printed, and the
                // fields keep what was set before the failure, for example a new name with the old
                // number.
                e.printStackTrace();
            }
        }
    }
}
