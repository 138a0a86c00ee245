/*
 * Copies six string extras from the target activity's launching intent into its public fields of
 * the same names. Each is read with getStringExtra, which gives null for a missing key.
 */
package com.jalvidor.user.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CShowLocationMapActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes inject receives a CShowLocationMapActivity. Any other object throws
    // ClassCastException here.
    CShowLocationMapActivity substitute = (CShowLocationMapActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.plate_no = substitute.getIntent().getStringExtra("plate_no");
    substitute.order_id = substitute.getIntent().getStringExtra("order_id");
    substitute.driver_id = substitute.getIntent().getStringExtra("driver_id");
    substitute.driver_avatar = substitute.getIntent().getStringExtra("driver_avatar");
    substitute.driver_realname = substitute.getIntent().getStringExtra("driver_realname");
  }
}
