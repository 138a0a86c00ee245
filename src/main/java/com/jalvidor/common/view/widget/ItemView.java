/*
 * Builds one reusable row for a form or detail screen by inflating a fixed child layout and
 * offering setters for its two titles, right-side texts, icons, two edit fields and divider lines.
 * The constructor inflates the children first, then applies only the XML attributes that were set,
 * then asks AuthorityBean whether the row may be shown and hides it if not. One shared reference,
 * tianAnVisibleView, records which child holds the row's value. getTianAnText and setTianAnText
 * therefore use either the right text or the first edit field, depending on the mode chosen by
 * setTianAnViewStatus or by attributes. Most other methods are thin wrappers that also make the
 * child they touch visible.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvidor.common.R;
import com.jalvidor.common.authority.AuthorityBean;
import com.jalvidor.common.utils.DensityUtil;

/**
 * 封装TextView里重复的功能，使相同的UI布局可以得到快速封装调用，方便维护
 *
 */
public class ItemView extends LinearLayout {
    /**
     * 输入类型          type="选择"
     */
    public static final int TIANAN_CHOICE = 1;
    /**
     * 输入类型          type="浏览"
     */
    public static final int TIANAN_SHOW = 2;
    /**
     * 输入类型          type="编辑"
     */
    public static final int TIANAN_EDIT = 3;

    /**
     * Context passed to the constructor; used for inflation, styled attributes, resources and
     * colors instead of getContext().
     */
    private Context hostContext;
    /**
     * 权限
     */
    AuthorityBean authorityBean;

    /**
     * The child views below are looked up once in initViews and never reassigned afterwards; every
     * setter assumes the inflated layout contains them.
     */
    View bottomLineView;
    View bottomLine2View;
    ImageView leftImageView;
    TextView titleView;
    TextView titleView2;
    ImageView rightImageView;
    ImageView right2ImageView;
    TextView rightTextView;
    TextView rightText2View;
    TextView rightText3View;

    EditText rightEdit1View;
    EditText rightEdit2View;
    TextView rightEdit1TextView;
    TextView rightEdit2TextView;
    LinearLayout rightEditLayout;
    View rightSpaceLineView;
    LinearLayout rootLayout;

    /**
     * Child whose text getTianAnText and setTianAnText use. It starts as rightTextView and
     * switches to rightEdit1View when edit mode or a visible edit1Visibility attribute selects it.
     */
    TextView tianAnVisibleView;
    LinearLayout outLayout; // 底部可以设置 的paddinglayout

    /**
     * A null argument is ignored, so the previously chosen view stays in place.
     */
    private void setTianAnVisibleView(TextView rightEdit1View2) {
        if (rightEdit1View2 != null) {
            tianAnVisibleView = rightEdit1View2;
        }
    }

    private TextView getTianAnVisibleView() {
        return tianAnVisibleView;
    }

    /**
     * Returns null only when no view has been recorded. Otherwise it returns the current text of
     * whichever view setTianAnVisibleView chose last, so its meaning changes with the mode.
     */
    public String getTianAnText() {
        TextView tianAnVisibleView2 =  getTianAnVisibleView();
        if (tianAnVisibleView2 == null) {
            return null;
        } else {
            return tianAnVisibleView2.getText().toString();
        }
    }

    /**
     * Does nothing when no value view has been recorded.
     */
    public void setTianAnText(String text) {
        TextView tianAnVisibleView2 =  getTianAnVisibleView();
        if (tianAnVisibleView2 != null) {
            tianAnVisibleView2.setText(text);
        }
    }

    /**
     * Switches the row between three modes; any other value leaves every view unchanged. Each
     * branch also redirects tianAnVisibleView, so call this before getTianAnText or setTianAnText
     * to be sure which child they use.
     */
    public final void setTianAnViewStatus(int type) {
        switch (type) {
            case TIANAN_CHOICE:
                bottomLineView.setVisibility(VISIBLE);
                rightImageView.setVisibility(VISIBLE);
                rightTextView.setVisibility(VISIBLE);
                setTianAnVisibleView(rightTextView);
                // The size passed is whatever DensityUtil.dip2px returns for 4, and setTextSize
                // reads that number as scaled pixels.
                rightTextView.setTextSize(DensityUtil.dip2px(getContext(), 4));
                rightTextView.setTextColor(getResources().getColor(R.color.C4));
                break;
            case TIANAN_SHOW:
                // Display mode hides the divider and the right icon. It gives the outer layout
                // horizontal padding of dimen_10dp and bottom padding of dimen_8dp to space the
                // rows apart.
                bottomLineView.setVisibility(GONE);
                rightImageView.setVisibility(GONE);
                rightTextView.setVisibility(VISIBLE);
                outLayout.setPadding(DensityUtil.getSize(R.dimen.dimen_10dp), 0, DensityUtil.getSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_8dp));
                setTianAnVisibleView(rightTextView);
                rightTextView.setTextSize(DensityUtil.dip2px(getContext(), 4));
                rightTextView.setTextColor(getResources().getColor(R.color.C4));
                break;
            case TIANAN_EDIT:
                bottomLineView.setVisibility(VISIBLE);

                rightImageView.setVisibility(GONE);
                // Edit mode points the shared text accessors at the first edit field and shows
                // both the field and its enclosing layout; rightTextView keeps whatever visibility
                // it had.
                setTianAnVisibleView(rightEdit1View);
                rightEdit1View.setVisibility(View.VISIBLE);
                rightEditLayout.setVisibility(VISIBLE);
                // Keeps the left padding but clears the top, right and bottom padding so the field
                // lines up with the row's text.
                rightEdit1View.setPadding(rightEdit1View.getPaddingLeft(), 0,
                        0, 0);
                rightEdit1View.setTextSize(DensityUtil.dip2px(getContext(), 4));
                rightEdit1View.setTextColor(getResources().getColor(R.color.C4));
                rightEdit1View.setBackgroundColor(getResources().getColor(R.color.white));
                break;
        }
    }

    public static int IMAGERIGHT = 2;
    public static int IMAGELEFT = 1;

    /**
     * Order matters. The children must exist before applyAttributes writes into them, and
     * processAuth runs last so a missing authority hides the whole row whatever the attributes
     * made visible.
     */
    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.hostContext = context;
        initViews();
        applyAttributes(attrs);

        // AuthorityBean reads its own values from the same attribute set that configured the
        // children.
        authorityBean = new AuthorityBean(context);
        authorityBean.obtainAuthValue(context, attrs);
        processAuth();
    }

    /**
     * 权限验证
     */
    public boolean isHasAuth() {
        return authorityBean.isHasAuth();
    }

    /**
     * Visibility of the whole row follows only the authority check; calling it again after the
     * auth data changes evaluates the check again.
     */
    public void processAuth() {
        if (!authorityBean.isHasAuth()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Storing a new project id runs processAuth again, so the row can appear or disappear at
     * runtime.
     */
    public void setAuthProjectId(String projectId) {
        authorityBean.setProjectId(projectId);
        processAuth();
    }

    /**
     * Works like setAuthProjectId: the new level and brand are stored, then visibility is
     * recalculated at once.
     */
    public void setAuth(int authLevel, long brandId, String brandName) {
        authorityBean.setAuth(authLevel, brandId, brandName);
        processAuth();
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    public void setOnLeftClickListener2(OnClickListener listener) {
        titleView2.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        rightImageView.setOnClickListener(listener);
    }

    public void setOnRightImage2ClickListener(OnClickListener listener) {
        right2ImageView.setOnClickListener(listener);
    }

    /**
     * IMAGELEFT targets right2ImageView and IMAGERIGHT targets rightImageView; any other value
     * sets no listener at all.
     */
    public void setOnRightClickListener(int imageRight, OnClickListener listener) {
        if (imageRight == IMAGELEFT) {
            right2ImageView.setOnClickListener(listener);
        } else if (imageRight == IMAGERIGHT) {
            rightImageView.setOnClickListener(listener);
        }
    }

    /**
     * The same listener goes on both rightTextView and rightText3View, so a click on either one
     * triggers it.
     */
    public void setOnRightTextClickListener(OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
        rightText3View.setOnClickListener(listener);
    }

    /**
     * Both right icons share one listener, replacing any listener set on either of them earlier.
     */
    public void setRightAllClickListener(OnClickListener listener) {
        rightImageView.setOnClickListener(listener);
        right2ImageView.setOnClickListener(listener);
    }

    public ImageView getRightIv() {
        return rightImageView;
    }

    /**
     * Watchers are added, not replaced; to remove one, the next method needs the same instance
     * that was added.
     */
    public void setEdit1AddTextChangedListener(TextWatcher textBaseWatcher) {
        rightEdit1View.addTextChangedListener(textBaseWatcher);
    }

    public void removeEdit1AddTextChangedListener(TextWatcher textBaseWatcher) {
        rightEdit1View.removeTextChangedListener(textBaseWatcher);
    }

    /**
     * The layout is inflated without a parent and then added with MATCH_PARENT width and
     * WRAP_CONTENT height, so the layout params on its own root are not used.
     */
    private void initViews() {
        LayoutInflater from = LayoutInflater.from(hostContext);
        View view = from.inflate(R.layout.view_item, null, false);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        this.addView(view, param);
        // findViewById searches this view's subtree, which now includes the inflated layout.
        leftImageView = (ImageView) findViewById(R.id.leftIv);
        rightImageView = (ImageView) findViewById(R.id.rightIv);
        right2ImageView = (ImageView) findViewById(R.id.right2Iv);
        titleView = (TextView) findViewById(R.id.titleTv);
        titleView2 = (TextView) findViewById(R.id.titleTv2);
        rightTextView = (TextView) findViewById(R.id.rightTv);
        rightText2View = (TextView) findViewById(R.id.right2Tv);
        rightText3View = (TextView) findViewById(R.id.right3Tv);
        bottomLineView = findViewById(R.id.bottomLine);
        bottomLine2View = findViewById(R.id.bottomLine2);
        rightEdit1View = (EditText) findViewById(R.id.rightEdit1);
        rightEdit2View = (EditText) findViewById(R.id.righteEdit2);
        rightEdit1TextView = (TextView) findViewById(R.id.rightEdit1Tv);
        rightEdit2TextView = (TextView) findViewById(R.id.rightEdit2Tv);
        rightEditLayout = (LinearLayout) findViewById(R.id.rightEditLayout);
        outLayout = (LinearLayout) findViewById(R.id.outLin);
        rightSpaceLineView = findViewById(R.id.rightSpaceLine);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);


        // The plain right text is the default value view until a mode or an attribute picks the
        // edit field.
        setTianAnVisibleView(rightTextView);
    }

    /**
     * Walks only the attributes actually present in the XML, as getIndexCount and getIndex report
     * them, so any attribute left out keeps the default from the inflated layout. Several
     * attributes change the same child's visibility, and the one handled later wins.
     */
    private void applyAttributes(AttributeSet attrs) {
        TypedArray attr = hostContext.obtainStyledAttributes(attrs, R.styleable.ItemView);
        int count = attr.getIndexCount();
        int image;
        String text;
        for (int i = 0; i < count; i++) {
            int index = attr.getIndex(i);
            if (index == R.styleable.ItemView_leftImageView) {
                image = attr.getResourceId(index, 0);
                leftImageView.setImageResource(image);
                leftImageView.setVisibility(VISIBLE);
            } else if (index == R.styleable.ItemView_rightImageView) {
                image = attr.getResourceId(index, 0);
                rightImageView.setImageResource(image);
                rightImageView.setVisibility(VISIBLE);
            } else if (index == R.styleable.ItemView_titleText) {
                text = attr.getString(index);
                titleView.setText(text);
                titleView.setVisibility(VISIBLE);
            } else if (index == R.styleable.ItemView_titleText2) {
                text = attr.getString(index);
                titleView2.setText(text);
                titleView2.setVisibility(VISIBLE);
            } else if (index == R.styleable.ItemView_rightText) {
                text = attr.getString(index);
                rightTextView.setText(text);
                rightTextView.setVisibility(VISIBLE);
            } else if (index == R.styleable.ItemView_rightText2) {
                text = attr.getString(index);
                rightText2View.setText(text);
                rightText2View.setVisibility(VISIBLE);
            } else if (index == R.styleable.ItemView_rightTvGravity2) {
                // Gravity given in XML is applied as it stands; Gravity.LEFT is only the fallback.
                int rightTvGravity2 = attr.getInteger(index, Gravity.LEFT);
                rightText2View.setGravity(rightTvGravity2);
            } else if (index == R.styleable.ItemView_rightTvGravity) {
                int rightTvGravity = attr.getInteger(index, Gravity.LEFT);
                rightTextView.setGravity(rightTvGravity);
            } else if (index == R.styleable.ItemView_leftImageVisibility) {
                int leftIvV = attr.getInteger(index, VISIBLE);
                // Visibility attributes are compared with the integer resources visible and
                // inVisible. A value that matches neither leaves the child GONE.
                if (getResources().getInteger(R.integer.visible) == leftIvV) {
                    leftImageView.setVisibility(View.VISIBLE);
                } else if (getResources().getInteger(R.integer.inVisible) == leftIvV) {
                    leftImageView.setVisibility(View.INVISIBLE);
                } else {
                    leftImageView.setVisibility(View.GONE);
                }
            } else if (index == R.styleable.ItemView_rightImageVisibility) {
                int rightIvV = attr.getInteger(index, VISIBLE);
                if (getResources().getInteger(R.integer.visible) == rightIvV) {
                    rightImageView.setVisibility(View.VISIBLE);
                } else if (getResources().getInteger(R.integer.inVisible) == rightIvV) {
                    rightImageView.setVisibility(View.INVISIBLE);
                } else {
                    rightImageView.setVisibility(View.GONE);
                }
            } else if (index == R.styleable.ItemView_view_bg) {
                // A color that cannot be read would give 0, but this branch only runs when the
                // attribute is present.
                rootLayout.setBackgroundColor(attr.getColor(index, 0));
            } else if (index == R.styleable.ItemView_rightColor) {
                rightTextView.setTextColor(attr.getColor(index, 0));
            } else if (index == R.styleable.ItemView_rightColor2) {
                rightText2View.setTextColor(attr.getColor(index, 0));
            } else if (index == R.styleable.ItemView_titleColor) {
                titleView.setTextColor(attr.getColor(index, 0));
            } else if (index == R.styleable.ItemView_titleColor2) {
                titleView2.setTextColor(attr.getColor(index, 0));
            } else if (index == R.styleable.ItemView_titleSize) {
                // getDimension returns pixels while setTextSize expects sp, so the value is
                // divided by scaledDensity and rounded. For 16sp at a scaledDensity of 3 that is
                // 48 / 3 + 0.5 = 16.5, cast to 16. A zero or negative size is skipped.
                if (attr.getDimension(index, 0) > 0) {
                    float scale = hostContext.getResources().getDisplayMetrics().scaledDensity;
                    titleView.setTextSize((int) (attr.getDimension(index, 0) / scale + 0.5f));
                }
            } else if (index == R.styleable.ItemView_titleSize2) {
                if (attr.getDimension(index, 0) > 0) {
                    float scale = hostContext.getResources().getDisplayMetrics().scaledDensity;
                    titleView2.setTextSize((int) (attr.getDimension(index, 0) / scale + 0.5f));
                }
            } else if (index == R.styleable.ItemView_rightSize) {
                if (attr.getDimension(index, 0) > 0) {
                    float scale = hostContext.getResources().getDisplayMetrics().scaledDensity;
                    rightTextView.setTextSize((int) (attr.getDimension(index, 0) / scale + 0.5f));
                }
            } else if (index == R.styleable.ItemView_rightSize2) {
                if (attr.getDimension(index, 0) > 0) {
                    float scale = hostContext.getResources().getDisplayMetrics().scaledDensity;
                    rightText2View.setTextSize((int) (attr.getDimension(index, 0) / scale + 0.5f));
                }
            } else if (index == R.styleable.ItemView_bottomLineVisibility) {
                int bottomLineVisibility = attr.getInteger(index, VISIBLE);
                if (getResources().getInteger(R.integer.visible) == bottomLineVisibility) {
                    bottomLineView.setVisibility(View.VISIBLE);
                } else if (getResources().getInteger(R.integer.inVisible) == bottomLineVisibility) {
                    bottomLineView.setVisibility(View.INVISIBLE);
                } else {
                    bottomLineView.setVisibility(View.GONE);
                }
            } else if (index == R.styleable.ItemView_bottomLine2Visibility) {
                int bottomLineVisibility = attr.getInteger(index, VISIBLE);
                if (getResources().getInteger(R.integer.visible) == bottomLineVisibility) {
                    bottomLine2View.setVisibility(View.VISIBLE);
                } else if (getResources().getInteger(R.integer.inVisible) == bottomLineVisibility) {
                    bottomLine2View.setVisibility(View.INVISIBLE);
                } else {
                    bottomLine2View.setVisibility(View.GONE);
                }
            } else if (index == R.styleable.ItemView_titleImage) {
                // setCompoundDrawables draws nothing unless bounds are set, so the drawable is
                // sized to its minimum width and height and placed at the right end of the title.
                Drawable image1 = attr.getDrawable(index);
                image1.setBounds(0, 0, image1.getMinimumWidth(), image1.getMinimumHeight());
                titleView.setCompoundDrawables(null, null, image1, null);
            } else if (index == R.styleable.ItemView_titleImage2) {
                Drawable image2 = attr.getDrawable(index);
                image2.setBounds(0, 0, image2.getMinimumWidth(), image2.getMinimumHeight());
                titleView2.setCompoundDrawables(null, null, image2, null);
            } else if (index == R.styleable.ItemView_edit1Visibility) {
                // Besides showing the first edit field, a visible value makes that field the
                // target of getTianAnText and setTianAnText; INVISIBLE or GONE leaves the target
                // unchanged.
                int edit1Visibility = attr.getInteger(index, VISIBLE);
                if (getResources().getInteger(R.integer.visible) == edit1Visibility) {
                    rightEdit1View.setVisibility(View.VISIBLE);
                    setTianAnVisibleView(rightEdit1View);
                } else if (getResources().getInteger(R.integer.inVisible) == edit1Visibility) {
                    rightEdit1View.setVisibility(View.INVISIBLE);
                } else {
                    rightEdit1View.setVisibility(View.GONE);
                }
            } else if (index == R.styleable.ItemView_edit2Visibility) {
                int edit2Visibility = attr.getInteger(index, VISIBLE);
                if (getResources().getInteger(R.integer.visible) == edit2Visibility) {
                    rightEdit2View.setVisibility(View.VISIBLE);
                } else if (getResources().getInteger(R.integer.inVisible) == edit2Visibility) {
                    rightEdit2View.setVisibility(View.INVISIBLE);
                } else {
                    rightEdit2View.setVisibility(View.GONE);
                }
            } else if (index == R.styleable.ItemView_rightEditLayoutVisibility) {
                int rightEditLayoutVisibility = attr.getInteger(index, VISIBLE);
                if (getResources().getInteger(R.integer.visible) == rightEditLayoutVisibility) {
                    rightEditLayout.setVisibility(View.VISIBLE);

                } else if (getResources().getInteger(R.integer.inVisible) == rightEditLayoutVisibility) {
                    rightEditLayout.setVisibility(View.INVISIBLE);

                } else {
                    rightEditLayout.setVisibility(View.GONE);

                }
            } else if (index == R.styleable.ItemView_edit1Hint) {
                text = attr.getString(index);
                // An empty or missing hint leaves the field's hint and visibility alone; a real
                // hint also makes the field visible.
                if (!TextUtils.isEmpty(text) && text.length() > 0) {
                    rightEdit1View.setHint(text);
                    rightEdit1View.setVisibility(VISIBLE);
                }
            } else if (index == R.styleable.ItemView_edit1HintColor) {
                rightEdit1View.setHintTextColor(attr.getColor(index, 0));
            } else if (index == R.styleable.ItemView_edit2Hint) {
                text = attr.getString(index);
                if (!TextUtils.isEmpty(text) && text.length() > 0) {
                    rightEdit2View.setHint(text);
                    rightEdit2View.setVisibility(VISIBLE);
                }
            } else if (index == R.styleable.ItemView_edit2HintColor) {
                rightEdit2View.setHintTextColor(attr.getColor(index, 0));
            } else if (index == R.styleable.ItemView_rightEdit1TvVisibility) {
                int rightEdit1TextViewV = attr.getInteger(index, VISIBLE);

                if (getResources().getInteger(R.integer.visible) == rightEdit1TextViewV) {
                    rightEdit1TextView.setVisibility(View.VISIBLE);

                } else if (getResources().getInteger(R.integer.inVisible) == rightEdit1TextViewV) {
                    rightEdit1TextView.setVisibility(View.INVISIBLE);

                } else {
                    rightEdit1TextView.setVisibility(View.GONE);

                }
            } else if (index == R.styleable.ItemView_rightEdit2TvVisibility) {
                int rightEdit2TextViewV = attr.getInteger(index, VISIBLE);

                if (getResources().getInteger(R.integer.visible) == rightEdit2TextViewV) {
                    rightEdit2TextView.setVisibility(View.VISIBLE);

                } else if (getResources().getInteger(R.integer.inVisible) == rightEdit2TextViewV) {
                    rightEdit2TextView.setVisibility(View.INVISIBLE);

                } else {
                    rightEdit2TextView.setVisibility(View.GONE);

                }
            } else if (index == R.styleable.ItemView_rightEdit1TvText) {
                text = attr.getString(index);
                // An empty label text keeps the layout's text and visibility for that label.
                if (!TextUtils.isEmpty(text) && text.length() > 0) {
                    rightEdit1TextView.setText(text);
                    rightEdit1TextView.setVisibility(VISIBLE);
                }
            } else if (index == R.styleable.ItemView_rightEdit2TvText) {
                text = attr.getString(index);
                if (!TextUtils.isEmpty(text) && text.length() > 0) {
                    rightEdit2TextView.setText(text);
                    rightEdit2TextView.setVisibility(VISIBLE);
                }
            } else if (index == R.styleable.ItemView_rightSpaceLineVisibility) {
                int rightSpaceLineVisibility = attr.getInteger(index, VISIBLE);
                if (getResources().getInteger(R.integer.visible) == rightSpaceLineVisibility) {
                    rightSpaceLineView.setVisibility(View.VISIBLE);

                } else if (getResources().getInteger(R.integer.inVisible) == rightSpaceLineVisibility) {
                    rightSpaceLineView.setVisibility(View.INVISIBLE);
                } else {
                    rightSpaceLineView.setVisibility(View.GONE);
                }
            } else if (index == R.styleable.ItemView_edit1TitleSize) {
                if (attr.getDimension(index, 0) > 0) {
                    float scale = hostContext.getResources().getDisplayMetrics().scaledDensity;
                    // The same rounded sp size goes to the first edit field and to the label
                    // beside it.
                    rightEdit1View.setTextSize((int) (attr.getDimension(index, 0) / scale + 0.5f));
                    rightEdit1TextView.setTextSize((int) (attr.getDimension(index, 0) / scale + 0.5f));
                }
            } else if (index == R.styleable.ItemView_edit1TextColor) {
                rightEdit1View.setTextColor(attr.getColor(index, 0x010101));
            } else if (index == R.styleable.ItemView_edit1BackgroundColor) {
                // A color of 0 is treated as unset. A fully transparent background therefore
                // cannot be chosen through this attribute, and the layout's own background stays.
                if (attr.getColor(index, 0) != 0) {
                    rightEdit1View.setBackgroundColor(attr.getColor(index, 0));
                }
            } else if (index == R.styleable.ItemView_edit2BackgroundColor) {
                if (attr.getColor(index, 0) != 0) {
                    rightEdit2View.setBackgroundColor(attr.getColor(index, 0));
                }
            } else if (index == R.styleable.ItemView_edit1InputType) {
                int edit1InputTypeV = attr.getInteger(index, VISIBLE);
                // Input types are compared with the integer resources TEL, NAME, NUM and
                // NUMBERDECIMAL; a value that matches none keeps the field's current input type.
                if (getResources().getInteger(R.integer.TEL) == edit1InputTypeV) {
                    rightEdit1View.setInputType(InputType.TYPE_CLASS_PHONE);
                } else if (getResources().getInteger(R.integer.NAME) == edit1InputTypeV) {
                    rightEdit1View.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (getResources().getInteger(R.integer.NUM) == edit1InputTypeV) {
                    rightEdit1View.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (getResources().getInteger(R.integer.NUMBERDECIMAL) == edit1InputTypeV) {
                    rightEdit1View.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
            } else if (index == R.styleable.ItemView_edit2InputType) {

                int edit2InputTypeV = attr.getInteger(index, VISIBLE);
                if (getResources().getInteger(R.integer.TEL) == edit2InputTypeV) {
                    rightEdit2View.setInputType(InputType.TYPE_CLASS_PHONE);
                } else if (getResources().getInteger(R.integer.NAME) == edit2InputTypeV) {
                    rightEdit2View.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (getResources().getInteger(R.integer.NUM) == edit2InputTypeV) {
                    rightEdit2View.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (getResources().getInteger(R.integer.NUMBERDECIMAL) == edit2InputTypeV) {
                    rightEdit2View.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
            } else if (index == R.styleable.ItemView_right2IvImageView) {

                image = attr.getResourceId(index, 0);
                // Only a positive resource id both sets the image and makes the second right icon
                // visible.
                if (image > 0) {
                    right2ImageView.setImageResource(image);
                    right2ImageView.setVisibility(VISIBLE);
                }
            } else if (index == R.styleable.ItemView_bottomPadding) {
                // Horizontal padding is fixed at dimen_10dp, and the bottom padding comes from the
                // attribute in pixels, truncated to an int; for example, 12.6 becomes 12.
                if (attr.getDimension(index, 0) > 0) {
                    outLayout.setPadding(DensityUtil.getSize(R.dimen.dimen_10dp), 0, DensityUtil.getSize(R.dimen.dimen_10dp), (int) attr.getDimension(index, 0));
                }

            } else if (index == R.styleable.ItemView_rightEdit1TvColor) {
                rightEdit1TextView.setTextColor(attr.getColor(index, 0x010101));
            } else if (index == R.styleable.ItemView_rightEdit1TvSize) {
                if (attr.getDimension(index, 0) > 0) {
                    float scale = hostContext.getResources().getDisplayMetrics().scaledDensity;
                    rightEdit1TextView.setTextSize((int) (attr.getDimension(index, 0) / scale + 0.5f));
                }
            }
        }
        // Returns the TypedArray to the framework; it must not be read after this.
        attr.recycle();
    }

    /**
     * Compares the id with just two children. Any other id, including the ids of the other
     * children, returns null.
     */
    public View getView(int id) {
        if (id == rightTextView.getId()) {
            return rightTextView;
        } else if (id == rightImageView.getId()) {
            return rightImageView;
        }
        return null;
    }

    /**
     * Expects a color resource id, not a color value.
     */
    public void setbackground(int id) {
        rootLayout.setBackgroundColor(getResources().getColor(id));
    }

    public void setLeftImageVisibility(int visibility) {
        leftImageView.setVisibility(visibility);
    }

    public void setLeftImage(int id) {
        leftImageView.setVisibility(View.VISIBLE);
        leftImageView.setImageResource(id);
    }

    public void setTitleText(String text) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(text);
    }

    public void setTitleText2(String text) {
        titleView2.setVisibility(View.VISIBLE);
        titleView2.setText(text);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleColor2(int color) {
        titleView2.setTextColor(color);
    }

    /**
     * A missing resource makes getDrawable throw; the exception is caught and the title simply
     * loses its drawable. The bounds are inset by padding on every side, so a 48 by 48 drawable
     * with padding 4 gets bounds (4, 4, 44, 44), a 40 by 40 image offset by 4 pixels.
     */
    public void setTitle1Image(int id, int padding) {
        Drawable drawable = null;
        try {
            drawable = this.getResources().getDrawable(id);
        } catch (Exception e1) {

            e1.printStackTrace();
        }
        if (drawable != null) {
            drawable.setBounds(padding, padding, drawable.getIntrinsicWidth() - padding,
                    drawable.getIntrinsicHeight() - padding);
        } else {
            titleView.setCompoundDrawables(null, null, null, null);
            return;
        }
        titleView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Same steps as setTitle1Image, applied to the second title.
     */
    public void setTitle2Image(int id, int padding) {
        Drawable drawable = null;
        try {
            drawable = this.getResources().getDrawable(id);
        } catch (Exception e1) {

            e1.printStackTrace();
        }
        if (drawable != null) {
            drawable.setBounds(padding, padding, drawable.getIntrinsicWidth() - padding,
                    drawable.getIntrinsicHeight() - padding);
        } else {
            titleView2.setCompoundDrawables(null, null, null, null);
            return;
        }
        titleView2.setCompoundDrawables(null, null, drawable, null);
    }

    public void setTitle2HideImage() {
        titleView2.setCompoundDrawables(null, null, null, null);
    }

    /**
     * The view is shown even when text is null or empty; in that case the previous text stays.
     */
    public void setRightText(String text) {
        rightTextView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            rightTextView.setText(text);
        }
    }

    public void setRightSpanText(SpannableString spanable) {
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(spanable);
    }

    public void setRightText2(String text) {
        rightText2View.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            rightText2View.setText(text);
        }
    }

    public void setRightText3(String text) {
        rightText3View.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            rightText3View.setText(text);
        }
    }

    public void setRightText(StringBuilder builder) {
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(builder);
    }

    /**
     * The extra spacing is DensityUtil.dip2px of the argument, and the multiplier stays at 1, so
     * only the added space changes.
     */
    public void setrightTvLineSpacing(int sp) {
        rightTextView.setLineSpacing(DensityUtil.dip2px(hostContext, sp), 1);
    }

    /**
     * Unlike setRightText2, this keeps the second right text hidden when text is empty.
     */
    public void setRight2Text(String text) {
        if (!TextUtils.isEmpty(text)) {
            rightText2View.setVisibility(View.VISIBLE);
            rightText2View.setText(text);
        }
    }

    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    /**
     * Takes a color resource id. Context.getColor exists from API 23, and the older branch uses
     * the Resources lookup instead.
     */
    public void setRightTextColor1(int color) {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            rightTextView.setTextColor(hostContext.getColor(color));
        } else {
            rightTextView.setTextColor(hostContext.getResources().getColor(color));
        }
    }

    public void setRightTextColor2(int color) {
        rightText2View.setTextColor(color);
    }

    public void setRight2TextColor(int color) {
        rightText2View.setTextColor(color);
    }

    public void setRightImage(int id) {
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setImageResource(id);
    }

    public void setRightEdit1Background(int resid) {
        rightEdit1View.setBackgroundResource(resid);
    }

    public void setRightEdit1Enabled(boolean b) {
        rightEdit1View.setEnabled(b);
    }

    public void setRightTvGravity(int gravity) {
        rightTextView.setGravity(Gravity.LEFT);

    }

    public void setBottomLineVisibility(int visibility) {
        bottomLineView.setVisibility(visibility);
    }

    public void setBottomLine2Visibility(int visibility) {
        bottomLine2View.setVisibility(visibility);
    }

    public void setRightTvVisibility(int visibility) {
        rightTextView.setVisibility(visibility);
    }

    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    public void setTitleVisibility2(int visibility) {
        titleView2.setVisibility(visibility);
    }

    public void setRightImageVisibility(int visibility) {
        rightImageView.setVisibility(visibility);
    }

    public void setEditHint(String hint) {
        rightEdit1View.setHint(hint);
    }

    /**
     * setFilters replaces every filter on the field, so this method and setEdit1Length overwrite
     * each other; to have both, pass them together here.
     */
    public void setEdit1InputType(InputFilter[] filters) {
        rightEdit1View.setFilters(filters);
    }

    /**
     * For example, a len of 11 stops input after 11 characters.
     */
    public void setEdit1Length(int len) {
        InputFilter[] filters = {new InputFilter.LengthFilter(len)};
        rightEdit1View.setFilters(filters);
    }

    public void setEdit1Spacing(int len) {
        rightEdit1TextView.setLineSpacing(DensityUtil.dip2px(hostContext, len), 1);
    }

    /**
     * Only characters listed in the string resource can be typed, and the resource is read again
     * each time the listener asks for them. For example, a resource holding digits and a dot
     * allows decimal numbers only.
     */
    public void setEdit1KeyListener(final int id) {
        rightEdit1View.setKeyListener(new DigitsKeyListener() {

            @Override
            protected char[] getAcceptedChars() {
                return getResString(id).toCharArray();
            }
        });
    }

    private String getResString(int id) {
        return getResources().getString(id);
    }

    public String getRightText() {
        return rightTextView.getText().toString();
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public TextView getTitleTextView2() {
        return titleView2;
    }

    /**
     * Setting text this way also fires every watcher added through setEdit1AddTextChangedListener.
     */
    public void setEdit1Text(String text) {
        rightEdit1View.setText(text);
    }

    /**
     * The position must lie between 0 and the current text length, or EditText throws
     * IndexOutOfBoundsException; setEdit1TextSelection does the same.
     */
    public void setEdit1Selection(int length) {
        rightEdit1View.setSelection(length);
    }

    public void setEdit1TextSelection(int length){
        rightEdit1View.setSelection(length);
    }

    public void setEdit2Text(String text) {
        rightEdit2View.setText(text);
    }

    /**
     * Reads the field directly, whatever tianAnVisibleView currently points to; an empty field
     * gives an empty string.
     */
    public String getEdit1Text() {
        return rightEdit1View.getText().toString();
    }

    public String getEdit2Text() {
        return rightEdit2View.getText().toString();
    }

    public void showRightSpace(int visibility) {
        rightSpaceLineView.setVisibility(View.VISIBLE);
    }

    /**
     * Both focusability and enabled state follow the flag, so false also makes the field stop
     * responding to touches.
     */
    public void setEditText1Focus(boolean focuse) {
        rightEdit1View.setFocusable(focuse);
        rightEdit1View.setEnabled(focuse);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height limit is replaced by AT_MOST with the largest size a MeasureSpec can
        // carry, since its top two bits hold the mode. The row therefore always measures to its
        // full content height, for example inside a list or scroll container.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The text is built and colored by setColor.
     */
    public void setRightTelTextColor(String text, String text2) {
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(setColor(text, text2));
    }

    /**
     * Shows the colored text in the third right text in place of the first. An authority of 30
     * also shows the edit icon on right2ImageView; any other value hides it.
     */
    public void setRightTelAndEditTextColor(String text1, String text2, int authority) {
        rightText3View.setVisibility(View.VISIBLE);
        rightTextView.setVisibility(GONE);
        rightText3View.setText(setColor(text1, text2));
        if (authority == 30) {
            right2ImageView.setVisibility(View.VISIBLE);
            right2ImageView.setImageResource(R.mipmap.icon_order_edit);
        } else {
            right2ImageView.setVisibility(GONE);
        }
    }

    /**
     * Joins the two strings with "、" when text2 is not empty. With text1 "123" and text2 "456" the
     * result is "123、456": color C4 covers 0 to 4, the first part plus the separator, and C1
     * covers 4 to 7. With text2 empty only text1 is colored C4; with text1 empty no span is added.
     */
    public CharSequence setColor(String text1, String text2) {
        String fixPhone = text1;
        if (TextUtils.isEmpty(text2)) {
            fixPhone = text1;
        } else {
            fixPhone = text1 + "、" + text2;
        }
        SpannableStringBuilder spAdMark2Phone = new SpannableStringBuilder(fixPhone);
        if (!TextUtils.isEmpty(text1)) {
            if (!TextUtils.isEmpty(text2)) {
                spAdMark2Phone.setSpan(new ForegroundColorSpan(hostContext.getResources().getColor(R.color.C4)),
                        0, text1.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spAdMark2Phone.setSpan(new ForegroundColorSpan(hostContext.getResources().getColor(R.color.C1)),
                        text1.length() + 1, text2.length() + text1.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spAdMark2Phone.setSpan(new ForegroundColorSpan(hostContext.getResources().getColor(R.color.C4)),
                        0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spAdMark2Phone;
    }

    /**
     * A value of 0 clears the drawable. Any other id is sized to its minimum dimensions and shown
     * at the right end of the third right text.
     */
    public void setRightEditImage(int resId) {
        if (resId == 0) {
            rightText3View.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable image2 = getResources().getDrawable(resId);
            image2.setBounds(0, 0, image2.getMinimumWidth(), image2.getMinimumHeight());
            rightText3View.setCompoundDrawables(null, null, image2, null);
        }
    }

    /**
     * Exposes the field directly, so callers can change it without going through the setters or
     * the tianAnVisibleView switch.
     */
    public EditText getRightEdit1() {
        return rightEdit1View;
    }
}
