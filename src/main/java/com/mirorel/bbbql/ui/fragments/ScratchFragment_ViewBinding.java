/*
 * Binds ScratchFragment's rvScratch and tvTime to views found in source, and nulls them in unbind,
 * which throws if called twice.
 */
package com.mirorel.bbbql.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gamekimi.dfsa73602.R;

public class ScratchFragment_ViewBinding implements Unbinder {
  public ScratchFragment target;

  @UiThread
  public ScratchFragment_ViewBinding(ScratchFragment target, View source) {
    this.target = target;

    target.rvScratch = Utils.findRequiredViewAsType(source, R.id.rv_scratch, "field 'rvScratch'", RecyclerView.class);
    // tvTime becomes null after unbind, which is why tickHandler checks it before writing the
    // countdown.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScratchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvScratch = null;
    target.tvTime = null;
  }
}
