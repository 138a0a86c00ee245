/*
 * A search bar that pairs a text field and clear button with a tappable region that opens a
 * three-column province, city and area picker. Tapping the region calls showPicker, which reloads
 * the address lists through getCityData, builds the picker on first use and afterwards reopens it
 * at the last confirmed indices. Confirming a choice stores the indices and names, shows the area
 * (or the city when no area is chosen) in districtText, and passes province, city and area to the
 * item-click listener. Text, focus and editor-action events go to listeners registered through the
 * setters, and these events also decide whether the clear button is visible.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvidor.common.R;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.db.dao.ObtainAddress;
import com.jalvidor.common.view.widget.optionspickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class EditSearchView extends LinearLayout {
    private EditSearchListener textListener;
    private EditText searchEditText;
    private LinearLayout pickerLayout;
    private ImageView cancelButton;
    private TextView districtText;
    private OptionsPickerView pickerView;
    private OnSearchEditorActionListener editorActionListener;
    /**
     * Set by the TextWatcher in beforeTextChanged and read in afterTextChanged; it stays null
     * until setEditSearchTextListener has been called.
     */
    private CharSequence previousText;
    /**
     * Reused for every confirmed picker choice: it is emptied with setLength(0) and rebuilt, e.g.
     * "P C A" for province P, city C and area A.
     */
    private StringBuilder selectedText = new StringBuilder();
    /**
     * Column indices of the last confirmed choice, used to reposition the picker when it is shown
     * again; all three start at 0.
     */
    private int selectedOption1Index;
    private int selectedOption2Index;
    private int selectedOption3Index;
    private String selectedProvince;
    private String selectedCity;
    private String selectedArea;
    private OnEditSearchViewItemClickListener itemClickListener;

    public EditSearchView(Context context) {
        this(context, null);
    }

    public EditSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with no parent and adding the view with explicit params makes it fill the
        // width and wrap its height, whatever the root of the XML declares.
        addView(LayoutInflater.from(context).inflate(R.layout.edit_search, null, false), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        searchEditText = (EditText) findViewById(R.id.etContent);
        cancelButton = (ImageView) findViewById(R.id.ivCancel);
        pickerLayout = (LinearLayout) findViewById(R.id.editSearchLL2);
        districtText = (TextView) findViewById(R.id.tvDistrict);
        // The clear button starts hidden and is shown only by the text and focus listeners that
        // setEditSearchTextListener installs.
        cancelButton.setVisibility(INVISIBLE);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text also fires any TextWatcher added by
                // setEditSearchTextListener.
                searchEditText.setText("");
                cancelButton.setVisibility(INVISIBLE);
            }
        });
        /*点击城市选择框，弹出城市选择Picker*/
        pickerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showPicker();
            }
        });
    }

    public void setHint(String hintText) {
        searchEditText.setHint(hintText);
    }

    public interface OnEditSearchViewItemClickListener {
        void onEditSearchViewClick(String province,String city,String area);
    }

    public String getEditText() {
        return searchEditText.getText().toString();
    }

    /**
     * The AbsoluteSizeSpan covers the whole hint, so the hint can differ in size from typed text;
     * the true flag makes size a dp value, e.g. 12 gives a 12dp hint.
     */
    public void setHintTextSize(String hintText, int size) {
        SpannableString string = new SpannableString(hintText);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size, true);
        string.setSpan(sizeSpan, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        searchEditText.setHint(new SpannedString(string));
    }

    public void setTextColor(int color) {
        // color is a color resource id resolved through getResources(), not an ARGB value; an id
        // that is not a resource makes the lookup throw.
        searchEditText.setTextColor(getResources().getColor(color));
    }

    public void setTextSize(int size) {
        // EditText.setTextSize(float) reads size in scaled pixels (sp).
        searchEditText.setTextSize(size);
    }

    /**
     * 设置隐藏地址选择
     */
    public void setLL2Gone() {
        // GONE hides the region that opens the address picker and also frees its space in the
        // layout.
        pickerLayout.setVisibility(GONE);
    }

    /**
     * 显示Picker
     */
    private void showPicker() {
        // The address lists are reloaded on every show, whether the picker is being built or
        // reused.
        getCityData();
        // The picker is built only on the first show; later shows reuse the same instance and only
        // restore the last confirmed position.
        if (pickerView == null) {
            pickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String tx = options1Items.get(options1).getPickerViewText()
                            + options2Items.get(options1).get(options2)
                            + options3Items.get(options1).get(options2).get(options3);

                    // Each value is looked up along the index path used to fill the picker:
                    // options2Items[options1] holds one province's cities and
                    // options3Items[options1][options2] the areas of one city.
                    String province = options1Items.get(options1).getPickerViewText();
                    String city = options2Items.get(options1).get(options2);
                    String area = options3Items.get(options1).get(options2).get(options3);

                    selectedText.setLength(0);
                    // The label is "province city", or a single name when both are equal,
                    // otherwise whichever one is non-empty; a non-empty area is then appended
                    // after a space. E.g. P, C, A gives "P C A", and X, X with an empty area gives
                    // "X".
                    if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                        selectedText.append(province + " " + city);
                        if (province.equals(city)) {
                            selectedText.setLength(0);
                            selectedText.append(city);
                        }
                    } else if (!TextUtils.isEmpty(province)) {
                        selectedText.setLength(0);
                        selectedText.append(province);
                    } else if (!TextUtils.isEmpty(city)) {
                        selectedText.setLength(0);
                        selectedText.append(city);
                    }
                    if (!TextUtils.isEmpty(area)) {
                        selectedText.append(" " + area);
                    }
                    selectedOption1Index = options1;
                    selectedOption2Index = options2;
                    selectedOption3Index = options3;

                    selectedProvince = province;
                    selectedCity = city;

                    // Index 0 of every area list is the empty entry added by getCityData, so
                    // choosing it stores an empty selectedArea and shows the city, e.g. province
                    // P, city C, area index 0 shows "C".
                    if (!TextUtils.isEmpty(area)) {
                        selectedArea = area;
                        districtText.setText(area);
                        districtText.setTextColor(getResources().getColor(R.color.C4));
                    } else {
                        selectedArea = "";
                        districtText.setText(city);
                        districtText.setTextColor(getResources().getColor(R.color.C4));
                    }
                    // itemClickListener is called without a check, so
                    // setEditSearchViewItemClickListener must be called before the user confirms a
                    // choice.
                    itemClickListener.onEditSearchViewClick(selectedProvince,selectedCity,selectedArea);
                }
            })
                    .setTitleText("")
                    .setDividerColor(getResources().getColor(R.color.C7))
                    .setTextColorCenter(getResources().getColor(R.color.C2))
                    .setCancelColor(getResources().getColor(R.color.C1))
                    .setSubmitColor(getResources().getColor(R.color.C1))
                    .setCancelColor(getResources().getColor(R.color.C5))
                    .setLineSpacingMultiplier(2)
                    .setCyclic(true, false, false)
                    .setSubmitText("确定")
                    .setSubCalSize(15)
                    .setContentTextSize(15)
                    .setSelectOptions(5)
                    .setOutSideCancelable(true)
                    .build();
            // The columns are filled from the lists that getCityData has just loaded.
            pickerView.setPicker(options1Items, options2Items, options3Items);
            pickerView.show();
        } else {
            // Reopening at the stored indices shows the province, city and area that were
            // confirmed last.
            pickerView.setSelectOptions(selectedOption1Index, selectedOption2Index, selectedOption3Index);//重新定位
            pickerView.show();
        }
    }

    /**
     * Lists indexed in parallel: options1Items[i] is a province, options2Items[i] holds its city
     * names, and options3Items[i][c] holds the area names of city c, starting with an empty entry.
     */
    public List<CityBean> options1Items = new ArrayList<>();
    public List<ArrayList<String>> options2Items = new ArrayList<>();
    public List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * 获取城市数据
     */
    private void getCityData() {
        //选项1
        options1Items = ObtainAddress.getProvinceAndCityAndArea();
        if (options1Items.size() > 0) {
            //选项2
            for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                // City names come from each province's getCityList(), and area names from each
                // city's own getCityList(); both are read through getAreaName().
                for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) { //遍历该省份的所有城市
                    CityList.add(options1Items.get(i).getCityList().get(c).getAreaName());//添加城市

                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //该城市对应地区所有数据
                    if (options1Items.get(i).getCityList().get(c).getCityList() == null
                            || options1Items.get(i).getCityList().get(c).getCityList().size() == 0) {
                        // A city with no areas still gets a one-element list, so the third column
                        // always has an item at index 0.
                        City_AreaList.add("");
                    } else {
                        // An empty entry also goes before real areas, so index 0 always means no
                        // area and real areas start at index 1.
                        City_AreaList.add("");
                        for (int d = 0; d < options1Items.get(i).getCityList().get(c).getCityList().size(); d++) {//该城市对应地区所有数据
                            City_AreaList.add(options1Items.get(i).getCityList().get(c).getCityList().get(d).getAreaName());
                        }
                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
                // Adding in province order keeps options2Items and options3Items aligned with the
                // indices of options1Items.
                options2Items.add(CityList);//选项2添加数据
                options3Items.add(Province_AreaList);//选项3添加数据
            }
        }
    }

    public void setEditSearchViewItemClickListener(OnEditSearchViewItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnSearchEditorActionListener(OnSearchEditorActionListener listener) {
        this.editorActionListener = listener;
        // Replaces any editor-action listener already on the field; the registered listener's
        // result is ignored and false is returned, so the EditText still runs its default handling
        // for the action.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (editorActionListener != null) {
                    editorActionListener.onEditorAction(textView, actionId, keyEvent);
                }
                return false;
            }
        });
    }

    public void setEditSearchTextListener(final EditSearchListener listener) {
        this.textListener = listener;
        // Each call adds another TextWatcher, and earlier ones keep firing alongside it.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
                previousText = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // previousText is the sequence captured in beforeTextChanged; its length decides
                // both the clear button and the flag passed to onTextChanged.
                if (previousText.length() > 0) {
                    cancelButton.setVisibility(VISIBLE);
                    listener.onTextChanged(true);
                } else {
                    listener.onTextChanged(false);
                    cancelButton.setVisibility(INVISIBLE);
                }
                // Listeners get the trimmed text, e.g. "  abc " arrives as "abc".
                listener.afterTextChanged(searchEditText.getText().toString().trim());
            }
        });

        // Replaces any earlier focus listener; losing focus hides the clear button, and gaining
        // focus shows it only when the field holds text.
        searchEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    cancelButton.setVisibility(INVISIBLE);
                } else {
                    if(searchEditText.length()>0){
                        cancelButton.setVisibility(VISIBLE);
                    }else{
                        cancelButton.setVisibility(INVISIBLE);
                    }
                }
            }
        });
    }

    public interface EditSearchListener {
        void onTextChanged(boolean isChanged);

        void afterTextChanged(String text);
    }

    public interface OnSearchEditorActionListener {
        boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent);
    }
}
