/*
 * Wires QuizActivity's views for ButterKnife: the constructor finds each required view in the
 * source view, casts it to the field's type and assigns it to the target, and gives imgBackList a
 * debounced click listener that calls onclickBack. unbind undoes this by nulling every bound
 * field, detaching that listener and dropping the target; a second unbind throws
 * IllegalStateException.
 */
package com.galtevel.moneypaid.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevel.moneypaid.R;

public class QuizActivity_ViewBinding<T extends QuizActivity> implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Keeps the imgBackList view so unbind can remove its click listener.
   */
  private View view2131361962;

  @UiThread
  public QuizActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtCurruntProgrss = Utils.findRequiredViewAsType(source, R.id.txtCurruntProgrss, "field 'txtCurruntProgrss'", TextView.class);
    target.txtquiznote = Utils.findRequiredViewAsType(source, R.id.txtquiznote, "field 'txtquiznote'", TextView.class);
    target.simpleProgressBar = Utils.findRequiredViewAsType(source, R.id.simpleProgressBar, "field 'simpleProgressBar'", ProgressBar.class);
    target.txtMax = Utils.findRequiredViewAsType(source, R.id.txtMax, "field 'txtMax'", TextView.class);
    target.textQuestion = Utils.findRequiredViewAsType(source, R.id.textQuestion, "field 'textQuestion'", TextView.class);
    target.myRadioGroup = Utils.findRequiredViewAsType(source, R.id.myRadioGroup, "field 'myRadioGroup'", RadioGroup.class);
    target.AnsA = Utils.findRequiredViewAsType(source, R.id.AnsA, "field 'AnsA'", RadioButton.class);
    target.AnsB = Utils.findRequiredViewAsType(source, R.id.AnsB, "field 'AnsB'", RadioButton.class);
    target.AnsC = Utils.findRequiredViewAsType(source, R.id.AnsC, "field 'AnsC'", RadioButton.class);
    target.AnsD = Utils.findRequiredViewAsType(source, R.id.AnsD, "field 'AnsD'", RadioButton.class);
    target.chooseBtn = Utils.findRequiredViewAsType(source, R.id.chooseBtn, "field 'chooseBtn'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
    // The back arrow is looked up as a plain View first, so one reference serves both the field
    // cast and the click listener.
    view = Utils.findRequiredView(source, R.id.imgBackList, "field 'imgBackList' and method 'onclickBack'");
    target.imgBackList = Utils.castView(view, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    view2131361962 = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier tap is still being
    // handled, so a quick burst calls onclickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickBack();
      }
    });
    target.layoutSlide = Utils.findRequiredViewAsType(source, R.id.layoutSlide, "field 'layoutSlide'", LinearLayout.class);
    target.layoutQuestion = Utils.findRequiredViewAsType(source, R.id.layoutQuestion, "field 'layoutQuestion'", LinearLayout.class);
    target.txtRightAns = Utils.findRequiredViewAsType(source, R.id.txtRightAns, "field 'txtRightAns'", TextView.class);
    target.txtQue = Utils.findRequiredViewAsType(source, R.id.txtQue, "field 'txtQue'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local so the null check and the field clearing below all work on the same
    // target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtCurruntProgrss = null;
    target.txtquiznote = null;
    target.simpleProgressBar = null;
    target.txtMax = null;
    target.textQuestion = null;
    target.myRadioGroup = null;
    target.AnsA = null;
    target.AnsB = null;
    target.AnsC = null;
    target.AnsD = null;
    target.chooseBtn = null;
    target.layoutMain = null;
    target.layout_progress = null;
    target.txtAppbarList = null;
    target.imgBackList = null;
    target.layoutSlide = null;
    target.layoutQuestion = null;
    target.txtRightAns = null;
    target.txtQue = null;

    // Detaching the listener drops the view's path back to the activity through this binding.
    view2131361962.setOnClickListener(null);
    view2131361962 = null;

    this.target = null;
  }
}
