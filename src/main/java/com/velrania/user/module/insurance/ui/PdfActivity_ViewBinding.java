/*
 * Wires PdfActivity to its layout. The constructor looks up the PDF view and the title and
 * attaches a debounced back click; unbind reverses these steps.
 */
package com.velrania.user.module.insurance.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.velrania.teacher.R;

/**
 * Binds the PDF view, the title and the back click of PdfActivity. unbind() releases them.
 */
public class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  private View llyBackView;

  @UiThread
  public PdfActivity_ViewBinding(PdfActivity target) {
    // Without a given root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfActivity_ViewBinding(final PdfActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing, naming the field in the message.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    llyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfActivity target = this.target;
    // A second unbind fails here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.tvTitle = null;

    // Removing the listener drops its reference to target.
    llyBackView.setOnClickListener(null);
    llyBackView = null;
  }
}
