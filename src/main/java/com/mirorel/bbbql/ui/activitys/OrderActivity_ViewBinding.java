/*
 * Wires an OrderActivity to its layout. The constructor looks up seven required views and stores
 * them in the activity's fields. It then finds three clickable views and attaches listeners that
 * all forward to the activity's single onClick(View). Those clickable views are kept in this
 * binder's own fields so that unbind() can later detach their listeners. unbind() may run only
 * once: it nulls the activity's view fields and this binder's references.
 */
package com.mirorel.bbbql.ui.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gamekimi.dfsa73602.R;

public class OrderActivity_ViewBinding implements Unbinder {
  public OrderActivity target;

  /**
   * Held only so unbind() can remove the click listener, because the activity has no field for
   * these three views.
   */
  public View viewRlContent;

  public View viewRlCity;

  public View viewTvConfirm;

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    // All three clicks go to the same target.onClick, which gets the clicked view as its only clue
    // to which one fired.
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'onClick'");
    viewRlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onClick'");
    viewRlContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind() fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.toolbar = null;
    target.editName = null;
    target.editPhone = null;
    target.editAddress = null;
    target.tvShopname = null;
    target.imgIcon = null;

    viewRlCity.setOnClickListener(null);
    viewRlCity = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewRlContent.setOnClickListener(null);
    viewRlContent = null;
  }
}
