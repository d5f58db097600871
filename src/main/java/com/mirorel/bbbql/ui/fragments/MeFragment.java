/*
 * Shows the user's five-day sign-in row, the balance and a withdraw form made of payment-method
 * and amount options. Views are injected into the fields annotated with BindView. initViews labels
 * the five day tiles, and initListener sends clicks from eight views to onClick. initData and
 * onHiddenChanged both call refreshSignState, which reads the cached UserBean from UserCache.
 * onClick keeps the selection in the views' selected flags and the chosen amount in
 * withdrawAmount. Its confirm branch checks that amount against the cached user before opening
 * WithdrawDialog.
 */
package com.mirorel.bbbql.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.dialog.WithdrawDialog;
import app.user.AdRewardManager;
import app.user.UserCache;
import app.util.ToastUtils;

import butterknife.BindView;

import com.mirorel.bbbql.bean.UserBean;
import com.mirorel.bbbql.ui.activitys.MainActivity;
import com.mirorel.bbbql.ui.base.BaseFragment;
import com.mirorel.bbbql.weight.CustomTextView;
import com.mirorel.bbbql.weight.MeSignInfo;
import com.gamekimi.dfsa73602.R;

/**
 * A single listener serves all eight registered views, and onClick tells them apart by view id.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These are the two payment-method rows. onClick keeps at most one of them selected and shows
     * the matching check icon.
     */
    @BindView(R.id.id_rl_withdraw_alipay)
    public RelativeLayout mRlWithDrawAlipay;
    @BindView(R.id.id_rl_withdraw_wechat)
    public RelativeLayout mRlWithDrawWechat;

    @BindView(R.id.id_iv_wechat_selected)
    public ImageView mIvWechatSelected;
    @BindView(R.id.id_iv_alipay_selected)
    public ImageView mIvAlipaySelected;
    @BindView(R.id.id_rl_withdraw_five)
    public RelativeLayout mRlWithDrawFive;
    @BindView(R.id.id_iv_withdraw_five_selected)
    public ImageView mIvWithdrawFiveSelected;
    @BindView(R.id.id_rl_withdraw_twenty)
    public RelativeLayout mRlWithdrawTwenty;
    @BindView(R.id.id_iv_withdraw_twenty_selected)
    public ImageView mIvWithdrawTwentySelected;
    @BindView(R.id.id_rl_withdraw_fifty)
    public RelativeLayout mRlWithdrawFifty;
    @BindView(R.id.id_iv_withdraw_fifty_selected)
    public ImageView mIvWithdrawFiftySelected;
    @BindView(R.id.id_ct_confirm)
    public CustomTextView mCtConfirm;
    @BindView(R.id.id_tv_withdraw_record)
    public TextView mTvWithdrawRecord;
    @BindView(R.id.id_ms_sign1)
    public MeSignInfo mMeSignInfo1;
    @BindView(R.id.id_ms_sign2)
    public MeSignInfo mMeSignInfo2;
    @BindView(R.id.id_ms_sign3)
    public MeSignInfo mMeSignInfo3;
    @BindView(R.id.id_ms_sign4)
    public MeSignInfo mMeSignInfo4;
    @BindView(R.id.id_ms_sign5)
    public MeSignInfo mMeSignInfo5;


    /**
     * Holds the amount picked in the form. It starts at 5, and only the amount rows in onClick
     * change it, to 5, 20 or 50. The confirm branch treats any value other than 5 or 20 as the 50
     * option.
     */
    public int withdrawAmount = 5;
    @BindView(R.id.id_tv_me_unSign)
    public TextView mTvMeUnSign;
    @BindView(R.id.id_tv_money)
    public TextView mTvMoney;
    @BindView(R.id.banner_container)
    public FrameLayout mBannerContainer;

    @Override
    public void initData() {

        refreshSignState();
    }

    @Override
    public void initListener() {
        mRlWithDrawAlipay.setOnClickListener(this);
        mRlWithDrawWechat.setOnClickListener(this);
        mRlWithDrawFive.setOnClickListener(this);
        mRlWithdrawTwenty.setOnClickListener(this);
        mRlWithdrawFifty.setOnClickListener(this);
        mCtConfirm.setOnClickListener(this);
        mTvWithdrawRecord.setOnClickListener(this);
        mTvMeUnSign.setOnClickListener(this);
    }

    @Override
    public void initViews() {

        // The tiles are labelled in order, and refreshSignState relies on tile N standing for day
        // N.
        mMeSignInfo1.setSignDay("第一天");
        mMeSignInfo2.setSignDay("第二天");
        mMeSignInfo3.setSignDay("第三天");
        mMeSignInfo4.setSignDay("第四天");
        mMeSignInfo5.setSignDay("第五天");

    }


    /**
     * Turns getTotalcou() into tile states: earlier days show completed, then one pending tile,
     * then gray. For example, with a count of 3 and todaystate 1, tiles 1–3 are completed, tile 4
     * is pending and tile 5 is gray. With todaystate 0, tiles 1–2 are completed, tile 3 is pending
     * and tiles 4–5 are gray. When UserCache returns null, nothing here is touched.
     */
    public void refreshSignState() {
        // 刷新打卡情况
        UserBean user = UserCache.getInstance().getUser();
        if (user != null) {
            // A count outside 0–7 matches no case, so the tiles keep their previous states, while
            // the text and balance below are still updated.
            switch (user.getTotalcou()) {
                case 0:// 一天都没签到
                    mMeSignInfo1.showPendingState();
                    mMeSignInfo2.showGrayState();
                    mMeSignInfo3.showGrayState();
                    mMeSignInfo4.showGrayState();
                    mMeSignInfo5.showGrayState();
                    break;
                case 1:
                    // This case alone branches on getLxqdstate. A value of 1 shows day one done
                    // and day two pending; any other value leaves day one pending and day two
                    // gray.
                    if (1 == user.getLxqdstate()){
                        mMeSignInfo1.showCompletedState();
                        mMeSignInfo2.showPendingState();
                    }else{
                        mMeSignInfo1.showPendingState();
                        mMeSignInfo2.showGrayState();
                    }

                    mMeSignInfo3.showGrayState();
                    mMeSignInfo4.showGrayState();
                    mMeSignInfo5.showGrayState();
                    break;
                case 2:
                    // Tile 2 is set completed first, then either stays completed or is replaced by
                    // pending depending on todaystate. Cases 3 and 4 follow the same pattern for
                    // their last counted tile.
                    mMeSignInfo1.showCompletedState();
                    mMeSignInfo2.showCompletedState();
                    if (1 == user.getTodaystate()) { // 当天已签到
                        mMeSignInfo2.showCompletedState();
                        mMeSignInfo3.showPendingState();
                    } else {
                        mMeSignInfo2.showPendingState();
                        mMeSignInfo3.showGrayState();
                    }
                    mMeSignInfo4.showGrayState();
                    mMeSignInfo5.showGrayState();
                    break;
                case 3:
                    mMeSignInfo1.showCompletedState();
                    mMeSignInfo2.showCompletedState();
                    mMeSignInfo3.showCompletedState();
                    if (1 == user.getTodaystate()) { // 当天已签到
                        mMeSignInfo3.showCompletedState();
                        mMeSignInfo4.showPendingState();
                    } else {
                        mMeSignInfo3.showPendingState();
                        mMeSignInfo4.showGrayState();
                    }
                    mMeSignInfo5.showGrayState();
                    break;
                case 4:
                    mMeSignInfo1.showCompletedState();
                    mMeSignInfo2.showCompletedState();
                    mMeSignInfo3.showCompletedState();
                    mMeSignInfo4.showCompletedState();
                    if (1 == user.getTodaystate()) { // 当天已签到
                        mMeSignInfo4.showCompletedState();
                        mMeSignInfo5.showPendingState();
                    } else {
                        mMeSignInfo4.showPendingState();
                        mMeSignInfo5.showGrayState();
                    }
                    break;
                // Counts 5 to 7 show the whole row completed, so todaystate does not affect the
                // tiles here.
                case 5:
                case 6:
                case 7:
                    mMeSignInfo1.showCompletedState();
                    mMeSignInfo2.showCompletedState();
                    mMeSignInfo3.showCompletedState();
                    mMeSignInfo4.showCompletedState();
                    mMeSignInfo5.showCompletedState();
                    break;
            }
            // This text follows todaystate, as the click on this view does.
            if (1 == user.getTodaystate()){
                mTvMeUnSign.setText("今日已签到，快去赚钱吧~");
            }else{
                mTvMeUnSign.setText("今日未签到，快去签到吧~");
            }
            // Appending an empty string turns the amount into text. An int passed straight to
            // TextView.setText would be read as a string resource id.
            mTvMoney.setText(user.getAmount()+"");
        }
    }


    /**
     * The amount rows and the method rows each keep one choice: the tapped row is selected, the
     * others are cleared, and only its check icon is shown.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Choosing a method changes only the views. No field records it, and the confirm
            // branch does not read it.
            case R.id.id_rl_withdraw_alipay:

                mRlWithDrawAlipay.setSelected(true);
                mRlWithDrawWechat.setSelected(false);

                mIvWechatSelected.setVisibility(View.GONE);
                mIvAlipaySelected.setVisibility(View.VISIBLE);

                break;
            case R.id.id_rl_withdraw_wechat:

                mRlWithDrawWechat.setSelected(true);
                mRlWithDrawAlipay.setSelected(false);

                mIvWechatSelected.setVisibility(View.VISIBLE);
                mIvAlipaySelected.setVisibility(View.GONE);

                break;
            case R.id.id_rl_withdraw_five:

                // Each amount row also writes withdrawAmount, which the confirm branch reads.
                mRlWithDrawFive.setSelected(true);
                mRlWithdrawTwenty.setSelected(false);
                mRlWithdrawFifty.setSelected(false);

                mIvWithdrawFiveSelected.setVisibility(View.VISIBLE);
                mIvWithdrawTwentySelected.setVisibility(View.GONE);
                mIvWithdrawFiftySelected.setVisibility(View.GONE);

                withdrawAmount = 5;

                break;
            case R.id.id_rl_withdraw_twenty:

                mRlWithDrawFive.setSelected(false);
                mRlWithdrawTwenty.setSelected(true);
                mRlWithdrawFifty.setSelected(false);

                mIvWithdrawFiveSelected.setVisibility(View.GONE);
                mIvWithdrawTwentySelected.setVisibility(View.VISIBLE);
                mIvWithdrawFiftySelected.setVisibility(View.GONE);

                withdrawAmount = 20;

                break;
            case R.id.id_rl_withdraw_fifty:

                mRlWithDrawFive.setSelected(false);
                mRlWithdrawTwenty.setSelected(false);
                mRlWithdrawFifty.setSelected(true);

                mIvWithdrawFiveSelected.setVisibility(View.GONE);
                mIvWithdrawTwentySelected.setVisibility(View.GONE);
                mIvWithdrawFiftySelected.setVisibility(View.VISIBLE);

                withdrawAmount = 50;

                break;
            case R.id.id_ct_confirm:

                // The 5 option also needs getTotalcou() of at least 5, while 20 and 50 only need
                // the balance. Example with balance 30 and count 2: 5 shows the sign-in-count
                // toast, 20 opens WithdrawDialog, and 50 shows the insufficient-amount toast. With
                // no cached user, 5 gives the count toast and the others give the amount toast.
                UserBean userBean = UserCache.getInstance().getUser();
                if (withdrawAmount == 5) {
                    if (userBean != null && userBean.getTotalcou() >= 5) {
                        if (userBean.getAmount() >= 5) {
                            new WithdrawDialog(activity).show();
                        } else {
                            ToastUtils.show("提现金额不足！", Toast.LENGTH_SHORT);
                        }
                    } else {
                        ToastUtils.show("签到次数不够！", Toast.LENGTH_SHORT);
                    }
                } else if (withdrawAmount == 20) {
                    if (userBean != null && userBean.getAmount() >= 20) {
                        new WithdrawDialog(activity).show();
                    } else {
                        ToastUtils.show("提现金额不足！", Toast.LENGTH_SHORT);
                    }
                } else {
                    if (userBean != null && userBean.getAmount() >= 50) {
                        new WithdrawDialog(activity).show();
                    } else {
                        ToastUtils.show("提现金额不足！", Toast.LENGTH_SHORT);
                    }
                }

                break;
            case R.id.id_tv_withdraw_record:

                // Shows a fixed toast and reads no data.
                ToastUtils.show("暂无提现记录", Toast.LENGTH_SHORT);

                break;
            // The host activity must be MainActivity, or the cast throws ClassCastException.
            // todaystate 1 switches to tab 0 and any other value to tab 1. With no cached user,
            // the tap does nothing.
            case R.id.id_tv_me_unSign:// 签到
                UserBean userBean1 = UserCache.getInstance().getUser();
                if (userBean1 != null) {
                    if (userBean1.getTodaystate() == 1) {
                        ((MainActivity) activity).getTabLayout().setCurrentTab(0);
                    } else {
                        ((MainActivity) activity).getTabLayout().setCurrentTab(1);
                    }
                }
                break;
        }

    }

    /**
     * Runs when the fragment is shown or hidden. On becoming visible, it redraws from UserCache so
     * values changed elsewhere appear, and it asks AdRewardManager to load a reward video with
     * argument false.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            refreshSignState();
            AdRewardManager.getInstance(context).loadRewardVideo(false);
        }
        super.onHiddenChanged(hidden);
    }


    /**
     * Every id in the BindView annotations above must exist in this layout, because the binding
     * treats each one as required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.frag_me;
    }


}
