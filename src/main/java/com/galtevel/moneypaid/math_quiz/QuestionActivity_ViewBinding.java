/*
 * Binds four views of QuestionActivity to its annotated fields. The constructor looks up each id
 * in source and assigns the view to the target, failing if a view is missing or has another type.
 * unbind sets those fields and the target reference back to null.
 */
package com.galtevel.moneypaid.math_quiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevel.moneypaid.R;

public class QuestionActivity_ViewBinding<T extends QuestionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.txtCurruntProgrss = Utils.findRequiredViewAsType(source, R.id.txtCurruntProgrss, "field 'txtCurruntProgrss'", TextView.class);
    target.txtquiznote = Utils.findRequiredViewAsType(source, R.id.txtquiznote, "field 'txtquiznote'", TextView.class);
    target.simpleProgressBar = Utils.findRequiredViewAsType(source, R.id.simpleProgressBar, "field 'simpleProgressBar'", ProgressBar.class);
    target.txtMax = Utils.findRequiredViewAsType(source, R.id.txtMax, "field 'txtMax'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears the target reference at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtCurruntProgrss = null;
    target.txtquiznote = null;
    target.simpleProgressBar = null;
    target.txtMax = null;

    this.target = null;
  }
}
