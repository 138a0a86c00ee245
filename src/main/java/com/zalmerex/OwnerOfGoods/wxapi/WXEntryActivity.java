package com.zalmerex.OwnerOfGoods.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * 微信回调
 **/
public class WXEntryActivity extends WXCallbackActivity {
}
