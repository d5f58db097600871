/*
 * Parses a JSON array of ShopBean and sorts the beans into the ShopFragment's per-hour groups.
 * Each group is matched against the hour at the same index in startHours, and its page adapter is
 * refreshed afterwards. The failure override does nothing, so a failed request leaves the groups
 * as they were.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import b.k.b.a.c.b_2;

import com.mirorel.bbbql.bean.ShopBean;
import com.mirorel.bbbql.ui.fragments.ShopFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class ShopDataCallback extends b_2 {
    public final ShopFragment fragment;

    public ShopDataCallback(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Call call, Exception e, int id) {

    }

    @Override
    public void a(Object response, int id) {
        String data = (String) response;
        if (!TextUtils.isEmpty(data)) {
            TypeToken<List<ShopBean>> type = new ShopListTypeToken();
            List<ShopBean> list = new ArrayList<>();
            // A JsonSyntaxException is logged and leaves list as the empty ArrayList, so nothing
            // is regrouped. A null result from Gson is handled by the size check below.
            try {
                list = new Gson().fromJson(data, type.getType());
            } catch (JsonSyntaxException e) {
                Log.e("tag", e.toString());
                e.printStackTrace();
            }
            int size = list != null ? list.size() : 0;
            if (size > 0) {
                // startHours needs at least as many entries as shopGroups. A null group is
                // skipped, and its adapter is not refreshed.
                int total = fragment.shopGroups.size();
                for (int i = 0; i < total; i++) {
                    ArrayList<ShopBean> goodsList = fragment.shopGroups.get(i);
                    int hour = fragment.startHours[i];
                    if (goodsList != null) {
                        goodsList.clear();
                        for (int j = 0; j < list.size(); j++) {
                            ShopBean bean = list.get(j);
                            // Both the ASCII colon and the full-width colon are accepted. Hour 9
                            // matches "9:00" but not "09:00".
                            if (bean.getStarttime().equals(hour + ":00")
                                    || bean.getStarttime().equals(hour + "：00")) {
                                goodsList.add(bean);
                                list.remove(j);
                                // Each matched bean is removed, so it lands in at most one group.
                                // Setting j to -1 restarts the scan at index 0 after the loop's
                                // j++, because the removal shifts later elements down.
                                j = -1;
                            }
                        }
                        CommonAdapter<ShopBean> adapter =
                                fragment.pagerAdapter.getAdapters().get(i);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }
}
