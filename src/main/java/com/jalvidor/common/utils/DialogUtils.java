package com.jalvidor.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;

import com.velmelin.baselib.ABTelephoneCall;
import com.velmelin.dialoglib.animation.BounceEnter.BounceTopEnter;
import com.velmelin.dialoglib.animation.SlideExit.SlideBottomExit;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.ActionSheetDialog;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.R;
import com.jalvidor.common.utils.sharedialog.ShareBottomDialog;
import com.jalvidor.common.view.widget.pickerview.TimePickerDialog;
import com.jalvidor.common.view.widget.pickerview.data.Type;
import com.jalvidor.common.view.widget.pickerview.listener.OnDateSetListener;

/**
 * @说明: 统一Dialog 组件
 */
public class DialogUtils {
  /**
   * 取消确定样式,默认标题和内容可以回车换行
   *
   * @param context     context
   * @param title       title
   * @param content     content
   * @return NoraMalDialog
   */
  public static NormalDialog showDoubleDialog(Context context, String title, String content) {
    // Titled confirm/cancel dialog with the default "取消"/"确定" buttons, a blue title and sure
    // button and a grey cancel button. The dialog is returned unshown, so the caller must set
    // listeners and call show().
    NormalDialog dialog =
        buildDefaultDoubleDialog(context, true, title, Color.parseColor("#346fc3"), content,
            Color.parseColor("#6d6d6d"), Color.parseColor("#346fc3"));
    return dialog;
  }

  /**
   * 取消确定样式,默认标题和内容可以回车换行
   *
   * @param context     context
   * @param title       title
   * @param content     content
   * @param cancel      cancel
   * @param sure        sure
   * @return NormalDialog
   */
  public static NormalDialog showDoubleDialog(Context context, String title, String content,
      String cancel, String sure) {
    // Same look as the three-argument version but with caller-supplied button texts. The 24 and 22
    // sizes are passed through as title and content sizes.
    NormalDialog dialog =
        buildDoubleDialog(context, true, title, Color.parseColor("#346fc3"), content, cancel, sure,
            Color.parseColor("#6d6d6d"), Color.parseColor("#346fc3"), 24, 22, true);
    return dialog;
  }

  /**
   * 取消确定样式,默认标题和内容可以回车换行
   *
   * @param context     context
   * @param title       title
   * @param content     content
   * @param cancel      cancel
   * @param sure        sure
   * @param color       color
   * @param sureColor   sureColor
   * @return NormalDialog
   */
  public static NormalDialog showDoubleDialog(Context context, String title, int titleColor,
      String content, String cancel, String sure, int color, int sureColor) {
    NormalDialog dialog =
        buildDoubleDialog(context, true, title, titleColor, content, cancel, sure, color,
            sureColor, 24, 22, true);
    return dialog;
  }

  /**
   * Lets the caller turn off the bounce-in and slide-out animation, for example when the dialog is
   * shown repeatedly.
   */
  public static NormalDialog showDoubleDialog(Context context, String title, int titleColor,
      String content, String cancel, String sure, int color, int sureColor, boolean showAnim) {
    return buildDoubleDialog(context, true, title, titleColor, content, cancel, sure, color,
        sureColor, 24, 22, showAnim);
  }

  /**
   * 取消确定样式,默认标题和内容可以回车换行
   *
   * @param context     context
   * @param content     content
   * @return NoraMalDialog
   */
  public static NormalDialog showDoubleNoTitleDialog(Context context, String content) {
    // Since the title is hidden, the empty title text and the 0 title color never show on screen.
    NormalDialog dialog =
        buildDefaultDoubleDialog(context, false, "", 0, content, Color.parseColor("#6d6d6d"),
            Color.parseColor("#346fc3"));
    return dialog;
  }

  public static NormalDialog showDoubleNoTitleDialog(Context context, String content,
      boolean showAnim) {
    // Same as the version above, with the animation made optional.
    return buildDefaultDoubleDialogWithAnim(context, false, "", 0, content,
        Color.parseColor("#6d6d6d"), Color.parseColor("#346fc3"), showAnim);
  }

  public static NormalDialog showDoubleNoTitleDialog(Context context, String content,
      String cancel, String sure) {
    NormalDialog dialog =
        buildDoubleDialog(context, false, "", 0, content, cancel, sure, Color.parseColor("#6d6d6d"),
            Color.parseColor("#346fc3"), 24, 22, true);
    return dialog;
  }

  public static NormalDialog showDoubleNoTitleDialog(Context context, String content,
      String cancel, String sure, int color, int sureColor) {
    NormalDialog dialog =
        buildDoubleDialog(context, false, "", 0, content, cancel, sure, color, sureColor, 24, 22,
            true);
    return dialog;
  }

  public static NormalDialog showDoubleNoTitleDialog(Context context, String content,
      String cancel, String sure, int color, int sureColor, boolean showAnim) {
    return buildDoubleDialog(context, false, "", 0, content, cancel, sure, color, sureColor, 24, 22,
        showAnim);
  }

  /**
   * Fills in the default "取消"/"确定" button texts and always enables the animation.
   */
  private static NormalDialog buildDefaultDoubleDialog(Context context, boolean isTitle,
      String title, int titleColor, String content, int color, int sureColor) {
    NormalDialog dialog =
        buildDoubleDialog(context, isTitle, title, titleColor, content, "取消", "确定", color,
            sureColor, 24, 22, true);
    return dialog;
  }

  /**
   * Same defaults as buildDefaultDoubleDialog, but the caller chooses whether the animation runs.
   */
  private static NormalDialog buildDefaultDoubleDialogWithAnim(Context context, boolean isTitle,
      String title, int titleColor, String content, int color, int sureColor, boolean showAnim) {
    NormalDialog dialog =
        buildDoubleDialog(context, isTitle, title, titleColor, content, "取消", "确定", color,
            sureColor, 24, 22, showAnim);
    return dialog;
  }

  /**
   * 确定样式
   *
   * @param context     context
   * @param title       title
   * @param content     content
   * @return NormalDialog
   */
  public static NormalDialog showSingleDialog(Context context, String title, String content) {
    // Single-button dialog whose only button reads "确定". It is returned unshown and has no click
    // listener attached here.
    NormalDialog dialog =
        getSingleDialog(context, true, title, Color.parseColor("#346fc3"), content, "确定",
            Color.parseColor("#346fc3"), 24, 22, true);
    return dialog;
  }

  /**
   * 确定样式
   *
   * @param context     context
   * @param title       title
   * @param titleColor  title color
   * @param content     content
   * @param sure        sure
   * @param sureColor   sure color
   * @return NormalDialog
   */
  public static NormalDialog showSingleDialog(Context context, String title, int titleColor,
      String content, String sure, int sureColor) {
    NormalDialog dialog =
        getSingleDialog(context, true, title, titleColor, content, sure, sureColor, 24, 22, true);
    return dialog;
  }

  /**
   * The only single-button entry that lets the caller choose the title and content text sizes.
   */
  public static NormalDialog showSingleDialog(Context context, String title, int titleColor,
      String content, String sure, int sureColor, float titleSize, float contentSize) {
    NormalDialog dialog =
        getSingleDialog(context, true, title, titleColor, content, sure, sureColor, titleSize,
            contentSize, true);
    return dialog;
  }

  /**
   * 确定样式
   *
   * @param context     context
   * @param content     content
   * @return NormalDialog
   */
  public static NormalDialog showSingleNoTitleDialog(Context context, String content) {
    NormalDialog dialog =
        getSingleDialog(context, false, "", 0, content, "确定", Color.parseColor("#346fc3"), 24, 22,
            true);
    return dialog;
  }

  public static NormalDialog showSingleNoTitleDialog(Context context, String content,
      boolean showAnim) {
    return getSingleDialog(context, false, "", 0, content, "确定", Color.parseColor("#346fc3"), 24,
        22, showAnim);
  }

  /**
   * 确定样式
   *
   * @param context     context
   * @param content     content
   * @param sure        sure
   * @param sureColor   sure color
   * @return NormalDialog
   */
  public static NormalDialog showSingleNoTitleDialog(Context context, String content, String sure,
      int sureColor) {
    NormalDialog dialog =
        getSingleDialog(context, false, "", 0, content, sure, sureColor, 24, 22, true);
    return dialog;
  }

  /**
   * 确定样式
   *
   * @param context     context
   * @param content     content
   * @param sure        sure
   * @param sureColor   sure color
   * @return NormalDialog
   */
  public static NormalDialog showSingleNoTitleDialog(Context context, String content, String sure,
      int sureColor, float titleSize, float contentSize) {
    NormalDialog dialog =
        getSingleDialog(context, false, "", 0, content, sure, sureColor, titleSize, contentSize,
            true);
    return dialog;
  }

  /**
   * 单窗不带标题的自定义样式
   *
   * @param context     context
   * @param layoutId    layout id
   * @return NormalDialog
   */
  public static NormalDialog showCustomNoTitleSingleDialog(Context context, int layoutId) {
    // Shows the inflated layout as the body in place of text content. The animation is always on
    // for custom dialogs.
    NormalDialog dialog =
        buildCustomSingleDialog(context, false, "", layoutId, "确定", Color.parseColor("#346fc3"));
    return dialog;
  }

  /**
   * 单窗不带标题的自定义样式
   *
   * @param context     context
   * @param layoutId    layout id
   * @param sure        sure
   * @param color       color
   * @return NormalDialog
   */
  public static NormalDialog showCustomNoTitleSingleDialog(Context context, int layoutId,
      String sure, int color) {
    NormalDialog dialog = buildCustomSingleDialog(context, false, "", layoutId, sure, color);
    return dialog;
  }

  /**
   * 单窗不带标题的自定义样式
   *
   * @param context     context
   * @param layoutId    layout ID
   * @param sure        sure
   * @return NormalDialog
   */
  public static NormalDialog showCustomNoTitleSingleDialog(Context context, int layoutId,
      String sure) {
    NormalDialog dialog =
        buildCustomSingleDialog(context, false, "", layoutId, sure, Color.parseColor("#346fc3"));
    return dialog;
  }

  /**
   * 单窗带标题的自定义样式
   *
   * @param context     context
   * @param title       title
   * @param layoutId    layout id
   * @return NormalDialog
   */
  public static NormalDialog showCustomSingleDialog(Context context, String title, int layoutId) {
    NormalDialog dialog =
        buildCustomSingleDialog(context, true, title, layoutId, "确定", Color.parseColor("#346fc3"));
    return dialog;
  }

  /**
   * 单窗带标题的自定义样式
   *
   * @param context     context
   * @param title       title
   * @param layoutId    layout id
   * @return NormalDialog
   */
  public static NormalDialog showCustomSingleDialog(Context context, String title, int layoutId,
      String sure) {
    NormalDialog dialog =
        buildCustomSingleDialog(context, true, title, layoutId, sure, Color.parseColor("#346fc3"));
    return dialog;
  }

  /**
   * 单窗带标题的自定义样式
   *
   * @param context     context
   * @param title       title
   * @param layoutId    layout id
   * @return NormalDialog
   */
  public static NormalDialog showCustomSingleDialog(Context context, String title, int layoutId,
      String sure, int color) {
    NormalDialog dialog = buildCustomSingleDialog(context, true, title, layoutId, sure, color);
    return dialog;
  }

  /**
   * 双窗带标题的自定义样式
   *
   * @param context     context
   * @param title       title
   * @param layoutId    layout id
   * @return NormalDialog
   */
  public static NormalDialog showCustomDoubleDialog(Context context, String title, int layoutId) {
    NormalDialog dialog =
        buildCustomDoubleDialog(context, true, title, layoutId, "取消", "确定", Color.parseColor("#6d6d6d"),
            Color.parseColor("#346fc3"));
    return dialog;
  }

  /**
   * 自定义view 带标题和不带标题
   *
   * @param context     context
   * @param title       title
   * @param layoutId    layout id
   * @param click       click
   * @param selectColor select color
   * @return NormalDialog
   */
  public static NormalDialog showCustomDoubleDialog(Context context, String title, int layoutId,
      String click, String selectColor, int color, int selectColor2) {
    // Despite their names, click and selectColor are the left and right button texts, while color
    // and selectColor2 are their text colors.
    NormalDialog dialog =
        buildCustomDoubleDialog(context, true, title, layoutId, click, selectColor, color,
            selectColor2);
    return dialog;
  }

  /**
   * 自定义view 带标题和不带标题
   *
   * @param context     context
   * @param title       title
   * @param layoutId    layout id
   * @param click       click
   * @param selectColor select color
   * @return NormalDialog
   */
  public static NormalDialog showCustomDoubleDialog(Context context, String title, int layoutId,
      String click, String selectColor) {
    NormalDialog dialog =
        buildCustomDoubleDialog(context, true, title, layoutId, click, selectColor,
            Color.parseColor("#6d6d6d"), Color.parseColor("#346fc3"));
    return dialog;
  }

  /**
   * 自定义view 带标题和不带标题
   *
   * @param context     context
   * @param layoutId    layout id
   */
  public static NormalDialog showCustomNoTitleDoubleDialog(Context context, int layoutId) {
    // Both button texts are empty strings, so the caller is expected to set them or to supply
    // buttons inside the layout.
    NormalDialog dialog =
        buildCustomDoubleDialog(context, false, "", layoutId, "", "", Color.parseColor("#6d6d6d"),
            Color.parseColor("#346fc3"));
    return dialog;
  }

  /**
   * 自定义view 带标题和不带标题
   *
   * @param context     context
   * @param layoutId    layout id
   * @param click       click
   * @param selectColor select color
   * @return NormalDialog
   */
  public static NormalDialog showCustomNoTitleDoubleDialog(Context context, int layoutId,
      String click, String selectColor) {
    NormalDialog dialog =
        buildCustomDoubleDialog(context, false, "", layoutId, click, selectColor,
            Color.parseColor("#6d6d6d"), Color.parseColor("#346fc3"));
    return dialog;
  }

  /**
   * 自定义view 带标题和不带标题
   *
   * @param context     context
   * @param layoutId    layout id
   * @param click       click
   * @param selectColor select color
   * @return NormalDialog
   */
  public static NormalDialog showCustomNoTitleDoubleDialog(Context context, int layoutId,
      String click, String selectColor, int color, int selectColor2) {
    NormalDialog dialog =
        buildCustomDoubleDialog(context, false, "", layoutId, click, selectColor, color,
            selectColor2);
    return dialog;
  }

  /**
   * 选择列表对话框
   *
   * @param context context
   * @param items   items
   * @param title   title
   * @return ActionSheetDialog
   */
  public static ActionSheetDialog showChoiceDialog(Context context, String[] items, String title) {
    ActionSheetDialog dialog = buildChoiceDialog(context, items, title);
    return dialog;
  }

  // ============================================private
  // method================================================================

  private static ActionSheetDialog buildChoiceDialog(Context context, String[] items, String title) {
    // The null third argument leaves the sheet without an anchor view. The caller attaches the
    // item click listener.
    ActionSheetDialog dialog = new ActionSheetDialog(context, items, null);
    // A null or empty title leaves the sheet untitled instead of showing a blank header.
    if (!TextUtils.isEmpty(title)) {
      dialog.title(title);
    }
    dialog.titleTextSize_SP(14.5f).layoutAnimation(null).cancelText("取消");
    // Only a button or item tap can close the sheet, so taps outside it do not dismiss it.
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }

  /**
   * @param isTitle         是否显示标题
   * @param title           标题
   * @param titleColor      标题文字颜色
   * @param content         显示文字内容
   * @param btnText         按钮文字
   * @param color           文字颜色
   * @param titleSize       文字大小
   * @param contentSize     文字大小
   * @param showAnim        show animation
   * @return NormalDialog
   */
  public static NormalDialog getSingleDialog(Context context, boolean isTitle, String title,
      int titleColor, String content, String btnText, int color, float titleSize,
      float contentSize, boolean showAnim) {
    // Public builder behind every single-button text dialog. Button count 1 means btnText and
    // btnTextColor each take one value.
    NormalDialog dialog = new NormalDialog(context);
    // A white title divider line makes the separator under the title blend into the dialog
    // background.
    dialog.isTitleShow(isTitle)
        .style(1)
        .title(title)
        .titleTextSize(titleSize)
        .content(content)
        .contentGravity(Gravity.CENTER)
        .titleTextColor(titleColor)
        .contentTextSize(contentSize)
        .btnTextSize(13)
        .btnNum(1)
        .titleLineColor(Color.parseColor("#ffffff"))
        .btnText(btnText)
        .btnTextColor(color);
    // Without this flag the dialog shows and closes without the enter and exit transitions.
    if (showAnim) {
      // 设置显示偏移动画 和消失偏移动画
      dialog.showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit());
    }
    return dialog;
  }

  private static NormalDialog buildDoubleDialog(Context context, boolean isTitle, String title,
      int titleColor, String content, String cancel, String sure, int color, int sureColor,
      float titleSize, float contentSize, boolean showAnim) {
    // Two-button builder. The btnText and btnTextColor pairs follow the order cancel first, then
    // sure, and listeners passed to setOnBtnClickL map in that same order.
    NormalDialog dialog = new NormalDialog(context);
    // contentTextSize is set twice in this chain. The later call with 18 is the one that takes
    // effect.
    dialog.isTitleShow(isTitle)
        .style(1)
        .title(title)
        .titleTextSize(titleSize)
        .titleTextColor(titleColor)
        .content(content)
        .contentTextSize(contentSize)
        .contentGravity(Gravity.CENTER)
        .btnNum(2)
        .contentTextSize(18)
        .btnTextSize(13)
        .btnText(cancel, sure)
        .btnTextColor(color, sureColor);

    if (showAnim) {
      dialog.showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit());
    }
    return dialog;
  }

  private static NormalDialog buildCustomSingleDialog(Context context, boolean isTitle,
      String title, int layoutId, String sure, int color) {
    // Custom-layout single dialog. addChildView puts the inflated layoutId in place of the text
    // content.
    NormalDialog dialog = new NormalDialog(context);
    dialog.isTitleShow(isTitle)
        .title(title)
        .style(1)
        .addChildView(layoutId)
        .contentGravity(Gravity.CENTER)
        .showAnim(new BounceTopEnter())
        .dismissAnim(new SlideBottomExit())
        .btnNum(1)
        .contentTextSize(18)
        .btnTextSize(13)
        .btnText(sure)
        .btnTextColor(color);

    return dialog;
  }

  private static NormalDialog buildCustomDoubleDialog(Context context, boolean isTitle,
      String title, int layoutId, String click, String selectColor, int color, int selectColor2) {
    // Custom-layout two-button dialog. It uses larger text sizes (26 and 18) than the text dialogs
    // (18 and 13).
    NormalDialog dialog = new NormalDialog(context);
    dialog.isTitleShow(isTitle)
        .style(1)
        .title(title)
        .addChildView(layoutId)
        .contentGravity(Gravity.CENTER)
        .showAnim(new BounceTopEnter())
        .dismissAnim(new SlideBottomExit())
        .btnNum(2)
        .contentTextSize(26)
        .btnTextSize(18)
        .btnText(click, selectColor)
        .btnTextColor(color, selectColor2);

    return dialog;
  }

  /**
   * shareBottomDialog
   */
  public static ShareBottomDialog getShareBottomDialog(Context context, Activity activity) {
    // The sharing dialog takes both a Context and the Activity it belongs to.
    ShareBottomDialog dialog = new ShareBottomDialog(context, activity);
    return dialog;
  }

  /**
   * 显示文字信息，并且只有确定按钮
   *
   * @param content content
   */
  public static void showSingleInfoDialog(final Context context, String content,
      OnBtnClickL onBtnClickL) {
    // The title is always "提示", and the 15 and 16 sizes below override the defaults applied by
    // showSingleDialog.
    final NormalDialog dialog = showSingleDialog(context, "提示", content);
    // The user has to press the button, because a tap outside the dialog does not close it.
    dialog.canceledOnTouchOutside(false);
    dialog.contentTextSize(15);
    dialog.titleTextSize(16);
    // When no listener is given, the fallback listener below makes the button close the dialog. A
    // caller-supplied listener must dismiss the dialog itself.
    if (onBtnClickL != null) {
      dialog.setOnBtnClickL(onBtnClickL);
    } else {
      dialog.setOnBtnClickL(new OnBtnClickL() {
        @Override
        public void onBtnClick() {
          dialog.dismiss();
        }
      });
    }
    dialog.show();
  }

  /**
   * phone is the text shown in the prompt, while number is the value actually dialled. The two can
   * differ, for example a formatted display string and a raw digit string.
   */
  public static void showPhoneCall(final Context context, String phone, final String number) {
    final NormalDialog dialog = showDoubleNoTitleDialog(context, "确定拨打 " + phone + " 电话?");
    dialog.contentTextSize(15);
    // Listeners are attached after show(). This still works because the button taps happen later
    // on the same dialog instance.
    dialog.show();
    dialog.setOnBtnClickL(new OnBtnClickL() {
      @Override
      public void onBtnClick() {
        dialog.dismiss();
      }
    }, new OnBtnClickL() {
      @Override
      public void onBtnClick() {
        // The dialog is closed before dialling so it does not stay on screen behind the call.
        dialog.dismiss();
        ABTelephoneCall.dial(context, number);
      }
    });
  }

  public static void showServiceCall(final Context context, String phone) {
    // Dialling is delegated entirely to JalvidorCallUtil, which does not receive the phone argument.
    JalvidorCallUtil.dialSupport(context);
  }

  //时间选择
  public static void showTimePickerDialog(final Context context, Type type, FragmentManager fragmentManager,
                                          long mymin, long mymax, long mynow, OnDateSetListener listener) {
    // mymin, mymax and mynow are epoch milliseconds. setCyclic lets the wheels wrap from the last
    // value back to the first.
    TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
            .setCallBack(listener)
            .setCancelStringId("取消")
            .setSureStringId("确定")
            .setYearText("年")
            .setMonthText("月")
            .setDayText("日")
            .setHourText("时")
            .setMinuteText("分")
            .setCyclic(true)
            .setMinMillseconds(mymin)
            .setMaxMillseconds(mymax)
            .setCurrentMillseconds(mynow)
            .setThemeColor(context.getResources().getColor(R.color.timepicker_dialog_bg))
            .setType(type)
            .setWheelItemTextNormalColor(context.getResources().getColor(R.color.C5))
            .setWheelItemTextSelectorColor(context.getResources().getColor(R.color.C2))
            .setWheelItemTextSize(15)
            .build();
    // The fragment tag lets the FragmentManager find or replace this picker by name.
    mDialogAll.show(fragmentManager, "year_month_day");
  }
}
