/*
 * Builds a row of side-by-side scrolling wheel columns, one per key of a map of string lists, and
 * tracks which item each column has centred. setData sorts the keys by first character and builds
 * one WheelView per key on a worker thread. It then passes the lists to a Handler, which attaches
 * and fills the wheels, applies the stored start selections and notifies the listeners. Each
 * WheelView pads its list with blank rows so the first and last items can reach the centre, snaps
 * to the nearest row once scrolling stops, and reports the padded index and text. Results build up
 * in a map from key to a small entry map, which is handed to listeners.
 */
package com.jalvidor.common.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvidor.common.R;
import com.jalvidor.common.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 滚轮视图
 */
public class WheelViews extends LinearLayout {
    /**
     * Keys used inside each entry map of returnData.
     */
    public static String SELECTEDINDEX = "selectedIndex";
    public static String ITEM = "item";
    /**
     * Count of blank rows padded above and below each column's items, which is also the number of
     * rows visible on each side of the centre row.
     */
    private int offset = 2; // 偏移量
    /**
     * Start positions per column in column order, read by the handler; each is an unpadded row
     * index.
     */
    Integer[] selections;
    Map<String, List<String>> dataMap;
    OnInitDataSuccessListener initDataListener;
    private String[] fieldNames;
    private Integer[] fieldIndexes;
    /**
     * Keyed by data-map key; each entry holds ITEM (current text) and, once that column reports a
     * selection, SELECTEDINDEX.
     */
    private Map<String, Map<String, Object>> returnData;
    private Calendar calendar;
    /**
     * Padded index last reported by any column, shared by all columns.
     */
    private int selectedIndex;
    private String text;
    /**
     * These three are colour resource ids, not ARGB values, because WheelView resolves them
     * through getResources().getColor.
     */
    private int selectColor;
    private int unSelectColor;
    private int selectBgColor;

    public WheelViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelViews(Context context) {
        super(context);
        init();
    }

    public void insertField(Integer... fieldIndexes) {
        this.fieldIndexes = fieldIndexes;
    }

    public void setFieldName(String... fieldNames) {
        this.fieldNames = fieldNames;
    }

    /**
     * Position i goes to the i-th wheel in sorted-key order, as an unpadded index; passing more
     * positions than there are wheels makes the list lookup throw.
     */
    public void setCurrentWheelView(Integer... integers) {
        for (int i = 0; i < integers.length; i++) {
            getWheelViewList().get(i).setSeletion(integers[i]);
        }
    }

    public void setOnDataChangeListener(OnDataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }
    public void setOnInitDataSuccessListener(OnInitDataSuccessListener listener){
        this.initDataListener = listener;
    }

    /**
     * Must be set before setData's message reaches the handler, because the handler loops over
     * this array.
     */
    public void setSelection(Integer... selections) {
        this.selections = selections;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }
    public void setUnSelectColor(int unSelectColor) {
        this.unSelectColor = unSelectColor;
    }
    public void setSelectBgColor(int selectBgColor) {
        this.selectBgColor = selectBgColor;
    }

    /**
     * Created without an explicit Looper, so it runs on the thread that constructs this view; it
     * receives the TabLists built on setData's worker thread, and all view attachment happens
     * here.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TabLists tabLists = (TabLists) msg.obj;
            // Replaces any columns that were shown before.
            removeAllViews();
            for (int i = 0; i < wheelViews.size(); i++) {
                // The wheel is added before setItems because createItemView reads the wheel's
                // LinearLayout.LayoutParams to size it, and those only exist once it has a parent.
                addView(wheelViews.get(i), i);
                wheelViews.get(i).setItems(tabLists.listsByTab.get(i));
                LayoutParams layoutParams = (LayoutParams) wheelViews.get(i).getLayoutParams();
                // Equal weights split the row width evenly among the columns.
                layoutParams.weight=1;
                wheelViews.get(i).setLayoutParams(layoutParams);
            }
            // Each setSeletion posts its scroll, so these take effect after this message has been
            // handled.
            for (int i =0;i<selections.length;i++) {
                getWheelViewList().get(i).setSeletion(selections[i]);
            }
            if (dataChangeListener != null) {
                // This first notification carries an empty key and passes the seeded first-item
                // entries to the listener.
                dataChangeListener.onDataChange(returnData, "", selectedIndex);
            }
            if(initDataListener != null){
                initDataListener.initDataSuc();
            }
        }
    };
    /**
     * Null data leaves the current columns in place. wheelViews is cleared on the calling thread,
     * then refilled by the worker in sorted-key order.
     */
    public void setData(final Map<String, List<String>> data) {
        this.dataMap = data;
        if (data != null) {
            wheelViews.clear();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Set<String> keys = data.keySet();
                    tabTitles = toList(keys);
                    // Keys are ordered by their first character only, which sets the left-to-right
                    // column order.
                    Collections.sort(tabTitles,new TitleComparator());
                    TabLists tabLists = new TabLists();
                    for (int i = 0; i < tabTitles.size(); i++) {

                        String key_keyset = (String) tabTitles.get(i);
                        Log.d("zheng", "-->key_keyset: " + key_keyset);
                        final Map<String, Object> entry = new HashMap<>();
                        final String key = "" + key_keyset;
                        WheelView wheelView = new WheelView(getContext());
                        wheelView.setmPadding(5);
                        wheelView.setmTextSize(DensityUtil.dip2px(getContext(), 7));
                        wheelView.setOffset(offset);
                        wheelView.setSelectColor(selectColor);
                        wheelView.setUnSelectColor(unSelectColor);
                        wheelView.setSelectBgColor(selectBgColor);
                        List<String> list = data.get(key_keyset);
                        tabLists.listsByTab.add(list);
                        // Seeds each entry with the first real item, so every list needs at least
                        // one element.
                        entry.put(ITEM, list.get(0));
                        Log.d("zheng", "*********" + list.get(0));
                        returnData.put(key, entry);

                        // The listener captures this column's own entry and key, so each selection
                        // overwrites the same map object under the same key.
                        wheelView.setOnWheelViewListener(new WheelSelectListener() {
                            @Override
                            public void onSelected(int selectedIndex, String item) {
                                // The reported index includes the padding: with offset 2, the
                                // first real item arrives as 2.
                                WheelViews.this.selectedIndex = selectedIndex;
                                entry.put(SELECTEDINDEX, selectedIndex);
                                entry.put(ITEM, item);
                                returnData.put(key, entry);
                                if (dataChangeListener != null) {
                                    dataChangeListener.onDataChange(returnData, key, selectedIndex);
                                }

                                Log.d("zheng", SELECTEDINDEX + "=" + selectedIndex + " " + ITEM + "=" + item + " key=" + key);
                            }
                        });
                        wheelViews.add(wheelView);
                    }
                    // Hands the lists to the handler thread; listsByTab is filled in the same
                    // order as wheelViews, so index i matches on both sides.
                    Message message = Message.obtain();
                    message.obj = tabLists;
                    handler.sendMessage(message);
                }
            }).start();

        }
    }

    /**
     * Columns in sorted-key order; setSelection and setCurrentWheelView positions map onto this
     * order.
     */
    private List<WheelView> wheelViews = new ArrayList<>();

    private OnDataChangeListener dataChangeListener;
    List tabTitles;

    public List<WheelView> getWheelViewList() {
        return wheelViews;
    }
    /**
     * 将set集合转为List列表
     */
    private List<String> toList(Set<String> s) {
        List<String> list = new ArrayList<>();
        for (String s2 : s) {
            list.add(s2);
        }
        return list;
    }

    public void init() {
        returnData = new HashMap<>();

    }

    /**
     * Returns the live map that the selection listeners keep updating.
     */
    public Map<String, Map<String, Object>> getReturndata() {
        return returnData;
    }

    /**
     * Zero is ignored and the previous value kept; only wheels built by a later setData use the
     * new value.
     */
    public void setOffset(int offset) {
        if (offset != 0) {
            this.offset = offset;
        }
    }
    /**
     * 滚轮数据变动监听器
     */
    public interface OnDataChangeListener {
        void onDataChange(Map<String, Map<String, Object>> returnData, String key, int selectedIndex);
    }
    public interface OnInitDataSuccessListener{
        void initDataSuc();
    }
    /**
     * Holds one item list per column, indexed like tabTitles and wheelViews.
     */
    class TabLists {
        List<List<String>> listsByTab;

        public TabLists() {
            listsByTab = new ArrayList<>();
        }
    }

    class TitleComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            // Compares only the first character of each key, so keys must be non-empty.
            String a1 = (String) o1;
            String a2 = (String) o2;
            if(a1.charAt(0)>a2.charAt(0))
                return 1;
            else
                return -1;
        }
    }

    /**
     * 滚轮选择监听器
     */
    private interface WheelSelectListener {
        void onSelected(int selectedIndex, String item);
    }


    /**
     * A vertical ScrollView with one text row per padded item. The centre slot sits offset rows
     * down and is marked by two lines drawn as the background. When scrolling stops, the view
     * snaps to a row and reports it.
     */
    public class WheelView extends ScrollView {
        public static final int OFF_SET_DEFAULT = 1; // 偏移量（需要在最前面和最后面补全）
        public final String TAG = WheelView.class.getSimpleName();
        private Context context;
        private LinearLayout container;
        private WheelSelectListener selectListener;
        /**
         * Colour resource ids resolved with getResources().getColor, so setters must pass ids too.
         */
        private int selectTextColor = R.color.C2, unSelectTextColor = R.color.C4,selectBgColor = R.color.C7,lineColor = R.color.C8;
        int offset = OFF_SET_DEFAULT; // 偏移量（需要在最前面和最后面补全）
        /**
         * Padded index of the centred row.
         */
        int selectedPosition = OFF_SET_DEFAULT;//初始时的选项
        int[] lineYs;
        Paint linePaint;
        int displayWidth;
        /**
         * Milliseconds between scroll-position polls in scrollerTask.
         */
        int scrollDelay = 50;
        List<String> items;
        /**
         * Pixel height of one row, measured from the first row created; every scroll-to-row
         * calculation divides or multiplies by it.
         */
        public int itemHeight = 0;
        int textSize = DensityUtil.dip2px(getContext(), 15);
        int lastScrollY;
        Runnable scrollerTask;
        int visibleCount;
        float padding = 15;

        public WheelView(Context context) {
            super(context);
            init(context);
        }

        public WheelView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        public void setUnSelectColor(int unSelectColor) {
            this.unSelectTextColor = unSelectColor;
        }

        public void setSelectColor(int selectColor) {
            this.selectTextColor = selectColor;
        }

        public void setSelectBgColor(int selectColor) {
            this.selectBgColor = selectColor;
        }

        /**
         * Example: list [a, b, c] with offset 2 becomes ["", "", a, b, c, "", ""], so a and c can
         * reach the centre slot offset rows below the top.
         */
        public void setItems(List<String> list) {
            if (items == null)
                items = new ArrayList<>();

            items.clear();
            items.addAll(list);
            // 前面和后面补全
            for (int i = 0; i < offset; i++) {
                items.add(0, "");
                items.add("");
            }
            addItemViews();
        }

        public List<String> getItems() {
            return items;
        }

        /**
         * Must be set before setItems, because both the padding count and visibleCount depend on
         * it.
         */
        public void setOffset(int offset) {
            this.offset = offset;
        }

        private void init(Context context) {
            setOverScrollMode(OVER_SCROLL_NEVER);
            this.context = context;

            setVerticalScrollBarEnabled(false);

            container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);
            addView(container);

            // Polls the scroll position: if it has not changed since the last poll, scrolling has
            // stopped and the wheel snaps; otherwise the task records the new position and polls
            // again after scrollDelay.
            scrollerTask = new Runnable() {

                public void run() {

                    int newY = getScrollY();
                    if (lastScrollY - newY == 0) {//滑动停止了
                        // Example with itemHeight 40 and offset 2: stopped at 150 gives divided 3
                        // and remainder 30, which is over 20, so it scrolls to 160 and selects
                        // index 6; stopped at 130 gives remainder 10, so it scrolls back to 120
                        // and selects 5.
                        final int remainder = lastScrollY % itemHeight;
                        final int divided = lastScrollY / itemHeight;
                        if (remainder == 0) {
                            selectedPosition = divided + offset;
                            notifySelected();
                        } else {
                            if (remainder > itemHeight / 2) {
                                // The snap is posted to run after this message, and the
                                // notification fires straight away with the target index, before
                                // the smooth scroll ends.
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        smoothScrollTo(0, lastScrollY - remainder + itemHeight);
                                        selectedPosition = divided + offset + 1;
                                        notifySelected();
                                    }
                                });
                            } else {
                                post(new Runnable() {

                                    @Override
                                    public void run() {
                                        smoothScrollTo(0, lastScrollY - remainder);
                                        selectedPosition = divided + offset;
                                        notifySelected();
                                    }
                                });
                            }
                        }
                    } else {
                        lastScrollY = getScrollY();
                        postDelayed(scrollerTask, scrollDelay);
                    }
                }
            };
        }

        /**
         * Records the current position so the first poll has a baseline to compare against.
         */
        public void startScrollerTask() {

            lastScrollY = this.getScrollY();
            postDelayed(scrollerTask, scrollDelay);
        }

        private void addItemViews() {
            // Set before createItemView runs, because that method sizes the wheel from
            // visibleCount.
            visibleCount = offset * 2 + 1;

            for (String item : items) {
                container.addView(createItemView(item));
            }
            // At scroll 0 this highlights row offset, the first real item.
            updateColors(0);
        }

        public void setmPadding(float mPadding) {
            this.padding = mPadding;
        }

        public void setmTextSize(int mTextSize) {
            this.textSize = mTextSize;
        }

        private View createItemView(String item) {
            View itemView = View.inflate(context, R.layout.item_wheel, null);
            TextView itemText = (TextView) itemView.findViewById(R.id.tv_dateTime);
            itemText.setSingleLine(true);
            itemText.setText(item);
            itemText.setGravity(Gravity.CENTER);
            int padding = dipToPx(this.padding);
            itemText.setPadding(padding, padding, padding, padding);

            // Only the first row is measured, and all rows are assumed to share its height. The
            // container and the wheel become itemHeight*visibleCount tall, e.g. 40*5=200 for
            // offset 2, and the wheel keeps its current width.
            if (0 == itemHeight) {
                itemHeight = measureHeight(itemText);
                container.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight * visibleCount));
                LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams) this.getLayoutParams();
                this.setLayoutParams(new LinearLayout.LayoutParams(pa.width, itemHeight * visibleCount));
            }
            return itemView;
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);

            updateColors(t);
        }

        /**
         * Example with itemHeight 40 and offset 2: t=90 gives extra 2 and remainder 10, so row 4
         * is highlighted; t=110 gives remainder 30, which is past half, so row 5. The rounding
         * matches scrollerTask's snap, so the highlighted row is the one that will be chosen.
         */
        private void updateColors(int t) {
            int extra = t / itemHeight;
            int remainder = t % itemHeight;
            int drawPosi = offset + extra;
            if (0 == remainder) {//滚轮静止的时候
                drawPosi = extra + offset;
            } else {
                if (remainder > itemHeight / 2) {
                    drawPosi = offset + 1 + extra;
                } else {
                }
            }

            int children = container.getChildCount();
            for (int i = 0; i < children; i++) {
                View itemView = container.getChildAt(i);
                TextView item = (TextView) itemView.findViewById(R.id.tv_dateTime);
                // Stops at the first child without the text view.
                if (null == item)
                    break;

                if (drawPosi == i) {
                    item.setTextColor(getResources().getColor(selectTextColor));
                } else {
                    item.setTextColor(getResources().getColor(unSelectTextColor));
                }
            }
        }

        /**
         * Cached on the first call; lines at itemHeight*offset and itemHeight*(offset+1), e.g. 80
         * and 120 for 40 and 2, bracket the centre row.
         */
        private int[] getLineYs() {
            if (lineYs == null) {
                lineYs = new int[2];
                lineYs[0] = itemHeight * offset;
                lineYs[1] = itemHeight * (offset + 1);
            }

            return lineYs;
        }

        /**
         * Ignores the argument and installs a drawable that draws the two centre lines across
         * displayWidth in the selectBgColor colour. Falling back to the display width requires the
         * context to be an Activity. The paint is built once, so the colour in effect at the first
         * call is kept.
         */
        @Override
        public void setBackgroundDrawable(Drawable background) {
            if (displayWidth == 0) {
                displayWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
            }
            if (null == linePaint) {
                linePaint = new Paint();
                linePaint.setColor(getResources().getColor(selectBgColor));
                linePaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_1dp));
            }
            super.setBackgroundDrawable(new Drawable() {
                @Override
                public void draw(Canvas canvas) {

                    canvas.drawLine(0, getLineYs()[0], displayWidth, getLineYs()[0], linePaint);
                    canvas.drawLine(0, getLineYs()[1], displayWidth, getLineYs()[1], linePaint);
                }

                @Override
                public void setAlpha(int arg0) {
                }

                @Override
                public void setColorFilter(ColorFilter cf) {

                }

                @Override
                public int getOpacity() {
                    return 0;
                }
            });

        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Makes the lines span the wheel's own width, and re-installs the background so the
            // new width is used.
            this.displayWidth = w;
            setBackgroundDrawable(null);
        }

        private void notifySelected() {
            if (null != selectListener)
                selectListener.onSelected(selectedPosition, items.get(selectedPosition));
        }

        /**
         * position is unpadded: 3 with itemHeight 40 scrolls to 120, which centres
         * items[3+offset]. The scroll is posted so it runs after pending work, then the scroller
         * task snaps and notifies once movement stops.
         */
        public void setSeletion(final int position) {

            selectedPosition = offset + position;
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(0, position * itemHeight);
                    startScrollerTask();
                }
            });


        }

        @Override
        public void fling(int velocityY) {
            // Passing a third of the velocity gives shorter flings.
            super.fling(velocityY / 3);
        }

        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                    // After the finger lifts, waits for any drag or fling to stop before snapping.
                    startScrollerTask();
                    break;
            }
            return super.onTouchEvent(ev);
        }

        public void setOnWheelViewListener(WheelSelectListener onWheelViewListener) {
            this.selectListener = onWheelViewListener;
        }

        private int dipToPx(float dpValue) {
            float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 1.5 gives
            // 7.5+0.5, truncated to 8.
            return (int) (dpValue * scale + 0.5f);
        }

        private int measureHeight(View view) {

            // An unspecified width lets the single-line text take its natural width, and the large
            // at-most bound lets the height be measured at its natural size.
            view.measure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST)
            );

            return view.getMeasuredHeight();
        }
    }
}
