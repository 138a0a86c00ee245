/*
 * Copies the "uri" string extra from the launching intent into HtmlActivity's uri field when
 * ARouter injects the activity, and looks up ARouter's SerializationService into a field.
 */
package com.jalvidor.common.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HtmlActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HtmlActivity substitute = (HtmlActivity) target;
    substitute.uri = substitute.getIntent().getStringExtra("uri");
    
  }
}
