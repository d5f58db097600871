/*
 * Shows a four-page shop pager, with one page for each start hour in startHours, a sliding
 * indicator, and a strip of time labels that follow the selected page. initViews sizes the
 * indicator to a quarter of the screen, gives the adapter four empty groups and picks the page for
 * the current hour through updateTimeSlots. Tab clicks and swipes both end in onPageSelected,
 * which moves the indicator and recolours the labels. When the fragment is shown again, or a
 * matching activity result arrives, it requests the shop list through ShopDataCallback and re-runs
 * updateTimeSlots, which lastHour limits to one full update per hour.
 */
package com.mirorel.bbbql.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.ui.listeners.ShopDataCallback;
import app.user.UserApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirorel.bbbql.adapter.ShopPagerAdapter;
import com.mirorel.bbbql.bean.ShopBean;
import com.mirorel.bbbql.ui.base.BaseFragment;
import com.gamekimi.dfsa73602.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class ShopFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * Four lists, one per time slot and page, added in initViews and handed to the pager adapter.
     */
    public ArrayList<ArrayList<ShopBean>> shopGroups = new ArrayList<>();

    /**
     * Display width in pixels, set in initViews; the indicator width and each page's indicator
     * offset are quarters of it.
     */
    public int screenWidth;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.customTab)
    public LinearLayout customTab;
    @BindView(R.id.linear_times)
    public LinearLayout linearTimes;

    /**
     * Start hour of each slot in ascending order, which the scan in updateTimeSlots relies on.
     */
    public int[] startHours = new int[]{8, 12, 16, 20};

    /**
     * Page chosen for the current hour; 3 is the last slot and the fallback when no start hour is
     * later than now.
     */
    public int selectedIndex = 3;

    public ShopPagerAdapter pagerAdapter;

    /**
     * Hour of the last slot refresh; -1 until the first one, so that it runs in any hour.
     */
    public int lastHour = -1;

    @Override
    public int getLayoutId() {
        return R.layout.frag_shop;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // On API 17 and later getRealSize includes the system bars; older devices fall back to
        // getSize.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(size);
        } else {
            wm.getDefaultDisplay().getSize(size);
        }
        screenWidth = size.x;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) customTab.getLayoutParams();
        // One quarter of the screen, so the indicator covers exactly one of the four tabs.
        layoutParams.width = screenWidth / 4;
        customTab.setLayoutParams(layoutParams);

        shopGroups.add(new ArrayList<ShopBean>());
        shopGroups.add(new ArrayList<ShopBean>());
        shopGroups.add(new ArrayList<ShopBean>());
        shopGroups.add(new ArrayList<ShopBean>());

        pagerAdapter = new ShopPagerAdapter(context, this, shopGroups);
        viewPager.setAdapter(pagerAdapter);
        // The listener is registered before updateTimeSlots runs, so the page change it makes also
        // moves the indicator and recolours the labels.
        viewPager.addOnPageChangeListener(this);

        updateTimeSlots();
    }

    @Override
    public void initListener() {

    }

    /**
     * Maps each of the four tab containers to the page at the same position.
     */
    @OnClick({R.id.linear1, R.id.linear2, R.id.linear3, R.id.linear4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.linear2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.linear3:
                viewPager.setCurrentItem(2);
                break;
            case R.id.linear4:
                viewPager.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Integer arithmetic: the product is divided by 4 before widening to float, so a 1081 px
        // screen on page 1 gives 270, not 270.25.
        float start = screenWidth * position / 4;
        if (customTab != null) {
            customTab.animate().setDuration(500).translationX(start).start();
        }

        // Each child of linearTimes is read as a LinearLayout holding the time TextView first and
        // the status TextView second; only the selected page's pair turns white.
        int count = linearTimes.getChildCount();
        for (int index = 0; index < count; index++) {
            LinearLayout itemLayout = (LinearLayout) linearTimes.getChildAt(index);
            TextView timeTv = (TextView) itemLayout.getChildAt(0);
            TextView statusTv = (TextView) itemLayout.getChildAt(1);

            if (index < position) {
                timeTv.setTextColor(ContextCompat.getColor(context, R.color.color99));
                statusTv.setTextColor(ContextCompat.getColor(context, R.color.color99));
            } else if (index == position) {
                timeTv.setTextColor(Color.WHITE);
                statusTv.setTextColor(Color.WHITE);
            } else {
                timeTv.setTextColor(ContextCompat.getColor(context, R.color.color99));
                statusTv.setTextColor(ContextCompat.getColor(context, R.color.color99));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads only when the fragment becomes visible; updateTimeSlots then changes the page
        // only if the hour differs from its last full run.
        if (!hidden) {
            UserApi.getInstance().fetchShopList(new ShopDataCallback(this));

            updateTimeSlots();
        }
        super.onHiddenChanged(hidden);
    }

    public final void updateTimeSlots(){
        // Reads the hour at a fixed UTC+8 offset, whatever the device time zone is.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

        // Returning here leaves the page and labels untouched for the rest of the hour, even if
        // the user has swiped to another page.
        if ( lastHour == currentHour) {
            return;
        }

        selectedIndex = 3;
        // Picks the slot before the first later start hour: at 14, index 2 (16) is the first later
        // one, so slot 1 is chosen; before 8 the result is 0, and from 20 on nothing is later, so
        // it stays 3.
        for (int index = 0; index < 4; index++) {
            if ( startHours[index] > currentHour) {
                selectedIndex = (index > 0) ? index - 1 : 0;
                break;
            }
        }

        //  显示定位
        viewPager.setCurrentItem(selectedIndex);
        if ( pagerAdapter != null) {
            pagerAdapter.setSelectedIndex(selectedIndex);
        }



        //  调整 Tabs 时间提示
        int count = linearTimes.getChildCount();
        for (int index = 0; index < count; index++) {
            LinearLayout itemLayout = (LinearLayout) linearTimes.getChildAt(index);
            TextView statusTv = (TextView) itemLayout.getChildAt(1);
            // Earlier slots are labelled as ended, the chosen slot as selling now, and later slots
            // as upcoming.
            if (index < selectedIndex) {
                statusTv.setText("已结束");
            } else if (index == selectedIndex) {
                statusTv.setText("正在抢购");
            } else {
                statusTv.setText("即将开始");
            }
        }

        // Recorded only after a full update, so later calls within the same hour return early.
        lastHour = currentHour;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request and result code pair triggers a reload; all results still reach the
        // superclass.
        if (requestCode==1 && resultCode==200){
            UserApi.getInstance().fetchShopList(new ShopDataCallback(this));
            updateTimeSlots();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
