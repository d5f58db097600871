/*
 * Links MeFragment's view fields to the views of an inflated layout and clears them again. The
 * constructor looks up each id in source with Utils.findRequiredViewAsType and writes the cast
 * result straight into the fragment's fields, which is why those fields are public. unbind nulls
 * the same fields so the fragment stops holding the views, and a second call to unbind throws.
 */
package com.mirorel.bbbql.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirorel.bbbql.weight.CustomTextView;
import com.mirorel.bbbql.weight.MeSignInfo;
import com.gamekimi.dfsa73602.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment. The constructor sets it and unbind nulls it, and that null is how a
   * repeat unbind is detected.
   */
  public MeFragment target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws when an id is missing from source or
   * has another view type, and the quoted field name goes into that error message.
   */
  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.mRlWithDrawAlipay = Utils.findRequiredViewAsType(source, R.id.id_rl_withdraw_alipay, "field 'mRlWithDrawAlipay'", RelativeLayout.class);
    target.mRlWithDrawWechat = Utils.findRequiredViewAsType(source, R.id.id_rl_withdraw_wechat, "field 'mRlWithDrawWechat'", RelativeLayout.class);
    target.mIvWechatSelected = Utils.findRequiredViewAsType(source, R.id.id_iv_wechat_selected, "field 'mIvWechatSelected'", ImageView.class);
    target.mIvAlipaySelected = Utils.findRequiredViewAsType(source, R.id.id_iv_alipay_selected, "field 'mIvAlipaySelected'", ImageView.class);
    target.mRlWithDrawFive = Utils.findRequiredViewAsType(source, R.id.id_rl_withdraw_five, "field 'mRlWithDrawFive'", RelativeLayout.class);
    target.mIvWithdrawFiveSelected = Utils.findRequiredViewAsType(source, R.id.id_iv_withdraw_five_selected, "field 'mIvWithdrawFiveSelected'", ImageView.class);
    target.mRlWithdrawTwenty = Utils.findRequiredViewAsType(source, R.id.id_rl_withdraw_twenty, "field 'mRlWithdrawTwenty'", RelativeLayout.class);
    target.mIvWithdrawTwentySelected = Utils.findRequiredViewAsType(source, R.id.id_iv_withdraw_twenty_selected, "field 'mIvWithdrawTwentySelected'", ImageView.class);
    target.mRlWithdrawFifty = Utils.findRequiredViewAsType(source, R.id.id_rl_withdraw_fifty, "field 'mRlWithdrawFifty'", RelativeLayout.class);
    target.mIvWithdrawFiftySelected = Utils.findRequiredViewAsType(source, R.id.id_iv_withdraw_fifty_selected, "field 'mIvWithdrawFiftySelected'", ImageView.class);
    target.mCtConfirm = Utils.findRequiredViewAsType(source, R.id.id_ct_confirm, "field 'mCtConfirm'", CustomTextView.class);
    target.mTvWithdrawRecord = Utils.findRequiredViewAsType(source, R.id.id_tv_withdraw_record, "field 'mTvWithdrawRecord'", TextView.class);
    // The five sign tiles are bound in day order, matching the order refreshSignState uses.
    target.mMeSignInfo1 = Utils.findRequiredViewAsType(source, R.id.id_ms_sign1, "field 'mMeSignInfo1'", MeSignInfo.class);
    target.mMeSignInfo2 = Utils.findRequiredViewAsType(source, R.id.id_ms_sign2, "field 'mMeSignInfo2'", MeSignInfo.class);
    target.mMeSignInfo3 = Utils.findRequiredViewAsType(source, R.id.id_ms_sign3, "field 'mMeSignInfo3'", MeSignInfo.class);
    target.mMeSignInfo4 = Utils.findRequiredViewAsType(source, R.id.id_ms_sign4, "field 'mMeSignInfo4'", MeSignInfo.class);
    target.mMeSignInfo5 = Utils.findRequiredViewAsType(source, R.id.id_ms_sign5, "field 'mMeSignInfo5'", MeSignInfo.class);
    target.mTvMeUnSign = Utils.findRequiredViewAsType(source, R.id.id_tv_me_unSign, "field 'mTvMeUnSign'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_money, "field 'mTvMoney'", TextView.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any MeFragment code that reads these fields gets null.
    target.mRlWithDrawAlipay = null;
    target.mRlWithDrawWechat = null;
    target.mIvWechatSelected = null;
    target.mIvAlipaySelected = null;
    target.mRlWithDrawFive = null;
    target.mIvWithdrawFiveSelected = null;
    target.mRlWithdrawTwenty = null;
    target.mIvWithdrawTwentySelected = null;
    target.mRlWithdrawFifty = null;
    target.mIvWithdrawFiftySelected = null;
    target.mCtConfirm = null;
    target.mTvWithdrawRecord = null;
    target.mMeSignInfo1 = null;
    target.mMeSignInfo2 = null;
    target.mMeSignInfo3 = null;
    target.mMeSignInfo4 = null;
    target.mMeSignInfo5 = null;
    target.mTvMeUnSign = null;
    target.mTvMoney = null;
    target.mBannerContainer = null;
  }
}
