/*
 * Wires a GiftvoucherReedem to its layout. The constructor looks up the list, the title and the
 * back image, stores them in the target's fields and attaches a click listener that calls
 * onclickBack. unbind reverses every step and may be called only once.
 */
package com.galtevel.moneypaid.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevel.moneypaid.R;

/**
 * Binds GiftvoucherReedem's fields to the gift_card_fragmnet views, and the back image to
 * onclickBack; ButterKnife.bind finds it by name.
 */
public class GiftvoucherReedem_ViewBinding<T extends GiftvoucherReedem> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back image's listener.
   */
  private View view2131361962;

  @UiThread
  public GiftvoucherReedem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view has another type; the quoted text names the
    // field in that error.
    target.recycler_view1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recycler_view1'", RecyclerView.class);
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBackList, "field 'imgBackList' and method 'onclickBack'");
    target.imgBackList = Utils.castView(view, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    view2131361962 = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a double
    // tap calls onclickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view1 = null;
    target.txtAppbarList = null;
    target.imgBackList = null;

    // Detaching the listener drops its reference to the target, so the activity can be collected.
    view2131361962.setOnClickListener(null);
    view2131361962 = null;

    this.target = null;
  }
}
