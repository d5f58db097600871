/*
 * Main screen that, once the privacy flag is set, builds five tab fragments titled from titles,
 * loads the user and preloads reward and full-screen videos. Without the flag it opens the privacy
 * page and finishes instead, so nothing else runs. fetchUser looks the user up and registers one
 * when the lookup returns no data; either result goes to onUser, which caches the user and may
 * show the newcomer dialog. Failures of either request are ignored.
 */
package com.mirorel.bbbql.ui.activitys;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.dialog.NewcomerDialog;
import app.user.AdRewardManager;
import app.user.UserApi;
import app.user.UserCache;
import app.util.JsonCallback;
import app.util.SpUtils;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gamekimi.dfsa73602.R;
import com.mirorel.bbbql.bean.UserBean;
import com.mirorel.bbbql.ui.base.BaseActivity;
import com.mirorel.bbbql.ui.fragments.HomeFragment;
import com.mirorel.bbbql.ui.fragments.MTaskFragment;
import com.mirorel.bbbql.ui.fragments.MeFragment;
import com.mirorel.bbbql.ui.fragments.ScratchFragment;
import com.mirorel.bbbql.ui.fragments.ShopFragment;

import common.util.JsonUtil;

import java.util.ArrayList;

/**
 * 主页面：底部标签切换五个Fragment
 */
public class MainActivity extends BaseActivity {
    public CommonTabLayout tabLayout;
    /**
     * Order must match the fragments added in initView, since tabs and fragments are paired by
     * index.
     */
    public String[] titles = new String[]{"首页", "任务", "刮刮卡", "兑换", "我的"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // 未同意隐私协议时先进入隐私页
        if (!SpUtils.getInstance().preferences.getBoolean("spf_privacy", false)) {
            startActivity(new Intent(this, PrivacyNotesActivity.class).putExtra("arg_type", 0));
            // finish plus return stops setup, so no fragments or requests start before consent.
            finish();
            return;
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new MTaskFragment());
        fragments.add(new ScratchFragment());
        fragments.add(new ShopFragment());
        fragments.add(new MeFragment());
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : titles) {
            tabs.add(new TabEntity(title));
        }
        tabLayout = findViewById(R.id.tab_layout);
        // Ties each tab to the fragment at the same index, shown inside fl_content.
        tabLayout.setTabData(tabs, this, R.id.fl_content, fragments);

        fetchUser();
        // Preloads start only after setup, and only when the privacy flag is set.
        AdRewardManager.getInstance(this).loadRewardVideo(false);
        AdRewardManager.getInstance(this).loadFullScreenVideo();
    }

    public CommonTabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * 获取用户，服务器没有时注册
     */
    public void fetchUser() {
        UserApi.getInstance().fetchUser(new JsonCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean data) {
                // A null result means the server has no user, so one is registered.
                if (data == null) {
                    UserApi.getInstance().register(new JsonCallback<UserBean>() {
                        @Override
                        public void onSuccess(UserBean user) {
                            onUser(user);
                        }

                        @Override
                        public void onFailure(Exception e) {
                        }
                    });
                } else {
                    onUser(data);
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    public void onUser(UserBean user) {
        if (user != null) {
            // Stored as JSON text; a null user leaves any earlier cached user in place.
            UserCache.getInstance().saveUser(JsonUtil.toJson(user));
        }
        // 未领取新人红包时弹出
        if (!SpUtils.getInstance().preferences.getBoolean("spf_get_newcommer_reward", false) && !isFinishing()) {
            // The flag tells the dialog whether a cached user exists after the save above, e.g.
            // false when registration returned null and nothing was cached before.
            new NewcomerDialog(this, UserCache.getInstance().getUser() != null).show();
        }
    }

    /**
     * Tab entry with a title only; both icon getters return 0.
     */
    public static class TabEntity implements CustomTabEntity {
        public String title;

        public TabEntity(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }
}
