// Stand-in for yinglan ScrollLayout: a panel that slides up and down over the views behind it (open, closed, exit).
package com.yinglan.scrolllayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.yinglan.scrolllayout.content.ContentListView;

/**
 * The content's top sits minOffset below the layout's top when OPENED, maxOffset below it when
 * CLOSED, and exitOffset above the layout's bottom at EXIT. Dragging moves it between these;
 * letting go settles it at the nearest. Touches above the content reach the views behind.
 */
public class ScrollLayout extends FrameLayout {

    public enum Status {
        OPENED, CLOSED, EXIT
    }

    public interface OnScrollChangedListener {
        /** 0 when opened, 1 when closed. */
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        void onChildScroll(int top);
    }

    private ValueAnimator animator;
    private final int touchSlop;
    private int minOffset;
    private int maxOffset;
    private int exitOffset;
    private boolean isSupportExit;
    private boolean allowHorizontalScroll;
    private Status status = Status.CLOSED;
    private OnScrollChangedListener listener;
    private ContentListView contentListView;

    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean settling;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    /**
     * Offsets stay zero and flags stay false until the setters are called, because this stub only
     * passes attrs on to FrameLayout, whereas the library's ScrollLayout reads its minOffset,
     * maxOffset, exitOffset, isSupportExit and allowHorizontalScroll values from these XML
     * attributes.
     */
    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (getBackground() == null) {
            // the shade over the views behind; callers fade it through getBackground()
            setBackground(new ColorDrawable(0x88000000));
        }
    }

    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    public void setExitOffset(int exitOffset) {
        this.exitOffset = exitOffset;
    }

    public void setIsSupportExit(boolean isSupportExit) {
        this.isSupportExit = isSupportExit;
    }

    /** Whether mostly horizontal drags are left to the children. */
    public void setAllowHorizontalScroll(boolean allowHorizontalScroll) {
        this.allowHorizontalScroll = allowHorizontalScroll;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public void setToOpen() {
        settle(Status.OPENED);
    }

    /** Called by a ContentListView inside, so that a drag down scrolls the list first. */
    public void setAssociatedListView(ContentListView listView) {
        this.contentListView = listView;
    }

    private int offsetOf(Status s) {
        switch (s) {
            case OPENED:
                return minOffset;
            case EXIT:
                return getHeight() - exitOffset;
            default:
                return maxOffset;
        }
    }

    private int currentOffset() {
        return -getScrollY();
    }

    private void settle(Status target) {
        status = target;
        if (animator != null) {
            animator.cancel();
        }
        settling = true;
        animator = ValueAnimator.ofInt(getScrollY(), -offsetOf(target));
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                settling = false;
                if (listener != null) {
                    listener.onScrollFinished(status);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null && maxOffset != minOffset) {
            float progress = (currentOffset() - minOffset) / (float) (maxOffset - minOffset);
            listener.onScrollProgressChanged(Math.max(0f, Math.min(1f, progress)));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!settling && !dragging) {
            scrollTo(0, -offsetOf(status));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > Math.abs(dy)) {
                    return !allowHorizontalScroll && Math.abs(dx) > touchSlop;
                }
                if (Math.abs(dy) > touchSlop) {
                    boolean listTakesIt = status == Status.OPENED && dy > 0
                            && contentListView != null && contentListView.canScrollVertically(-1);
                    if (!listTakesIt) {
                        dragging = true;
                        lastY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (ev.getY() < currentOffset()) {
                    return false;
                }
                lastY = ev.getY();
                if (animator != null) {
                    animator.cancel();
                    settling = false;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                int lowest = isSupportExit ? offsetOf(Status.EXIT) : maxOffset;
                int offset = (int) (currentOffset() + ev.getY() - lastY);
                offset = Math.max(minOffset, Math.min(lowest, offset));
                lastY = ev.getY();
                scrollTo(0, -offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                Status nearest = Status.OPENED;
                for (Status s : Status.values()) {
                    if (s == Status.EXIT && !isSupportExit) {
                        continue;
                    }
                    if (Math.abs(offsetOf(s) - currentOffset()) < Math.abs(offsetOf(nearest) - currentOffset())) {
                        nearest = s;
                    }
                }
                settle(nearest);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
