/*
 * Fills a BOrderDetailActivity's orderId field from the "order_id" string extra of its launching
 * intent when ARouter injects it; a target of any other type fails the cast.
 */
package com.jalvidor.user.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BOrderDetailActivity substitute = (BOrderDetailActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("order_id");
  }
}
