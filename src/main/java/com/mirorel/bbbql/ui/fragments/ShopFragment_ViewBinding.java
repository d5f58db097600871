/*
 * Butter Knife binding for ShopFragment: the constructor finds the indicator, the pager and the
 * time-label strip in the inflated view and stores them in the fragment. It then gives each of the
 * four tab containers a debounced click listener that forwards to onClick. The tab views are kept
 * in fields so that unbind can detach their listeners. unbind also nulls the fragment's bound
 * fields and works only once, because it clears target on the first call.
 */
package com.mirorel.bbbql.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gamekimi.dfsa73602.R;

public class ShopFragment_ViewBinding implements Unbinder {
  public ShopFragment target;

  public View linear1View;

  public View linear2View;

  public View linear3View;

  public View linear4View;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.customTab = Utils.findRequiredViewAsType(source, R.id.customTab, "field 'customTab'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.linearTimes = Utils.findRequiredViewAsType(source, R.id.linear_times, "field 'linearTimes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear1, "method 'onClick'");
    linear1View = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after the
    // previous one, so a fast double tap on a tab is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear2, "method 'onClick'");
    linear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear3, "method 'onClick'");
    linear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear4, "method 'onClick'");
    linear4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTab = null;
    target.viewPager = null;
    target.linearTimes = null;

    linear1View.setOnClickListener(null);
    linear1View = null;
    linear2View.setOnClickListener(null);
    linear2View = null;
    linear3View.setOnClickListener(null);
    linear3View = null;
    linear4View.setOnClickListener(null);
    linear4View = null;
  }
}
