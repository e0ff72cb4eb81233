/*
 * Butter Knife binding for PdfPreview: the constructor fills pdfView and mTvPage by id, and unbind
 * clears both fields. It can be unbound only once.
 */
package com.dalvavan.customerView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PdfPreview_ViewBinding implements Unbinder {
  private PdfPreview target;

  public PdfPreview_ViewBinding(PdfPreview target) {
    // The single-argument form searches the target view itself for the ids.
    this(target, target);
  }

  public PdfPreview_ViewBinding(final PdfPreview target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or has
    // another view type.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mTvPage'", TextView.class);
  }

  @Override
  public void unbind() {
    PdfPreview target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.mTvPage = null;
  }
}
