/*
 * Copies the launching Intent's "order_id" string extra into the activity's orderId field when
 * ARouter injects it.
 */
package com.jalvidor.user.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BPersonalOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BPersonalOrderDetailActivity substitute = (BPersonalOrderDetailActivity)target;
    // This is null when the Intent has no such extra.
    substitute.orderId = substitute.getIntent().getStringExtra("order_id");
  }
}
