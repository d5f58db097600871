/*
 * Shows nine scratch cards in a RecyclerView with a countdown label, reshuffling the cards every
 * 300 ticks of about a second; tapping a card opens ScratchActivity. initViews fills items through
 * generateItems, attaches a CommonAdapter that draws each card's hint and image, and posts
 * tickRunnable once after one second. From then on, tickRunnable sends message 1 to tickHandler.
 * handleMessage counts down, regenerates the cards at zero and posts tickRunnable again, so the
 * loop keeps itself going until onDestroy removes it.
 */
package com.mirorel.bbbql.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import common.util.JsonUtil;

import butterknife.BindView;

import com.mirorel.bbbql.bean.ScratchItem;
import com.mirorel.bbbql.ui.activitys.ScratchActivity;
import com.mirorel.bbbql.ui.base.BaseFragment;
import com.gamekimi.dfsa73602.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class ScratchFragment extends BaseFragment{

    

    /**
     * The adapter holds the same items list, so generateItems changes it in place and the adapter
     * is then told to refresh.
     */
    public CommonAdapter<ScratchItem> adapter;
    public ArrayList<ScratchItem> items = new ArrayList<>();

    @BindView(R.id.rv_scratch)
    public RecyclerView rvScratch;

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {


    }

    @Override
    public void initViews() {

        generateItems();
        adapter = new CommonAdapter<ScratchItem>(context, R.layout.rv_item_scratch, items) {
            @Override
            public void convert(ViewHolder holder, ScratchItem scratchItem, int position) {
                // The hint text wraps getHint with fixed text, and Glide loads the card image from
                // a path built from getImg plus ".png".
                holder.setText(R.id.stv_hint, new StringBuilder("刮中即得").append(scratchItem.getHint()).append("元").toString());
                ImageView view = holder.getView(R.id.img_bg);
                Glide.with(mContext).load(new StringBuilder("https://cdn.example/img/").append(scratchItem.getImg()).append(".png").toString()).into(view);
            }
        };
        rvScratch.setAdapter(adapter);


        // The position is ignored, so every card opens the same activity.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // 点击进入刮刮乐界面
                Intent intent = new Intent(context,ScratchActivity.class);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves a long press unconsumed.
                return false;
            }
        });


        // Both fields are set when the fragment is built, so this check fails only once onDestroy
        // has nulled tickRunnable.
        if(tickHandler != null && tickRunnable != null){
            tickHandler.postDelayed(tickRunnable,1000L);
        }

    }


    /**
     * Counts down once per tick and is reset to 300 on reaching 0.
     */
    public int countdownSeconds = 300;
    @SuppressLint("HandlerLeak")
    public Handler tickHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            // Example: starting at 300, the first tick gives 299 and the label "04:59". After 300
            // ticks the value reaches 0, is reset to 300 and shows "05:00".
            countdownSeconds--;
            if (0 >= countdownSeconds){
                Log.e("tag","刷新");
                // 刷新
                countdownSeconds = 300;
                generateItems();
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }
            }
            // Posts the next tick. onDestroy removes a message that is already queued, so this
            // never posts the null that it leaves in tickRunnable.
            tickHandler.postDelayed(tickRunnable,1000L);

            // tvTime is null once the binding is cleared, so the label is skipped then.
            if(tvTime != null){
                tvTime.setText(formatCountdown());
            }

            super.handleMessage(msg);
        }
    };
    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            tickHandler.sendEmptyMessage(1);
        }
    };

    @BindView(R.id.tv_time)
    public TextView tvTime;

    /**
     * The leading "0" assumes a one-digit minute count, which holds because the value never
     * exceeds 300, giving at most 5. Seconds under 10 get ":0", so 65 becomes "01:05".
     */
    public final String formatCountdown() {
        return "0" + countdownSeconds / 60 + (countdownSeconds%60 > 9 ? ":" : ":0") + countdownSeconds%60;
    }


    public ArrayList<Integer> numberPool = new ArrayList<>();
    public final void generateItems(){

        // Fills the pool with 1 through 21. Each card removes its number, so no number repeats
        // within one batch of nine.
        for(int i=1; i<22;i++){
            numberPool.add(i);
        }
        items.clear();
        for(int i=0;i<9;i++){
            // numberPool.remove(index) needs an index below the current size, and the size shrinks
            // by one per card: 21 for the first card and 13 for the ninth.
            int index = JsonUtil.randomInt(0, numberPool.size());
            items.add(new ScratchItem("出任CEO", "幸运刮刮卡",
                    JsonUtil.randomInt(5, 15), numberPool.remove(index) + ""));
        }
        // Emptying the pool makes the next call start from exactly 1–21. Otherwise the 12 leftover
        // numbers would pile up and repeat.
        numberPool.clear();

    }



    @Override
    public int getLayoutId() {
        return R.layout.frag_scratch;

    }

    /**
     * Removes both the posted runnable and any queued message 1 before tickRunnable is nulled.
     */
    @Override
    public void onDestroy() {
        if(tickRunnable != null && tickHandler != null){
            tickHandler.removeCallbacks(tickRunnable);
            tickHandler.removeMessages(1);
        }
        // With the tick and its queued message removed, handleMessage does not run again.
        tickRunnable = null;
        super.onDestroy();
    }
}
