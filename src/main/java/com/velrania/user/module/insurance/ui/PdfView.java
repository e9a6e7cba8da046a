/*
 * Declares the one callback a screen implements to receive the PDF it displays.
 */
package com.velrania.user.module.insurance.ui;

import com.velrania.user.module.insurance.entity.PdfEntity;

/**
 * 显示 PDF
 */
public interface PdfView {

    void init(PdfEntity pdfEntity);
}
