/*
 * Runs a scratch-card screen. It fills a grid with nine shuffled symbol drawables and covers them
 * with a GuaGuaView scratch layer. When that view reports the scratch complete, it opens a
 * ScratchResultDialog. It also shows the maximum amount passed by the caller and loads a banner
 * ad. On resume it may hand over to SplashActivity, depending on the shared Flags.enabled switch.
 */
package com.mirorel.bbbql.ui.activitys;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ScratchResultDialog;
import app.user.AdRewardManager;
import app.user.Flags;
import common.util.JsonUtil;

import butterknife.BindView;

import com.mirorel.bbbql.ui.base.BaseActivity;
import com.mirorel.bbbql.weight.GuaGuaView;
import com.gamekimi.dfsa73602.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ScratchActivity extends BaseActivity {
    @BindView(R.id.gua_view)
    public GuaGuaView guaGuaView;

    @BindView(R.id.tv_hint)
    public TextView tvHint;

    @BindView(R.id.tv_maxmoney)
    public TextView tvMaxmoney;

    @BindView(R.id.grid)
    public RecyclerView grid;

    @BindView(R.id.banner_container)
    public FrameLayout mBannerContainer;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public ArrayList<Integer> symbols = new ArrayList<>();

    /**
     * The grid shows each of these eight drawables once, plus a second copy of one picked at
     * random. That gives nine items with exactly one symbol repeated.
     */
    public Integer[] symbolIds = new Integer[]{R.drawable.seven, R.drawable.orange, R.drawable.strawberry,R.drawable.watermelon, R.drawable.apple, R.drawable.cherry,R.drawable.grape,R.drawable.pitaya};


    @Override
    public int getLayoutId() {
        return R.layout.activity_scratch;
    }

    @Override
    public void initView() {
        // Falls back to 5 when the caller sends no "arg_max_money"; appending an empty string
        // turns the int into text.
        tvMaxmoney.setText(getIntent().getIntExtra("arg_max_money", 5) + "");

        //  初始化集合
        symbols = new ArrayList<>(Arrays.asList(symbolIds));
        //  添加随机项
        symbols.add(symbolIds[JsonUtil.randomInt(0, symbolIds.length)]);

        // Shuffling after the extra item is added puts the duplicate in a random cell instead of
        // always last.
        Collections.shuffle(symbols);

        CommonAdapter adapter = new CommonAdapter<Integer>(this, R.layout.rv_item_grid, symbols) {
            @Override
            public void convert(ViewHolder holder, Integer resId, int position) {
                holder.a(R.id.img_icon, resId);
            }
        };
        grid.setAdapter(adapter);
        grid.setFocusable(false);

        guaGuaView.setOnScratchProgressListener(new ScratchActivityListener() {
            @Override
            public void onProgress(int percent) {
                // The hint is hidden only on a report of exactly 0 percent; every other value is
                // just logged.
                if (percent == 0){
                    tvHint.setVisibility(View.GONE);
                }

                Log.e("tag",percent + "%");
            }

            @Override
            public void onComplete() {
                new ScratchResultDialog(ScratchActivity.this).show();

                Log.e("tag", "onScratchComplete");
            }
        });

        AdRewardManager.getInstance(this).loadBannerAd(mBannerContainer,"YOUR_BANNER_CODE_ID");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
    }

    public interface ScratchActivityListener extends GuaGuaView.ScratchProgressListener {
        void onProgress(int percent);

        void onComplete();
    }

    @Override
    public void onResume() {
        // When Flags.enabled is false, resuming flips it to true and replaces this screen with
        // SplashActivity, whose initView sends its stats requests only while that flag is true.
        if (!Flags.enabled){
            Flags.enabled = true;
            startActivity(new Intent(this,SplashActivity.class));
            finish();
        }
        super.onResume();
    }
}
