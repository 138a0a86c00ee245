/*
 * Turns an EditText into a self-checking field. After every text change it tests the new text
 * against the rule for its current inputType. It reports the verdict, together with the text from
 * just before the edit, through OnGEditTextListener.onFinish, and focus gains and losses go
 * through the same listener. inputType comes from the custom inputType XML attribute during
 * construction, and setListener can replace it later. For the password key the constructor also
 * installs eye icons as the right compound drawable, and onTouchEvent turns taps on that icon into
 * a switch between masked and plain text.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.jalvidor.common.R;
import com.jalvidor.common.utils.CheckRule;

import java.text.ParseException;

public class GEditLayout extends EditText{
        /**
         * Picks the rule used in afterTextChanged. It holds one of the TYPE_ constants, or 0 when
         * no XML value was read and setListener was never called; with 0 no branch matches and
         * onFinish is never called.
         */
        private int inputType;
        private Context context;
        /**
         * Both the text watcher and the focus listener call this without a null check, so
         * setListener must run before the user can edit or focus the field.
         */
        private OnGEditTextListener listener;
        /**
         * Expected string values of the inputType XML attribute; parseAttributes maps any other
         * string to TYPE_OTHER.
         */
        private final String vecodeKey = "vecode";
        private final String passwordKey = "password";
        private final String newPasswordKey = "newpassword";
        private final String nameKey = "name";
        private final String telKey = "tel";
        private final String cardKey = "card";
        private final String bankKey = "bank";
        /**
         * Rule codes handed back in every listener callback. TYPE_COMPANY_NAME has no XML key, so
         * only setListener can choose it.
         */
        public final static int TYPE_VECODE = 1;
        public final static int TYPE_PASSWORD = 2;
        public final static int TYPE_NEW_PASSWORD = 3;
        public final static int TYPE_NAME = 5;
        public final static int TYPE_TEL = 4;
        public final static int TYPE_CARD = 6;
        public final static int TYPE_BANK = 7;
        public final static int TYPE_COMPANY_NAME=8;
        public final static int TYPE_OTHER=9;
        /**
         * Content as it was before the current edit, captured in beforeTextChanged so onFinish can
         * pass both versions to the listener.
         */
        private CharSequence lastText;
        /**
         * Exact length a TYPE_VECODE entry must have to count as complete; with 6, entries of 5 or
         * 7 characters report false.
         */
        private int vcodeMaxNum = 6;

    public GEditLayout(Context context) {
        super(context);
        this.context = context;
        // Passing null still installs the text and focus listeners, but the type then has to come
        // from setListener.
        parseAttributes(null);
    }

    public GEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        parseAttributes(attrs);

    }

    public GEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        parseAttributes(attrs);
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onFinishInflate() {
        // Adds 20 px to whatever right padding the layout gave. onTouchEvent measures the icon's
        // hit strip from this enlarged padding.
        setPadding(getPaddingLeft() , getPaddingTop(), getPaddingRight() + 20, getPaddingBottom());
    }

    private Drawable passwordHideIcon, passwordShowIcon;
    /**
     * Called only from parseAttributes for the password key. Fields made password through
     * setListener, or newpassword in XML, keep null icons, and onTouchEvent then leaves the toggle
     * off.
     */
    private void initPasswordToggle() {
        passwordHideIcon = ContextCompat.getDrawable(getContext(), R.mipmap.password_hide);
        passwordShowIcon = ContextCompat.getDrawable(getContext(), R.mipmap.password_see);
        // Bounds are required because setToggleIcon uses setCompoundDrawables, which draws each
        // drawable at its preset bounds instead of sizing it.
        passwordHideIcon.setBounds(0, 0, passwordHideIcon.getIntrinsicWidth(), passwordHideIcon.getIntrinsicHeight());
        passwordShowIcon.setBounds(0, 0, passwordShowIcon.getIntrinsicWidth(), passwordShowIcon.getIntrinsicHeight());
        setToggleIcon(passwordHideIcon);
        // The field starts masked, which matches passwordVisible starting false and the hide icon
        // being shown.
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        postInvalidate();
        //切换后将EditText光标置于末尾
        setSelection(getText().length());
        setToggleIcon(passwordHideIcon);
    }

    /**验证码的最大位数*/
    public void setVcodeMaxNum(int num){
        // Only later edits use the new length; text already typed is judged again on its next
        // change.
        this.vcodeMaxNum = num;
    }

    private void parseAttributes(AttributeSet attrs) {
        // Both callbacks read inputType when an event fires, not when they are registered, so a
        // type set afterwards by the attribute loop or by setListener is honoured.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // s still holds the old content at this point; toString takes a String of it
                // before the editor changes it.
                lastText = s.toString();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                    // Each branch below calls onFinish once per change, with true only when the
                    // rule passes; for example a password field reports false at 5 characters and
                    // true from 6 on. The card branch skips the call when its check throws.
                    if(inputType==TYPE_VECODE){
                        if(s.length() == vcodeMaxNum){
                            listener.onFinish(true,inputType,lastText,s);
                        }else{
                            listener.onFinish(false,inputType,lastText,s);
                        }
                    }else if(inputType==TYPE_PASSWORD||inputType==TYPE_NEW_PASSWORD){
                        if (s.length() >= 6) {
                            listener.onFinish(true,inputType,lastText,s);
                        }else{
                            listener.onFinish(false,inputType,lastText,s);
                        }
                        //登录密码禁止长按复制
                        GEditLayout.this.setLongClickable(false);
                    }else if(inputType==TYPE_NAME){
                        if(s.length() >= 2){
                            if(com.jalvidor.common.utils.CheckRule.checkName(s.toString())){
                                listener.onFinish(true,inputType,lastText,s);
                            }else{
                                listener.onFinish(false,inputType,lastText,s);
                            }
                        }else{
                            listener.onFinish(false,inputType,lastText,s);
                        }
                    }else if (inputType==TYPE_TEL){
                        // The length and checkTelephone are both judged on the new text.
                        if (s.length() == 11){
                            if (com.jalvidor.common.utils.CheckRule.checkTelephone(s.toString())) {
                                listener.onFinish(true, inputType, lastText, s);
                            } else {
                                listener.onFinish(false, inputType, lastText, s);
                            }
                        } else {
                            listener.onFinish(false, inputType, lastText, s);
                        }
                    }else if (inputType==TYPE_CARD){
                        try {
                            // Lengths outside 15 to 18 report false, like the other types.
                            if (s.length()>=15&&s.length()<=18){
                                // The ID is lowercased before checking, so an uppercase trailing
                                // letter gets the same verdict as its lowercase form.
                                if(com.jalvidor.common.utils.CheckRule.checkIdentificationID(s.toString().toLowerCase())){
                                    listener.onFinish(true, inputType, lastText, s);
                                }else {
                                    listener.onFinish(false, inputType, lastText, s);
                                }
                            }else {
                                listener.onFinish(false, inputType, lastText, s);
                            }
                        } catch (ParseException e) {
                            // When ParseException is thrown, only the stack trace is printed and
                            // the listener hears nothing for this edit, so it keeps its previous
                            // verdict.
                            e.printStackTrace();
                        }
                    }else if (inputType==TYPE_BANK){
                        // Bank numbers get a length test only: 8 to 27 characters inclusive, with
                        // no check on which characters they are.
                        if (s.length()>=8&&s.length()<=27){
                            listener.onFinish(true, inputType, lastText, s);
                        }else {
                            listener.onFinish(false, inputType, lastText, s);
                        }
                    }else if (inputType==TYPE_COMPANY_NAME){
                        // Company names and TYPE_OTHER share one rule: any 2 or more characters
                        // pass, with no content check.
                        if(s.length() >= 2){
                            listener.onFinish(true,inputType,lastText,s);
                        }else{
                            listener.onFinish(false,inputType,lastText,s);
                        }
                    }else if (inputType==TYPE_OTHER){
                        if(s.length() >= 2){
                            listener.onFinish(true, inputType, lastText, s);
                        }else{
                            listener.onFinish(false, inputType, lastText, s);
                        }
                    }

            }
        });
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus events carry only the rule code, so a listener shared by several fields
                // tells them apart by inputType.
                if(!hasFocus){
                    listener.onLoseFocus(inputType);
                }else{
                    listener.onHasFocus(inputType);
                }
            }
        });

        // Walking by getIndex visits only the attributes actually present, so an absent inputType
        // leaves the field at 0.
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.GEditLayout,0,0);
        final int N = ta.getIndexCount();
        for(int i=0;i<N;i++){
            int attr = ta.getIndex(i);
            switch (attr) {
                case R.styleable.GEditLayout_inputType:
                    // Each break inside this chain also ends the switch case, so the loop moves on
                    // to the next attribute.
                    if(ta.getString(i).equals(vecodeKey)){
                        inputType = TYPE_VECODE;
                        break;
                    }else if(ta.getString(i).equals(passwordKey)){
                        inputType = TYPE_PASSWORD;
                        // Only this key installs the show and hide icons and masks the text.
                        initPasswordToggle();
                        break;
                    }else if(ta.getString(i).equals(newPasswordKey)){
                        inputType = TYPE_NEW_PASSWORD;
                        break;
                    }else if(ta.getString(i).equals(nameKey)){
                        inputType = TYPE_NAME;
                        break;
                    } else if(ta.getString(i).equals(telKey)){
                        inputType = TYPE_TEL;
                        break;
                    } else if(ta.getString(i).equals(cardKey)){
                        inputType = TYPE_CARD;
                        break;
                    } else if(ta.getString(i).equals(bankKey)){
                        inputType = TYPE_BANK;
                        break;
                    }
                    else{
                        // Any unrecognised string falls back to TYPE_OTHER, whose rule accepts 2
                        // or more characters.
                        inputType = TYPE_OTHER;
                        break;
                    }
            }
        }
    }

    /**
     * Replaces only the right compound drawable and keeps left, top and bottom (indexes 0, 1 and
     * 3). The drawable must already have bounds, and the gap to the text is fixed at 10 px.
     */
    public void setToggleIcon(Drawable drawable) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3]);
        setCompoundDrawablePadding(10);
    }

    /**
     * This replaces any type chosen in XML as well as setting the listener. Choosing a password
     * type here does not create the toggle icons.
     */
    public void setListener(OnGEditTextListener listener, int inputType){
        this.listener = listener;
        this.inputType = inputType;
    }
    public interface OnGEditTextListener {
        /**
         * isFinish is the verdict of the rule for inputType applied to now; lastText is the
         * content before this edit.
         */
        public void onFinish(boolean isFinish,int inputType,CharSequence lastText, Editable now);
        public void onHasFocus(int inputType);
        public void onLoseFocus(int inputType);
    }


    /**
     * True while the password is shown in plain text; each tap on the icon flips it.
     */
    boolean passwordVisible = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = true;
        // The toggle reacts only when a right drawable exists, the icons were created and the type
        // is a password type.
        if (getCompoundDrawables()[2] != null && passwordHideIcon != null && (inputType == TYPE_PASSWORD || inputType == TYPE_NEW_PASSWORD)) {
            // Hit test on finger lift: x must lie in the icon-wide strip that ends at the right
            // padding. For example, width 600, right padding 40 and icon 48 give 512 < x < 560.
            // Only ACTION_UP is tested, so earlier events of the same gesture still reach super.
            boolean touchable = event.getAction() == MotionEvent.ACTION_UP && event.getX() > getWidth() - getPaddingRight() - passwordHideIcon.getIntrinsicWidth() && event.getX() < getWidth() - getPaddingRight();
            if (touchable) {
                // A matched tap returns true without calling super, so TextView's own handling of
                // this lift, such as placing the cursor, is skipped.
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    // HideReturnsTransformationMethod shows the characters as typed and only hides
                    // carriage returns.
                    setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    postInvalidate();
                    //切换后将EditText光标置于末尾
                    CharSequence charSequence = getText();
                    if (charSequence != null) {
                        // The cast holds because EditText keeps its text as an Editable, which is
                        // Spannable.
                        Selection.setSelection((Spannable) charSequence, charSequence.length());
                    }
                    setToggleIcon(passwordShowIcon);
                } else {
                    setTransformationMethod(PasswordTransformationMethod.getInstance());
                    postInvalidate();
                    //切换后将EditText光标置于末尾
                    setSelection(getText().length());
                    setToggleIcon(passwordHideIcon);
                }
            } else {
                consumed = super.onTouchEvent(event);
            }
        } else {
            consumed = super.onTouchEvent(event);
        }
        return consumed;
    }

    public void setShakeAnimation() {
        // Three cycles. setAnimation only attaches the animation, so it plays when the view is
        // next drawn.
        this.setAnimation(shakeAnimation(3));
    }

    /**
     * Builds a horizontal shake animation lasting 500 ms.
     *
     * @param counts number of shake cycles
     */
    public Animation shakeAnimation(int counts) {
        // Moves from 0 to 10 px along x. CycleInterpolator maps progress t to sin(2π·counts·t), so
        // the view swings between +10 and -10 px counts times and ends where it started.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(500);
        return translateAnimation;
    }
}
