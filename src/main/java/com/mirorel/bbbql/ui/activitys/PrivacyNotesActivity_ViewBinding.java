/*
 * Looks up the agree text view and the toolbar in the inflated layout, assigns them to
 * PrivacyNotesActivity's fields, and clears them again on unbind().
 */
package com.mirorel.bbbql.ui.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gamekimi.dfsa73602.R;

public class PrivacyNotesActivity_ViewBinding implements Unbinder {
  public PrivacyNotesActivity target;

  @UiThread
  public PrivacyNotesActivity_ViewBinding(PrivacyNotesActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks the id or holds another view
    // type there.
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyNotesActivity target = this.target;
    // Guards against unbinding twice, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgree = null;
    target.toolbar = null;
  }
}
