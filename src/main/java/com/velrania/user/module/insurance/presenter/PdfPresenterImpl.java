/*
 * Passes the PdfEntity from the intent's "DATA" extra to the view once, in the constructor;
 * nothing reloads it later.
 */
package com.velrania.user.module.insurance.presenter;

import android.app.Activity;

import com.velrania.teacher.base.BasePresenter;
import com.velrania.user.module.insurance.entity.PdfEntity;
import com.velrania.user.module.insurance.ui.PdfView;

/**
 * 要显示的 PDF 由页面以 "DATA" 带来。
 */
public class PdfPresenterImpl extends BasePresenter<PdfView> implements PdfPresenter {

    public PdfPresenterImpl(Activity activity, PdfView view) {
        super(activity, view);
        model.init((PdfEntity) activity.getIntent().getSerializableExtra("DATA"));
    }
}
