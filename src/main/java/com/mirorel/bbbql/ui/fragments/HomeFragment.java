/*
 * Lists part-time jobs read from a bundled JSON resource and rewards them through full-screen
 * video ads. Each bound row's button gets a RewardClickListener for its position and job. submit
 * shows the manager's loaded full-screen ad with a FullScreenListener that wraps AdRewardCallback
 * and removeIndex. onRewardEarned shows the amount, removes that job and rebinds the list. jobs,
 * adapter and the lazily created reward dialog are the state these steps share.
 */
package com.mirorel.bbbql.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.RewardResultDialog;
import app.ui.listeners.AdRewardCallback;
import app.ui.listeners.RewardClickListener;
import app.user.AdRewardManager;
import app.user.FullScreenListener;
import app.util.ToastUtils;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.gamekimi.dfsa73602.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirorel.bbbql.bean.PartTimeJob;
import com.mirorel.bbbql.ui.base.BaseFragment;
import com.mirorel.bbbql.weight.MTaskItemView;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * 首页：兼职任务列表，看完全屏视频领取奖励后移除该任务
 */
public class HomeFragment extends BaseFragment {
    public RewardResultDialog rewardDialog;
    /**
     * Index of the job to remove after a reward; submit copies its current value into
     * AdRewardCallback, so it must be set before submit is called.
     */
    public int removeIndex;
    public boolean adVideoClicked;
    public ArrayList<PartTimeJob> jobs;
    public RecyclerView.Adapter<JobItemHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.frag_home;
    }

    @Override
    public void initViews() {
        // 任务数据随应用发布
        jobs = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.part_time_jobs), StandardCharsets.UTF_8),
                new TypeToken<ArrayList<PartTimeJob>>() {}.getType());
        adapter = new RecyclerView.Adapter<JobItemHolder>() {
            @Override
            public JobItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each holder carries this fragment alongside its row view.
                return new JobItemHolder(LayoutInflater.from(context).inflate(R.layout.item_task_row, parent, false), HomeFragment.this);
            }

            @Override
            public void onBindViewHolder(JobItemHolder holder, int position) {
                PartTimeJob job = jobs.get(position);
                // The row layout's root must be an MTaskItemView, or this cast fails.
                MTaskItemView row = (MTaskItemView) holder.itemView;
                row.setViewTitle(job.title);
                row.setViewMoney(job.getRewardNum());
                // A new listener replaces the old one on every bind, so it holds the row's current
                // position.
                row.getRightBtn().setOnClickListener(new RewardClickListener(holder, position, job));
            }

            @Override
            public int getItemCount() {
                return jobs.size();
            }
        };
        // getView is non-null here because initViews runs from onViewCreated.
        RecyclerView rvHome = getView().findViewById(R.id.rv_home);
        rvHome.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * 确认任务后播放全屏视频
     */
    public void submit() {
        AdRewardManager manager = AdRewardManager.getInstance(context);
        if (manager.fullScreenAd != null) {
            manager.fullScreenAd.setFullScreenVideoAdInteractionListener(new FullScreenListener(manager, new AdRewardCallback(this, removeIndex)));
            manager.fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            // Cleared after showing, so this ad object is shown once; a later submit finds null,
            // toasts and asks for a new load unless something has set fullScreenAd again.
            manager.fullScreenAd = null;
        } else {
            ToastUtils.show("广告加载中，请稍后再试", Toast.LENGTH_SHORT);
            //重新请求广告
            manager.loadFullScreenVideo();
        }
    }

    /**
     * 视频看完：显示奖励并移除该任务
     */
    public static void onRewardEarned(HomeFragment fragment, int position, float reward) {
        // One dialog is created on the first reward and reused afterwards.
        if (fragment.rewardDialog == null) fragment.rewardDialog = new RewardResultDialog(fragment.context);
        fragment.rewardDialog.show();
        if (fragment.rewardDialog.hintText != null) {
            fragment.rewardDialog.hintText.setText("完成视频广告奖励任务");
        }
        fragment.rewardDialog.showMoney(reward);
        // Removes by index, so position must lie within jobs, e.g. position 2 of a three-job list
        // drops the third job.
        fragment.jobs.remove(position);
        // 全部重新绑定，各行按钮拿到新的位置
        fragment.adapter.notifyDataSetChanged();
    }

    public static class JobItemHolder extends RecyclerView.ViewHolder {
        public final HomeFragment fragment;

        public JobItemHolder(View itemView, HomeFragment fragment) {
            super(itemView);
            this.fragment = fragment;
        }
    }
}
