/*
 * Lets the user type a plate number into an EditText through the custom PlateNumberView keyboard
 * instead of the system soft keyboard. initView connects the view to the EditText and then
 * suppresses the system keyboard. A touch on the field shows the custom keyboard if it is hidden.
 * The system keyboard is stopped both at window level and on the field itself, using reflection
 * or, where that is not available, a null input type.
 */
package com.jalvidor.common.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.view.widget.PlateNumberView;
import com.jalvidor.common.viewmodel.PlateNumberVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PlateNumberActivity extends BaseActivity<PlateNumberActivity, PlateNumberVM> implements IView {

    private EditText plateNumberEdit;
    private PlateNumberView plateNumberView;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_platenumber;
    }

    @Override
    public Class<PlateNumberVM> getViewModelClass() {
        return PlateNumberVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        plateNumberEdit = (EditText) findViewById(R.id.editPlateNum);
        plateNumberView = (PlateNumberView) findViewById(R.id.plateNumberView);
        // Hands the activity and the EditText to the custom keyboard view, which must happen after
        // both are found.
        plateNumberView.setEditText(this, plateNumberEdit);
        // Must run after plateNumberEdit is assigned, because the method calls into that field.
        initStatusBar();
        plateNumberEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (plateNumberView.getVisibility() == View.GONE) {
                    plateNumberView.setVisibility(View.VISIBLE);
                }

                // Returning false lets the EditText still handle the touch, so it keeps focus and
                // cursor handling while the custom keyboard appears.
                return false;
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

    // Keeps the system soft keyboard hidden so only the plate number keyboard is used
    private void initStatusBar() {
        // Keeps the system keyboard hidden when the window opens; the steps below stop it from
        // appearing when the field gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        String methodName = null;
        // Picks the platform method by API level: setShowSoftInputOnFocus on 16+,
        // setSoftInputShownOnFocus on 14–15, none below 14. Example: on API 21,
        // setShowSoftInputOnFocus(false) is invoked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            // With no method on older versions, TYPE_NULL is the fallback that keeps the soft
            // keyboard from opening for this field.
            plateNumberEdit.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                // getMethod finds only public methods, so a missing method raises
                // NoSuchMethodException and falls back to TYPE_NULL below.
                Method setShowSoftInputOnFocusMethod = EditText.class.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocusMethod.setAccessible(true);
                setShowSoftInputOnFocusMethod.invoke(plateNumberEdit, false);
            } catch (NoSuchMethodException e) {
                plateNumberEdit.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                // Other reflection failures are only logged, leaving the field's keyboard
                // behaviour unchanged.
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

}
