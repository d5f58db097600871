/*
 * Pages a pager through groups of shop items, one vertical list per group, each backed by a
 * ShopItemAdapter built once in the constructor and reused whenever its page is recreated. Each
 * row shows the item's name, picture, a stock bar scaled by qty over zqty, and the user's
 * completed count against the item's cou, with the buy button handled by ShopClickListener.
 * showShopDialog sets a reward listener on the shared rewarded video and then calls
 * showRewardVideo, so the shop callback runs with the adapter, page and item.
 */
package com.mirorel.bbbql.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.shop.ProgressBarUpdater;
import app.shop.ShopClickListener;
import app.shop.ShopRewardCallback;
import app.user.AdRewardManager;
import app.user.ShopExchangeRewardListener;
import app.user.UserCache;

import com.bumptech.glide.Glide;
import com.mirorel.bbbql.bean.ShopBean;
import com.mirorel.bbbql.bean.UserBean;
import com.mirorel.bbbql.ui.fragments.ShopFragment;
import com.gamekimi.dfsa73602.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商店四个时段的页面，每页一个商品列表
 */
public class ShopPagerAdapter extends PagerAdapter {
    public Context context;
    public ShopFragment fragment;
    /**
     * One list adapter per group, indexed by page position; getCount is its size.
     */
    public List<CommonAdapter<ShopBean>> adapters = new ArrayList<>();
    public int selectedIndex;

    public ShopPagerAdapter(Context context, ShopFragment fragment, ArrayList<ArrayList<ShopBean>> shopGroups) {
        this.context = context;
        this.fragment = fragment;
        for (int i = 0; i < shopGroups.size(); i++) {
            // Each adapter gets its page index and this pager, so row clicks can reach back to it.
            adapters.add(new ShopItemAdapter(context, this, i, shopGroups.get(i)));
        }
    }

    public List<CommonAdapter<ShopBean>> getAdapters() {
        return adapters;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return adapters.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are matched by the view itself, since instantiateItem returns the RecyclerView it
        // added.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page layout's root must be a RecyclerView, or the cast fails.
        RecyclerView recyclerView = (RecyclerView) View.inflate(context, R.layout.page_shop, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Reuses the adapter created in the constructor, so a recreated page keeps the same data.
        recyclerView.setAdapter(adapters.get(position));
        // PagerAdapter does not add the view itself, so it is added to the container here.
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view but keeps its adapter in the list for later reuse.
        container.removeView((View) object);
    }

    /**
     * 播放激励视频，看完后弹出兑换进度弹窗
     */
    public static void showShopDialog(ShopPagerAdapter adapter, int position, ShopBean shop) {
        AdRewardManager manager = AdRewardManager.getInstance(adapter.context);
        // The reward callback for this item is attached only when a video ad exists;
        // showRewardVideo is called either way.
        if (manager.rewardVideoAd != null) {
            // The callback carries this pager, page and item, so the reward result is tied to the
            // clicked row.
            manager.rewardVideoAd.setRewardAdInteractionListener(new ShopExchangeRewardListener(manager, new ShopRewardCallback(adapter, position, shop)));
        }
        manager.showRewardVideo();
    }

    public static class ShopItemAdapter extends CommonAdapter<ShopBean> {
        public ShopPagerAdapter adapter;
        /**
         * Index of this adapter's page in the pager.
         */
        public int position;

        public ShopItemAdapter(Context context, ShopPagerAdapter adapter, int position, List<ShopBean> datas) {
            super(context, R.layout.rv_item_shop, datas);
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void convert(ViewHolder holder, ShopBean shop, int index) {
            // May be null before the user is fetched; the count then shows 0 and the buy listener
            // gets null.
            UserBean user = UserCache.getInstance().getUser();
            holder.setText(R.id.tv_name, shop.getName());
            Glide.with(mContext).load(shop.getPicture()).into((ImageView) holder.getView(R.id.img_icon));
            // 库存进度条：按库存比例缩放
            ImageView progressView = holder.getView(R.id.img_prog);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
            // Runs later through post, with the ratio qty over zqty as a float, e.g. 30 of 120
            // gives 0.25; zqty of 0 gives infinity, or NaN when qty is also 0, rather than an
            // exception.
            progressView.post(new ProgressBarUpdater(layoutParams, holder, (float) shop.getQty() / shop.getZqty(), progressView));
            // Shows e.g. 已完成次数（2/5） for shopcou 2 and cou 5; the same user shopcou appears on
            // every row.
            holder.setText(R.id.tv_count, "已完成次数（" + (user != null ? user.getShopcou() : 0) + "/" + shop.getCou() + "）");
            // A new listener on each bind, holding this adapter, the row's item and the user read
            // above.
            holder.getView(R.id.tv_buy).setOnClickListener(new ShopClickListener(this, shop, user));
        }
    }
}
