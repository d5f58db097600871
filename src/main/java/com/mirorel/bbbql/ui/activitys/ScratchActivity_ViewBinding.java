/*
 * Binds ScratchActivity's six view fields from the inflated layout and clears them on unbind().
 * These are the scratch view, hint text, maximum-amount text, symbol grid, banner container and
 * toolbar. No click listeners are attached here, because the activity sets its own in initView.
 */
package com.mirorel.bbbql.ui.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirorel.bbbql.weight.GuaGuaView;
import com.gamekimi.dfsa73602.R;

public class ScratchActivity_ViewBinding implements Unbinder {
  public ScratchActivity target;

  @UiThread
  public ScratchActivity_ViewBinding(ScratchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so the layout must
    // contain all six views, including the custom GuaGuaView.
    target.guaGuaView = Utils.findRequiredViewAsType(source, R.id.gua_view, "field 'guaGuaView'", GuaGuaView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvMaxmoney = Utils.findRequiredViewAsType(source, R.id.tv_maxmoney, "field 'tvMaxmoney'", TextView.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", RecyclerView.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScratchActivity target = this.target;
    // Calling unbind() twice throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guaGuaView = null;
    target.tvHint = null;
    target.tvMaxmoney = null;
    target.grid = null;
    target.mBannerContainer = null;
    target.toolbar = null;
  }
}
