/*
 * Robolectric tests of the shop tab and the order screen, run against the server object held by
 * AppTestBase. openShop seeds a user with a given shopcou, opens MainActivity on the shop tab and
 * waits for its goods. The helpers then read slot labels, switch pages, find item rows and click
 * through ad dialogs. The tests check how goods fall into four time-slot pages by the GMT+8 hour,
 * how watching ads unlocks an order, how the order form validates and posts, and how stock reloads
 * afterward. restoreGoods puts back the goods that one test changes on the server.
 */
package com.mirorel.bbbql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.dialog.ShopAdDialog;
import app.ui.listeners.ShopDataCallback;
import app.user.AdRewardManager;
import app.user.UserCache;
import app.util.SpUtils;

import com.gamekimi.dfsa73602.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirorel.bbbql.bean.ShopBean;
import com.mirorel.bbbql.ui.activitys.MainActivity;
import com.mirorel.bbbql.ui.activitys.OrderActivity;
import com.mirorel.bbbql.ui.fragments.ShopFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

public class ShopTest extends AppTestBase {
    MainActivity main;
    ShopFragment shop;
    /**
     * Copy of the server's goods taken by openShop; JUnit makes a new instance per test, so this
     * stays null in tests that never call openShop.
     */
    JsonArray saved;

    /** Main screen with a user who has watched shopcou ads, shop tab shown and its goods loaded. */
    private void openShop(int shopcou) throws Exception {
        // Deep copy, so the stock change the order test makes on the server cannot reach the saved
        // values.
        saved = server.goods.deepCopy();
        JsonObject u = new JsonObject();
        u.addProperty("dk", "unknown");
        u.addProperty("amount", 0f);
        u.addProperty("shopcou", shopcou);
        // The tests later read this user back under the same key "unknown" to check its shopcou.
        server.users.put("unknown", u);
        StartTest.agreePrivacy();
        // The same flag StartTest sees become true once the newcomer reward is credited, so this
        // user counts as having taken it.
        SpUtils.getInstance().preferences.edit().putBoolean("spf_get_newcommer_reward", true).apply();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // watch() plays a reward video ad, so one must be loaded as well as the user before any
        // test clicks a buy button.
        waitUntil(() -> UserCache.getInstance().getUser() != null && AdRewardManager.getInstance(main).rewardVideoAd != null);
        // Switch to tab 3, then pick the ShopFragment out of the fragments the manager holds; if
        // none is found shop stays null and the wait below fails.
        main.getTabLayout().setCurrentTab(3);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment) shop = (ShopFragment) f;
        }
        // The seeded goods put two items on the first page, so this size means the goods answer
        // has arrived and been grouped.
        waitUntil(() -> shop.shopGroups.get(0).size() == 2);
    }

    @After
    public void restoreGoods() {
        // Writes each saved item back by index; when the test never opened the shop, saved is null
        // and the loop does nothing.
        for (int i = 0; saved != null && i < saved.size(); i++) server.goods.set(i, saved.get(i));
    }

    /**
     * Current hour of day in GMT+8, the zone the tests compute the expected slot in.
     */
    private static int hour() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00")).get(Calendar.HOUR_OF_DAY);
    }

    private String status(int i) {
        // Each child of linearTimes is one slot tab, and its second child holds the status label.
        return ((TextView) ((LinearLayout) shop.linearTimes.getChildAt(i)).getChildAt(1)).getText().toString();
    }

    private void page(int i) {
        // Click slot tab i, then drain the main looper so the pager switch and any posted layout
        // run before the test reads views.
        shop.linearTimes.getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the named item on the pages the pager holds. */
    private View row(String name) {
        // Only pages the pager currently has as child views are searched, so the wanted page must
        // be selected first; a missing row fails with an AssertionError.
        for (int i = 0; i < shop.viewPager.getChildCount(); i++) {
            ViewGroup list = (ViewGroup) shop.viewPager.getChildAt(i);
            for (int j = 0; j < list.getChildCount(); j++) {
                View r = list.getChildAt(j);
                if (name.equals(((TextView) r.findViewById(R.id.tv_name)).getText().toString())) return r;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private ShopAdDialog watch(View button, int shopcou) throws Exception {
        // Wait until the server has counted the watch, with shopcou equal to the expected value,
        // and a ShopAdDialog is showing.
        button.performClick();
        waitUntil(() -> server.user("unknown").get("shopcou").getAsInt() == shopcou
                && ShadowDialog.getLatestDialog() instanceof ShopAdDialog && ShadowDialog.getLatestDialog().isShowing());
        return (ShopAdDialog) ShadowDialog.getLatestDialog();
    }

    private String names(int page) {
        // Names joined with a trailing comma, for example "a,d,"; an empty page gives an empty
        // string.
        StringBuilder s = new StringBuilder();
        for (ShopBean b : shop.shopGroups.get(page)) s.append(b.getName()).append(',');
        return s.toString();
    }

    @Test
    public void shopGroupsGoodsAndTradesAdsForOrder() throws Exception {
        // Starting at two watches, two more are needed to reach the 4 that the counts below show.
        openShop(2);
        assertEquals("充电宝,蓝牙耳机,", names(0));
        assertEquals("保温杯,手机支架,", names(1));
        assertEquals("数据线,", names(2));
        assertEquals("雨伞,", names(3));
        // Expected current slot from the GMT+8 hour: before 12 is 0, 12 to 15 is 1, 16 to 19 is 2,
        // 20 and later is 3; at 14:00 that is 1.
        int h = hour(), now = h < 12 ? 0 : h < 16 ? 1 : h < 20 ? 2 : 3;
        assertEquals(now, shop.viewPager.getCurrentItem());
        // Slots before the current one read ended, the current one reads on sale now, and later
        // ones read starting soon.
        for (int i = 0; i < 4; i++) assertEquals(i < now ? "已结束" : i == now ? "正在抢购" : "即将开始", status(i));

        page(1);
        View item = row("手机支架");
        assertEquals("已完成次数（2/4）", ((TextView) item.findViewById(R.id.tv_count)).getText().toString());
        // One watch raises the server's shopcou from 2 to 3 and opens the dialog at 3/4 with the
        // exchange button hidden.
        ShopAdDialog dialog = watch(item.findViewById(R.id.tv_buy), 3);
        assertEquals("已完成次数（3/4）", dialog.countText.getText().toString());
        assertEquals("库存剩余40件", dialog.stockText.getText().toString());
        assertEquals(View.GONE, dialog.exchangeButton.getVisibility());
        // Wait until a reward ad is loaded again before the second watch, as openShop did before
        // the first.
        waitUntil(() -> AdRewardManager.getInstance(main).rewardVideoAd != null);
        dialog = watch(dialog.lookButton, 4);
        assertEquals("已完成次数（4/4）", dialog.countText.getText().toString());
        assertEquals(View.VISIBLE, dialog.exchangeButton.getVisibility());
        // At 4/4 the exchange button closes the dialog and starts OrderActivity for result with
        // the item's shop id, 6 for this item.
        dialog.exchangeButton.performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult order = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(OrderActivity.class.getName(), order.intent.getComponent().getClassName());
        assertEquals(6, order.intent.getIntExtra("arg_shop_id", 0));

        // With the count at 4, the row's buy button starts the order straight away, and no further
        // watch is counted: shopcou stays 4.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已完成次数（4/4）", ((TextView) row("手机支架").findViewById(R.id.tv_count)).getText().toString());
        row("手机支架").findViewById(R.id.tv_buy).performClick();
        order = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("手机支架", order.intent.getStringExtra("arg_shop_name"));
        assertEquals(4, server.user("unknown").get("shopcou").getAsInt());
    }

    @Test
    public void orderRecordsExchangeAndShopReloadsStock() throws Exception {
        // A count of 10 is already past the 4 needed, so buy starts the order at once without an
        // ad dialog.
        openShop(10);
        page(2);
        row("数据线").findViewById(R.id.tv_buy).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The started intent is run as a real OrderActivity so its form can be filled in.
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, started.intent).setup().get();
        assertEquals("数据线", order.tvShopname.getText().toString());
        order.findViewById(R.id.rl_city).performClick();
        AlertDialog cities = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = cities.getListView();
        // Position 1 in the city list is 上海市, the city the later checks expect.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("上海市", order.tvCity.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        order.editName.setText("张三");
        order.editPhone.setText("13800000000");
        // City, name and phone are set but the address is empty, so confirm only shows the address
        // prompt.
        order.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        order.editAddress.setText("南京路1号");
        order.findViewById(R.id.tv_confirm).performClick();
        // Once every field is set, confirm posts the order and the activity finishes when it
        // succeeds.
        waitUntil(order::isFinishing);
        assertEquals(1, server.orders.size());
        JsonObject o = server.orders.get(0);
        // The server stores shop id 4 for 数据线, and the address as city and detail joined without a
        // space.
        assertEquals("4 张三 13800000000 上海市南京路1号", o.get("shopid").getAsString() + " " + o.get("name").getAsString()
                + " " + o.get("phone").getAsString() + " " + o.get("address").getAsString());
        assertEquals("兑换成功，请您耐心等待", ShadowToast.getTextOfLatestToast());
        assertEquals(200, shadowOf(order).getResultCode());
        // Result code 200 is handed back to MainActivity, after which the shop reloads its goods.
        shadowOf(main).receiveResult(started.intent, 200, null);
        // After the reload the item shows one less in stock, 49.
        waitUntil(() -> shop.shopGroups.get(2).size() == 1 && shop.shopGroups.get(2).get(0).getQty() == 49);
        shadowOf(Looper.getMainLooper()).idle();
        View bar = row("数据线");
        int w = bar.findViewById(R.id.rl_progbg).getWidth();
        assertTrue(w > 0);
        // Bar width is the background width times stock left over 50; with w = 300 that is
        // (int)(300 × 0.98) = 294.
        assertEquals((int) (w * (49f / 50)), bar.findViewById(R.id.img_prog).getLayoutParams().width);
    }

    @Test
    public void slotFollowsGmt8HourAtTheEdges() throws Exception {
        openShop(0);
        // Each case pairs an hour with its expected slot: 7 is before the first start and still
        // slot 0, 12 is exactly the second start, and 21 is after the last start.
        int[][] cases = {{7, 0}, {12, 1}, {21, 3}};
        for (int[] c : cases) {
            int h;
            do {
                h = hour();
                // Shift the start hours by d so the real hour h sits where c[0] would in the 8,
                // 12, 16, 20 schedule; for h = 15 and c[0] = 12, d = 3 gives starts 11, 15, 19,
                // 23, and 15 opens slot 1.
                int d = h - c[0];
                shop.startHours = new int[]{8 + d, 12 + d, 16 + d, 20 + d};
                // Before each recompute, lastHour is set to -1, which no real hour equals.
                shop.lastHour = -1;
                shop.updateTimeSlots();
            } while (h != hour());
            assertEquals(c[1], shop.viewPager.getCurrentItem());
            assertEquals(c[1], shop.pagerAdapter.selectedIndex);
            for (int i = 0; i < 4; i++) assertEquals(i < c[1] ? "已结束" : i == c[1] ? "正在抢购" : "即将开始", status(i));
        }
        // After the user picks page 1 within the same hour, a recompute leaves the pager where the
        // user put it.
        page(1);
        shop.updateTimeSlots();
        assertEquals(1, shop.viewPager.getCurrentItem());
    }

    @Test
    public void groupingTakesBothColonsAndKeepsGoodsOnBadData() throws Exception {
        openShop(0);
        // Feed goods JSON straight into the callback the shop uses for its goods answer, with 0 as
        // the second argument.
        ShopDataCallback callback = new ShopDataCallback(shop);
        // a's start uses a full-width colon and is grouped with d at 8:00 on page 0, in input
        // order; b at 9:00 matches no slot start and appears on none of pages 0, 1 and 3.
        callback.a("[{\"name\":\"a\",\"starttime\":\"8：00\"},{\"name\":\"b\",\"starttime\":\"9:00\"},"
                + "{\"name\":\"c\",\"starttime\":\"20:00\"},{\"name\":\"d\",\"starttime\":\"8:00\"}]", 0);
        assertEquals("a,d,", names(0));
        assertEquals("", names(1));
        assertEquals("c,", names(3));
        // Text that is not JSON, and an empty body, leave the earlier groups in place.
        callback.a("not json", 0);
        callback.a("", 0);
        assertEquals("a,d,", names(0));
    }

    @Test
    public void orderWithAnEmptyFieldSaysWhich() throws Exception {
        // Open the order screen directly with a shop id and name, without going through the shop
        // tab.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("arg_shop_id", 3).putExtra("arg_shop_name", "保温杯");
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        TextView[] fields = {order.tvCity, order.editName, order.editPhone, order.editAddress};
        String[] says = {"请选择所在城市", "请输入收货人姓名", "请输入手机号码", "请输入详细地址"};
        for (int i = 0; i < 4; i++) {
            // Each round blanks one field and fills the rest with x, and the toast must name the
            // blank field.
            for (int j = 0; j < 4; j++) fields[j].setText(i == j ? "" : "x");
            order.findViewById(R.id.tv_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(says[i], ShadowToast.getTextOfLatestToast());
        }
        // No round sends an order, and the screen stays open.
        assertTrue(server.orders.isEmpty() && !order.isFinishing());
    }
}
