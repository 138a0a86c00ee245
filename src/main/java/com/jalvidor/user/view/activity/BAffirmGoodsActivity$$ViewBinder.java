/*
 * Connects the thirteen views of the unload-confirmation layout to the activity's fields. Clicks
 * on four of them are routed to the activity's onClick: the current-entry title, the confirm
 * button, the exception-type row and the remark row. Each click view is found once, stored in its
 * field and given a listener. unbind later clears every field but leaves those listeners on the
 * views.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.common.authority.AuthorityButton;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.MultiDirectionSlidingDrawer;
import com.jalvidor.user.R;

public class BAffirmGoodsActivity$$ViewBinder<T extends BAffirmGoodsActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused so that a click target can be both cast into its field and given
    // a listener without a second lookup.
    View view;
    view = finder.findRequiredView(source, R.id.tv_current, "field 'tvCurrent' and method 'onClick'");
    target.tvCurrent = finder.castView(view, R.id.tv_current, "field 'tvCurrent'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled on the main thread, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound here without a listener, such as this layout, the list and the drawer, are
    // driven only from the activity's code.
    target.rlCurrent = finder.castView((View) finder.findRequiredView(source, R.id.rl_current, "field 'rlCurrent'"), R.id.rl_current, "field 'rlCurrent'");
    target.itemGoodLv = finder.castView((View) finder.findRequiredView(source, R.id.itemGoodLv, "field 'itemGoodLv'"), R.id.itemGoodLv, "field 'itemGoodLv'");
    target.handle = finder.castView((View) finder.findRequiredView(source, R.id.handle, "field 'handle'"), R.id.handle, "field 'handle'");
    target.drawer = finder.castView((View) finder.findRequiredView(source, R.id.drawer, "field 'drawer'"), R.id.drawer, "field 'drawer'");
    // The confirm button's listener forwards to the same onClick, which then decides what to do by
    // view id.
    view = finder.findRequiredView(source, R.id.affirmUnloadBtn, "field 'affirmUnloadBtn' and method 'onClick'");
    target.affirmUnloadBtn = finder.castView(view, R.id.affirmUnloadBtn, "field 'affirmUnloadBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_shade = finder.castView((View) finder.findRequiredView(source, R.id.ll_shade, "field 'll_shade'"), R.id.ll_shade, "field 'll_shade'");
    target.goodDamageItem = finder.castView((View) finder.findRequiredView(source, R.id.goodDamageItem, "field 'goodDamageItem'"), R.id.goodDamageItem, "field 'goodDamageItem'");
    target.goodLittleItem = finder.castView((View) finder.findRequiredView(source, R.id.goodLittleItem, "field 'goodLittleItem'"), R.id.goodLittleItem, "field 'goodLittleItem'");
    target.penaltyItem = finder.castView((View) finder.findRequiredView(source, R.id.penaltyItem, "field 'penaltyItem'"), R.id.penaltyItem, "field 'penaltyItem'");
    view = finder.findRequiredView(source, R.id.abnormalTypeItem, "field 'abnormalTypeItem' and method 'onClick'");
    target.abnormalTypeItem = finder.castView(view, R.id.abnormalTypeItem, "field 'abnormalTypeItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remarksItem, "field 'remarksItem' and method 'onClick'");
    target.remarksItem = finder.castView(view, R.id.remarksItem, "field 'remarksItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The arrow image gets no click listener; the activity only swaps its image as the drawer
    // toggles.
    target.ivMore = finder.castView((View) finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'"), R.id.ivMore, "field 'ivMore'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is cleared, including the four click targets.
    target.tvCurrent = null;
    target.rlCurrent = null;
    target.itemGoodLv = null;
    target.handle = null;
    target.drawer = null;
    target.affirmUnloadBtn = null;
    target.ll_shade = null;
    target.goodDamageItem = null;
    target.goodLittleItem = null;
    target.penaltyItem = null;
    target.abnormalTypeItem = null;
    target.remarksItem = null;
    target.ivMore = null;
  }
}
