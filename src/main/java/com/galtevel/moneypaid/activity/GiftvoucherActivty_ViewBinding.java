/*
 * Connects the activity's view fields to the layout by looking up each id in source and casting
 * the view to the field's type. It also wires three clickable views to their handler methods and
 * keeps those views in fields so unbind can detach their listeners. unbind reverses the
 * constructor by nulling every field it set, removing the listeners and dropping the target, so a
 * second call throws.
 */
package com.galtevel.moneypaid.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevel.moneypaid.R;

public class GiftvoucherActivty_ViewBinding<T extends GiftvoucherActivty> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener attached to this view.
   */
  private View view2131361962;

  private View view2131362220;

  private View view2131362232;

  /**
   * Each required lookup throws with a message naming the field if the id is absent from source,
   * and castView does the same on a wrong type. A layout change therefore fails here rather than
   * as a later null field.
   */
  @UiThread
  public GiftvoucherActivty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBackList, "field 'imgBackList' and method 'onclickBack'");
    target.imgBackList = Utils.castView(view, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    view2131361962 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBack();
      }
    });
    target.txtFirstNname = Utils.findRequiredViewAsType(source, R.id.txtFirstNname, "field 'txtFirstNname'", EditText.class);
    target.txtLastNname = Utils.findRequiredViewAsType(source, R.id.txtLastNname, "field 'txtLastNname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtMobileNo, "field 'txtMobileNo' and method 'onclick'");
    target.txtMobileNo = Utils.castView(view, R.id.txtMobileNo, "field 'txtMobileNo'", EditText.class);
    view2131362220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    target.txt_upin = Utils.findRequiredViewAsType(source, R.id.txt_upin, "field 'txt_upin'", TextView.class);
    target.et_upin = Utils.findRequiredViewAsType(source, R.id.et_upin, "field 'et_upin'", EditText.class);
    target.img_info = Utils.findRequiredViewAsType(source, R.id.img_info, "field 'img_info'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txtReddem, "field 'txtReddem' and method 'onclcikRedeem'");
    target.txtReddem = Utils.castView(view, R.id.txtReddem, "field 'txtReddem'", TextView.class);
    view2131362232 = view;
    // Routes taps on the redeem text to onclcikRedeem, which does the validation before any
    // presenter call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclcikRedeem();
      }
    });
    target.imgPaytmPaypal = Utils.findRequiredViewAsType(source, R.id.imgPaytmPaypal, "field 'imgPaytmPaypal'", ImageView.class);
    target.mobileNo = Utils.findRequiredViewAsType(source, R.id.mobileNo, "field 'mobileNo'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and every reset below act on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtAppbarList = null;
    target.imgBackList = null;
    target.txtFirstNname = null;
    target.txtLastNname = null;
    target.txtMobileNo = null;
    target.txt_upin = null;
    target.et_upin = null;
    target.img_info = null;
    target.txtReddem = null;
    target.imgPaytmPaypal = null;
    target.mobileNo = null;
    target.txtEmail = null;
    target.txtDescription = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer reference the activity.
    view2131361962.setOnClickListener(null);
    view2131361962 = null;
    view2131362220.setOnClickListener(null);
    view2131362220 = null;
    view2131362232.setOnClickListener(null);
    view2131362232 = null;

    this.target = null;
  }
}
