/*
 * Click handler for a shop item. It does nothing for an item with no required count or no stock.
 * If the user's ad-watch count has reached the item's required count, it opens OrderActivity for
 * request code 1. Otherwise it shows the shop dialog through ShopPagerAdapter.
 */
package app.shop;

import android.content.Intent;
import android.view.View;

import com.mirorel.bbbql.adapter.ShopPagerAdapter;
import com.mirorel.bbbql.bean.ShopBean;
import com.mirorel.bbbql.bean.UserBean;
import com.mirorel.bbbql.ui.activitys.OrderActivity;

/**
 * 商店条目点击监听器
 */
public class ShopClickListener implements View.OnClickListener {
    public final ShopPagerAdapter.ShopItemAdapter owner;
    public final ShopBean shop;
    public final UserBean user;

    public ShopClickListener(ShopPagerAdapter.ShopItemAdapter owner, ShopBean shop, UserBean user) {
        this.owner = owner;
        this.shop = shop;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // 商品无效或库存不足时不做任何处理
        if (shop == null || shop.getCou() <= 0 || shop.getQty() <= 0) return;

        // With a null user the click does nothing at all, not even the dialog.
        if (user != null) {
            // 已经观看的广告次数大于等于要求次数，跳转到领取界面
            if (user.getShopcou() >= shop.getCou()) {
                Intent intent = new Intent(owner.mContext, OrderActivity.class);
                intent.putExtra("arg_shop_id", shop.getId());
                intent.putExtra("arg_shop_name", shop.getName());
                intent.putExtra("arg_shop_icon", shop.getPicture());
                // Started from the adapter's fragment, so the result comes back to that fragment
                // with request code 1.
                owner.adapter.fragment.startActivityForResult(intent, 1);
            } else {
                ShopPagerAdapter.showShopDialog(owner.adapter, owner.position, shop);
            }
        }
    }
}
