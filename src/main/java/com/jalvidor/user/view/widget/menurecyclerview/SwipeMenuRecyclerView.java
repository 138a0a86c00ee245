/*
 * Each row is a SwipeMenuLayout frame with the content view on top; two LinearLayout bars are
 * built behind it on the row's first touch. onInterceptTouchEvent decides between a tap that
 * closes an open row and a sideways drag that takes the gesture from the list. onTouchEvent then
 * slides the content by translationX, between minus the right bar's width and plus the left bar's
 * width, and on release snaps the row open or shut. The creator is read when a row builds its
 * menus, and the click listener is read on each tap. Dragging rows up and down uses an
 * ItemTouchHelper that is made on the first startDrag.
 */
package com.jalvidor.user.view.widget.menurecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView whose rows (made by a {@link SwipeMenuAdapter}) slide sideways to uncover the
 * menus that the {@link SwipeMenuCreator} gives them: swiping left opens the right menu, right the
 * left one. A tap on a menu button goes to the {@link OnSwipeMenuItemClickListener} with direction
 * -1 for the right menu and 1 for the left. Rows can also be dragged up and down
 * ({@link #startDrag}), which reorders the adapter's items.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    public static final int RIGHT_DIRECTION = -1;
    public static final int LEFT_DIRECTION = 1;

    private SwipeMenuCreator swipeMenuCreator;
    private OnSwipeMenuItemClickListener swipeMenuItemClickListener;
    /**
     * Null until the first startDrag, which creates it and attaches it to this list once.
     */
    private ItemTouchHelper itemTouchHelper;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.swipeMenuCreator = swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener swipeMenuItemClickListener) {
        this.swipeMenuItemClickListener = swipeMenuItemClickListener;
    }

    /** Starts dragging the row up or down; dropping it moves its item in the adapter's list. */
    public void startDrag(ViewHolder viewHolder) {
        if (itemTouchHelper == null) {
            itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                @Override
                public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
                    // Rows move only vertically, and the swipe flags are 0 because sideways
                    // movement belongs to the menus.
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, ViewHolder from, ViewHolder to) {
                    // Only the list of a SwipeMenuAdapter is reordered; with any other adapter the
                    // move is refused.
                    if (!(getAdapter() instanceof SwipeMenuAdapter)) {
                        return false;
                    }
                    SwipeMenuAdapter<?, ?> adapter = (SwipeMenuAdapter<?, ?>) getAdapter();
                    int fromPosition = from.getAdapterPosition();
                    int toPosition = to.getAdapterPosition();
                    List<?> datas = adapter.getDatas();
                    // A position of -1 means the holder is no longer bound. That, or any position
                    // past the end of the list, refuses the move.
                    if (fromPosition < 0 || toPosition < 0 || fromPosition >= datas.size() || toPosition >= datas.size()) {
                        return false;
                    }
                    // Each call swaps two entries. For example, dragging A over B and then over C
                    // in the list A B C gives B A C, then B C A.
                    Collections.swap(datas, fromPosition, toPosition);
                    adapter.notifyItemMoved(fromPosition, toPosition);
                    return true;
                }

                @Override
                public void onSwiped(ViewHolder viewHolder, int direction) {
                }

                @Override
                public boolean isLongPressDragEnabled() {
                    return false;
                }
            });
            itemTouchHelper.attachToRecyclerView(this);
        }
        itemTouchHelper.startDrag(viewHolder);
    }

    /** Closes the menu of the row at this adapter position, if that row is on screen. */
    void closeMenu(int adapterPosition) {
        // Null for a row that is not laid out, and then nothing happens.
        ViewHolder holder = findViewHolderForAdapterPosition(adapterPosition);
        if (holder != null && holder.itemView instanceof SwipeMenuLayout) {
            ((SwipeMenuLayout) holder.itemView).close(true);
        }
    }

    /**
     * A row: the content over its two menus, which it uncovers by sliding. The menus are made from
     * the list's creator on the first touch.
     */
    static class SwipeMenuLayout extends FrameLayout implements Closeable {
        /**
         * Time in milliseconds for the snap-open and close slides.
         */
        private static final int DURATION = 200;

        private final SwipeMenuRecyclerView recyclerView;
        private final View content;
        private final int viewType;
        /**
         * How far, in pixels, a finger must move before the move counts as a drag.
         */
        private final int touchSlop;
        private LinearLayout leftMenu;
        private LinearLayout rightMenu;
        /**
         * downTranslation is the content offset at the moment the finger went down, so a drag on
         * an open row continues from where it is.
         */
        private float downX, downY, downTranslation;
        private boolean dragging;
        /**
         * Set when a down only closes an open row; the rest of that gesture is then swallowed by
         * onTouchEvent.
         */
        private boolean closingTap;

        SwipeMenuLayout(SwipeMenuRecyclerView recyclerView, View content, int viewType) {
            super(recyclerView.getContext());
            this.recyclerView = recyclerView;
            this.content = content;
            this.viewType = viewType;
            touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            // The row takes the content's declared height, or wraps when the content has no layout
            // params.
            int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // The content is added first. The bars are later inserted at index 0 and end up below
            // it.
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }

        private void buildMenus() {
            // Built at most once. With no creator, nothing is built, leftMenu stays null and the
            // row never slides.
            if (leftMenu != null || recyclerView.swipeMenuCreator == null) {
                return;
            }
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            // The creator gets the row's view type, so different row types can have different
            // buttons.
            recyclerView.swipeMenuCreator.onCreateMenu(left, right, viewType);
            leftMenu = menuView(left, LEFT_DIRECTION, Gravity.LEFT);
            rightMenu = menuView(right, RIGHT_DIRECTION, Gravity.RIGHT);
            // Behind the content, shown only while it is slid away.
            addView(leftMenu, 0);
            // Index 0 again puts the right bar under the left one, and the content stays last, on
            // top.
            addView(rightMenu, 0);
        }

        private LinearLayout menuView(SwipeMenu menu, final int direction, int gravity) {
            LinearLayout bar = new LinearLayout(getContext());
            bar.setOrientation(LinearLayout.HORIZONTAL);
            // Hidden until slideTo or animateTo uncovers this side.
            bar.setVisibility(INVISIBLE);
            // The gravity pins the bar to its side of the frame, and its width is the sum of its
            // buttons.
            bar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, gravity));
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getText());
                button.setTextColor(item.getTextColor());
                // 0 means no background was given.
                if (item.getBackground() != 0) {
                    button.setBackgroundResource(item.getBackground());
                }
                // The button's index within its own menu, as handed to the listener; for example,
                // the second button added gives 1.
                final int menuPosition = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnSwipeMenuItemClickListener listener = recyclerView.swipeMenuItemClickListener;
                        if (listener != null) {
                            // The row's position is looked up at tap time, so it follows inserts
                            // and moves. It is -1 when the row is no longer bound.
                            listener.onItemClick(SwipeMenuLayout.this,
                                    recyclerView.getChildAdapterPosition(SwipeMenuLayout.this), menuPosition, direction);
                        }
                    }
                });
                bar.addView(button, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
            }
            return bar;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The first touch builds the menus, so the bars exist before any move is
                    // measured.
                    buildMenus();
                    downX = ev.getX();
                    downY = ev.getY();
                    downTranslation = content.getTranslationX();
                    dragging = false;
                    closingTap = false;
                    // A touch on the slid-away content only closes the menu.
                    if (downTranslation != 0 && isOnContent(ev.getX())) {
                        // isOnContent tests the down point against the slid content, so a tap on
                        // an uncovered menu button still reaches that button.
                        close(true);
                        closingTap = true;
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (isHorizontalDrag(ev)) {
                        dragging = true;
                        // Once the move is past the slop and mostly sideways, the row takes the
                        // gesture and stops the list from scrolling with it.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        private boolean isHorizontalDrag(MotionEvent ev) {
            float dx = ev.getX() - downX;
            // Needs built menus. For example, with a slop of 16, a move of 20 across and 5 down is
            // a drag, but 20 across and 25 down is not.
            return leftMenu != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
        }

        private boolean isOnContent(float x) {
            float t = content.getTranslationX();
            // The content's bounds after its slide; for example, content 1000 wide slid to -240
            // covers x from -240 to 760.
            return x >= t && x <= t + content.getWidth();
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Without menus the row behaves like a plain frame.
            if (leftMenu == null) {
                return super.onTouchEvent(ev);
            }
            int action = ev.getActionMasked();
            // The closing tap's remaining events end here, so they neither click the row nor start
            // a slide.
            if (closingTap) {
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    closingTap = false;
                }
                return true;
            }
            // A drag can also begin here when no child took the down and the events come straight
            // to this frame.
            if (!dragging && action == MotionEvent.ACTION_MOVE && isHorizontalDrag(ev)) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                // The row's own press and click end here.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            // Before a drag begins, events get the frame's normal handling, and returning true
            // keeps the rest of the gesture coming here.
            if (!dragging) {
                super.onTouchEvent(ev);
                return true;
            }
            if (action == MotionEvent.ACTION_MOVE) {
                // The slide continues from the offset at the down; for example, a row open at -240
                // moved 100 to the right goes to -140.
                slideTo(downTranslation + ev.getX() - downX);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                float t = content.getTranslationX();
                // On release, a row uncovered past half a bar snaps fully open and anything less
                // closes. For example, with a right bar 240 wide, -130 opens and -100 closes.
                if (t < 0 && -t > rightMenu.getWidth() / 2f) {
                    animateTo(-rightMenu.getWidth());
                } else if (t > 0 && t > leftMenu.getWidth() / 2f) {
                    animateTo(leftMenu.getWidth());
                } else {
                    close(true);
                }
                // Reset so that the next gesture starts undecided.
                dragging = false;
            }
            return true;
        }

        private void slideTo(float translation) {
            // Clamped between the two bar widths. For example, with a left bar of 0 and a right
            // bar of 240, -300 becomes -240 and 50 becomes 0, so a side with no buttons never
            // opens.
            float t = Math.max(-rightMenu.getWidth(), Math.min(leftMenu.getWidth(), translation));
            content.setTranslationX(t);
            // Only the bar on the uncovered side is visible, and at 0 both are hidden.
            leftMenu.setVisibility(t > 0 ? VISIBLE : INVISIBLE);
            rightMenu.setVisibility(t < 0 ? VISIBLE : INVISIBLE);
        }

        private void animateTo(float translation) {
            // The target side's bar is shown before the slide starts, and the other bar is left as
            // it is.
            if (translation < 0) {
                rightMenu.setVisibility(VISIBLE);
            } else if (translation > 0) {
                leftMenu.setVisibility(VISIBLE);
            }
            content.animate().translationX(translation).setDuration(DURATION).start();
        }

        /** Slides the content back over the menus, at once or with a short slide. */
        void close(boolean smooth) {
            // Any running slide is cancelled first, so a close does not run alongside an open.
            content.animate().cancel();
            if (smooth && content.getTranslationX() != 0) {
                content.animate().translationX(0).setDuration(DURATION).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // When the slide back ends, this hides both bars.
                        slideTo(0);
                    }
                }).start();
            } else if (leftMenu != null) {
                // With no offset, or when not smooth, the bars are hidden at once.
                slideTo(0);
            } else {
                // Before the menus exist there are no bars to hide, only the offset to reset.
                content.setTranslationX(0);
            }
        }

        @Override
        public void smoothCloseMenu() {
            close(true);
        }

        @Override
        public void smoothCloseMenu(int adapterPosition) {
            // Closes a row by position through the list, which may be a different row from this
            // one.
            recyclerView.closeMenu(adapterPosition);
        }

        @Override
        public void smoothCloseLeftMenu() {
            // Acts only when the left menu is the open one; a positive offset means the content is
            // slid right.
            if (content.getTranslationX() > 0) {
                close(true);
            }
        }

        @Override
        public void smoothCloseRightMenu() {
            // Acts only when the right menu is the open one; a negative offset means the content
            // is slid left.
            if (content.getTranslationX() < 0) {
                close(true);
            }
        }
    }
}
