/*
 * Fills the target PDFViewActivity's mTitle, mPdfUrl and mSubType from the TITLE, PDF_URL and TYPE
 * string extras of its launching intent; an absent extra yields null. The target must be a
 * PDFViewActivity, or the cast throws.
 */
package com.alrolia.commonbusiness.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PDFViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PDFViewActivity substitute = (PDFViewActivity)target;
    substitute.mTitle = substitute.getIntent().getStringExtra("TITLE");
    substitute.mPdfUrl = substitute.getIntent().getStringExtra("PDF_URL");
    substitute.mSubType = substitute.getIntent().getStringExtra("TYPE");
  }
}
