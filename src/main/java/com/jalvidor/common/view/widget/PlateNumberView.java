/*
 * On-screen keyboard for typing a plate number into an EditText that is bound later by
 * setEditText. A grid backed by one adapter shows either the province array or the plate_number
 * array, and tapping a cell appends its text and moves the cursor to the end. A text watcher
 * switches to the plate_number set once the field holds exactly one Chinese character, and it
 * relabels the select button when the length reaches 7. Delete drops the last character and
 * returns to provinces when the field is empty. The select button finishes the bound activity,
 * returning the text under PLATE_NUMBER only when it is exactly 7 characters long.
 */
package com.jalvidor.common.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvidor.common.R;
import com.jalvidor.common.view.adapter.PlateNumberAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlateNumberView extends LinearLayout implements View.OnClickListener {

    /**
     * Extra key under which the finished plate text is put into the result intent.
     */
    public static final String PLATE_NUMBER = "plate_number";

    private TextView selectButton, deleteButton;
    private GridView gridView;
    private PlateNumberAdapter adapter;
    private EditText editText;
    private int selectionStart;
    private int selectionEnd;
    /**
     * Last text seen by the watcher; delete reads it to see whether the field has just become
     * empty.
     */
    private Editable editable;
    private Activity activity;

    /**
     * Read by changeKeyboard: true loads plate_number, false loads province, and each call flips
     * it.
     */
    private boolean chineseKeyboard = false;
    /**
     * matches() needs the whole string to fit, so this holds only for text that is a single
     * character in the range U+4E00 to U+9FA5.
     */
    private String chinesePattern = "[\\u4e00-\\u9fa5]";

    public PlateNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PlateNumberView(Context context) {
        this(context, null);
    }

    public PlateNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        View keyBoardView = LayoutInflater.from(context).inflate(R.layout.view_platenumber, null, false);
        addView(keyBoardView, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        selectButton = (TextView) keyBoardView.findViewById(R.id.tv_select);
        deleteButton = (TextView) keyBoardView.findViewById(R.id.tv_del);

        gridView = (GridView) keyBoardView.findViewById(R.id.gridView);
        adapter = new PlateNumberAdapter(context);
        gridView.setAdapter(adapter);

        // The grid starts on the province set; setEditText must run before any key is tapped,
        // since the grid and both buttons write to the bound field.
        loadProvinces();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Appends by replacing the whole text, which resets the cursor, hence the move to
                // the end; this also fires the watcher.
                editText.setText(editText.getText().toString() + adapter.getItem(position));
                moveCursorToEnd();
            }
        });

        selectButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

    }

    /**
     * 绑定编辑框
     *
     * @param editText
     */
    public void setEditText(Activity activity, final EditText editText) {
        // The activity is kept so the select button can set its result and finish it.
        this.activity = activity;
        this.editText = editText;
        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editable = s;
                String text = editText.getText().toString();
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // e.g. typing one province character into an empty field gives a one-character
                // match, so the flag is forced true and changeKeyboard loads plate_number and
                // flips it to false; a second character no longer matches, so the set stays.
                if (text.matches(chinesePattern)) {
                    chineseKeyboard = true;
                    changeKeyboard();
                }

                // 7 is the full plate length, the same length onClick requires before returning a
                // result.
                if (s.length() == 7){
                    selectButton.setText("完成");
                } else {
                    selectButton.setText("取消");
                }
            }
        });
    }

    private void loadProvinces() {
        // Copies the resource array into a fresh list for the adapter; loadPlateNumbers does the
        // same for the other set.
        String[] provinces = getResources().getStringArray(R.array.province);
        if (provinces != null) {
            List<String> provinceList = new ArrayList<>();
            for (int i = 0; i < provinces.length; i++) {
                provinceList.add(provinces[i]);
            }
            adapter.setDatas(provinceList);
        }
    }

    private void loadPlateNumbers() {
        String[] plateNumbers = getResources().getStringArray(R.array.plate_number);
        if (plateNumbers != null) {
            List<String> plateNumbersList = new ArrayList<>();
            for (int i = 0; i < plateNumbers.length; i++) {
                plateNumbersList.add(plateNumbers[i]);
            }
            adapter.setDatas(plateNumbersList);
        }
    }

    public void changeKeyboard() {
        if (chineseKeyboard) {
            loadPlateNumbers();
        } else {
            loadProvinces();
        }
        chineseKeyboard = !chineseKeyboard;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_del) {
            String text = editText.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                int len = text.length();
                // setText runs the watcher before returning, so editable already holds the
                // shortened text for the check below; e.g. deleting from a one-character field
                // leaves length 0 and reloads provinces.
                text = text.substring(0, len - 1);
                editText.setText(text);
            }
            if (editable != null && editable.length() == 0) {
                loadProvinces();
            }
            moveCursorToEnd();
        } else if (viewId == R.id.tv_select) {
            // Any length other than 7, including empty, closes the activity without setting a
            // result.
            if (TextUtils.isEmpty(editText.getText().toString())||editText.getText().length()!=7) {
                activity.finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra(PLATE_NUMBER, editText.getText().toString());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    private void moveCursorToEnd() {
        Editable editable = editText.getText();
        // Places the cursor after the last character so the next key appends at the end.
        Selection.setSelection(editable, editable.length());
    }
}
