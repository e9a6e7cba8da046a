package com.velrania.user.module.insurance.presenter;

/**
 * 显示 PDF：页面建好时即把要显示的 PDF 交给页面
 */
public interface PdfPresenter {
}
