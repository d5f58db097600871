/*
 * Shows three task rows: daily sign-in, video sign-in and a screening room. initData and
 * onHiddenChanged pull the cached UserBean and relabel the two sign-in buttons. initListener wires
 * daily sign-in to signIn, video sign-in to SignInAdapter and the screening room to
 * ScreenTaskHolder. signIn saves the returned user into UserCache. signIn and the screening-room
 * reward share the user field and one RewardResultDialog.
 */
package com.mirorel.bbbql.ui.fragments;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.dialog.RewardResultDialog;
import app.ui.listeners.RewardDismissListener;
import app.ui.listeners.SignInClickListener;
import app.user.AdRewardManager;
import app.user.RewardAdInteractionListener;
import app.user.UserApi;
import app.user.UserCache;
import app.util.JsonCallback;
import app.util.ToastUtils;

import common.util.JsonUtil;

import com.gamekimi.dfsa73602.R;
import com.mirorel.bbbql.bean.UserBean;
import com.mirorel.bbbql.ui.base.BaseFragment;
import com.mirorel.bbbql.weight.MTaskItemView;

/**
 * 任务：每日签到、看视频连续签到、放映厅
 */
public class MTaskFragment extends BaseFragment {
    public UserBean user;
    public RewardResultDialog resultDialog;
    public MTaskItemView signRow;
    public MTaskItemView signLxRow;
    public MTaskItemView screenRow;

    @Override
    public int getLayoutId() {
        return R.layout.frag_task;
    }

    @Override
    public void initViews() {
        signRow = getView().findViewById(R.id.task_sign);
        signLxRow = getView().findViewById(R.id.task_sign_lx);
        screenRow = getView().findViewById(R.id.task_screen);
        signRow.setViewTitle("每日签到");
        signLxRow.setViewTitle("看视频连续签到");
        screenRow.setViewTitle("放映厅");
    }

    @Override
    public void initData() {
        user = UserCache.getInstance().getUser();
        updateViews();
    }

    @Override
    public void initListener() {
        signRow.getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        // These constructors attach their own click listeners, so the instances are not stored
        // here.
        new SignInAdapter(this, signLxRow);
        new ScreenTaskHolder(this, screenRow);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only a switch to visible re-reads the cache and relabels the buttons.
        if (!hidden) {
            user = UserCache.getInstance().getUser();
            updateViews();
        }
        super.onHiddenChanged(hidden);
    }

    public void updateViews() {
        // Nothing is relabelled until a user is cached, so the layout's own button text stays.
        if (user == null) return;
        // Only state 1 counts as done; 0 or any other value keeps the action label.
        signRow.getRightBtn().setText(user.getTodaystate() == 1 ? "已签到" : "签到");
        signLxRow.getRightBtn().setText(user.getLxqdstate() == 1 ? "已签到" : "看视频");
    }

    /**
     * 每日签到
     */
    public void signIn() {
        UserApi.getInstance().checkIn(new JsonCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean data) {
                // A null user leaves the cache and labels as they were, but the success dialog is
                // still shown.
                if (data != null) {
                    UserCache.getInstance().saveUser(JsonUtil.toJson(data));
                    user = data;
                    updateViews();
                }
                if (resultDialog == null) resultDialog = new RewardResultDialog(context);
                resultDialog.show();
                if (resultDialog.hintText != null) {
                    resultDialog.hintText.setText("签到成功");
                }
                // The daily sign-in dialog always shows an amount of 0.
                resultDialog.showMoney(0f);
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show("服务器异常！", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 连续签到：看完激励视频后签到
     */
    public static class SignInAdapter {
        public final MTaskFragment fragment;
        public final Context context;

        public SignInAdapter(MTaskFragment fragment, MTaskItemView row) {
            this.fragment = fragment;
            // Captured at construction, so this must be built after onAttach has set
            // fragment.context, as initListener is.
            this.context = fragment.context;
            row.getRightBtn().setOnClickListener(new SignInClickListener(this));
        }
    }

    /**
     * 放映厅：看完激励视频，关闭奖励弹窗后再领任务奖励
     */
    public static class ScreenTaskHolder implements View.OnClickListener {
        public final MTaskFragment fragment;

        public ScreenTaskHolder(MTaskFragment fragment, MTaskItemView row) {
            this.fragment = fragment;
            row.getRightBtn().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            AdRewardManager manager = AdRewardManager.getInstance(fragment.context);
            // A listener is attached only to a loaded ad; showRewardVideo is called either way,
            // leaving the not-loaded case to the manager.
            if (manager.rewardVideoAd != null) {
                manager.rewardVideoAd.setRewardAdInteractionListener(new RewardAdInteractionListener(manager, new DialogHolder(this)));
            }
            manager.showRewardVideo();
        }

        /**
         * Passed to RewardAdInteractionListener as the reward adapter; onRewarded shows the amount
         * in the fragment's shared dialog.
         */
        public static class DialogHolder implements AdRewardManager.RewardAdAdapter {
            public final ScreenTaskHolder holder;

            public DialogHolder(ScreenTaskHolder holder) {
                this.holder = holder;
            }

            @Override
            public void onRewarded(float amount) {
                MTaskFragment fragment = holder.fragment;
                // 视频奖励已记入缓存的用户
                fragment.user = UserCache.getInstance().getUser();
                if (fragment.resultDialog == null) fragment.resultDialog = new RewardResultDialog(fragment.context);
                // Set again on every reward; a dialog keeps one dismiss listener, so this replaces
                // any earlier one and ties it to this DialogHolder.
                fragment.resultDialog.setOnDismissListener(new RewardDismissListener(this, fragment.resultDialog));
                fragment.resultDialog.show();
                if (fragment.resultDialog.hintText != null) {
                    fragment.resultDialog.hintText.setText("完成视频广告奖励任务");
                }
                fragment.resultDialog.showMoney(amount);
            }

            @Override
            public void onAdVideoBarClick() {
            }
        }
    }
}
