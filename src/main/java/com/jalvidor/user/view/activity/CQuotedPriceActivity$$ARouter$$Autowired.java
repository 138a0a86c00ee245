/*
 * Copies the launching intent's "goods_id" string extra into the target activity's goodsId field
 * when ARouter's inject is called with a CQuotedPriceActivity whose intent is already set.
 */
package com.jalvidor.user.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CQuotedPriceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CQuotedPriceActivity substitute = (CQuotedPriceActivity)target;
    substitute.goodsId = substitute.getIntent().getStringExtra("goods_id");
  }
}
