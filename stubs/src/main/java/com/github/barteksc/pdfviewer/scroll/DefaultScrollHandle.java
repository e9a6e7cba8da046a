// Stand-in for AndroidPdfViewer's DefaultScrollHandle (not served): the page-number handle beside the
// document; a plain view here, since the stand-in PDFView draws no pages to scroll.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.widget.RelativeLayout;

public class DefaultScrollHandle extends RelativeLayout {

    public DefaultScrollHandle(Context context) {
        super(context);
    }
}
