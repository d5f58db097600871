/*
 * Reward callback for shop ad videos. When a reward arrives it refreshes the item list at the
 * given position and opens a ShopAdDialog. The dialog is filled with the item's picture, the
 * user's watch progress and the stock, and its stock bar is scaled. The dialog's listener either
 * shows the shop dialog again, so another ad can be watched, or opens OrderActivity to claim the
 * item. onAdVideoBarClick does nothing.
 */
package app.shop;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.dialog.ShopAdDialog;
import app.user.AdRewardManager;
import app.user.UserCache;

import com.bumptech.glide.Glide;

import com.mirorel.bbbql.adapter.ShopPagerAdapter;
import com.mirorel.bbbql.bean.ShopBean;
import com.mirorel.bbbql.bean.UserBean;
import com.mirorel.bbbql.ui.activitys.OrderActivity;
import com.gamekimi.dfsa73602.R;

public class ShopRewardCallback implements AdRewardManager.RewardAdAdapter {
    public final ShopBean shop;
    public final int position;
    public final ShopPagerAdapter adapter;

    public ShopRewardCallback(ShopPagerAdapter adapter, int position, ShopBean shop) {
        this.adapter = adapter;
        this.position = position;
        this.shop = shop;
    }

    @Override
    public void onRewarded(float amount) {
        final UserBean user = UserCache.getInstance().getUser();
        // Refreshing the adapter at this position redraws the item rows so they show the counts of
        // the user just read from the cache.
        adapter.getAdapters().get(position).notifyDataSetChanged();
        final ShopAdDialog dialog = new ShopAdDialog(adapter.context);
        dialog.show();
        String picture = shop.getPicture();
        int count = user.getShopcou();
        int target = shop.getCou();
        int total = shop.getQty();
        int zqty = shop.getZqty();
        dialog.listener = new ShopController.ShopDialogListener() {
            @Override
            public void onShopClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_look:
                        ShopPagerAdapter.showShopDialog(adapter, position, shop);
                        break;
                    case R.id.tv_exchange:
                        Intent intent = new Intent(adapter.context, OrderActivity.class);
                        intent.putExtra("arg_shop_id", shop.getId());
                        intent.putExtra("arg_shop_name", shop.getName());
                        intent.putExtra("arg_shop_icon", shop.getPicture());
                        adapter.fragment.startActivityForResult(intent, 1);
                        break;
                }
            }
        };
        Glide.with(dialog.context).load(picture).into(dialog.iconView);
        // For example, count 3 and target 5 give 已完成次数（3/5）.
        String countLabel = "已完成次数（" + count + "/" + target + "）";
        SpannableString spannableString = new SpannableString(countLabel);
        // The span runs from the character after the full-width opening parenthesis up to the
        // slash, so only the completed count (the 3 above) is coloured.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(dialog.context, R.color.num_color2)), countLabel.indexOf("（") + 1, countLabel.indexOf("/"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        dialog.countText.setText(spannableString);
        dialog.stockText.setText("库存剩余" + total + "件");
        // The count > 0 guard keeps the exchange button hidden when both count and target are 0.
        if (count >= target && count > 0) {
            // 完成次数大于等于规定次数，立即领取
            dialog.exchangeButton.setVisibility(View.VISIBLE);
            dialog.lookButton.setVisibility(View.GONE);
        }

        // 配置进度条：按库存比例缩放200dp宽的进度条
        float ratio = (float) total / zqty;
        if (ratio < 1.0F) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialog.progressView.getLayoutParams();
            // 200dp is converted to pixels and rounded: at density 3 that is 600px, and times 0.25
            // it gives 150px. A ratio of 1 or more leaves the width from the layout.
            layoutParams.width = (int) ((int) (dialog.context.getResources().getDisplayMetrics().density * 200.0F + 0.5F) * ratio);
            dialog.progressView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onAdVideoBarClick() {

    }
}
