/*
 * Collects a delivery city, name, phone and address for one item and sends an exchange request.
 * initView reads the item's id, name and icon URL from the starting intent. The city row opens a
 * picker dialog and the content area hides the keyboard. Confirm validates the four fields before
 * calling UserApi.exchangeReward. shopId is the state shared between start-up and submission, and
 * ExchangeAction hands this activity to the request's callback.
 */
package com.mirorel.bbbql.ui.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.callback.ExchangeCallback;
import app.user.UserApi;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mirorel.bbbql.ui.base.BaseActivity;
import com.gamekimi.dfsa73602.R;

/**
 * 填写收货信息并提交兑换
 */
public class OrderActivity extends BaseActivity {
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.edit_name)
    public EditText editName;
    @BindView(R.id.edit_phone)
    public EditText editPhone;
    @BindView(R.id.edit_address)
    public EditText editAddress;
    @BindView(R.id.tv_shopname)
    public TextView tvShopname;
    @BindView(R.id.img_icon)
    public ImageView imgIcon;

    /**
     * Item id from the intent extra arg_shop_id; it stays 0 when the extra is absent, and that 0
     * is what gets submitted.
     */
    public int shopId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        shopId = getIntent().getIntExtra("arg_shop_id", 0);
        tvShopname.setText(getIntent().getStringExtra("arg_shop_name"));
        Glide.with(this).load(getIntent().getStringExtra("arg_shop_icon")).into(imgIcon);
        // The back arrow closes the page without submitting anything.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.rl_city, R.id.tv_confirm, R.id.rl_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_city:
                // Kept final so the dialog listener can index it; which is the position of the
                // tapped city in this same array.
                final String[] cities = getResources().getStringArray(R.array.cities);
                new AlertDialog.Builder(this).setItems(cities, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvCity.setText(cities[which]);
                    }
                }).show();
                break;
            // Tapping the empty area hides the soft keyboard for this window; flag 0 asks for no
            // special hide behaviour.
            case R.id.rl_content:
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.tv_confirm:
                String city = tvCity.getText().toString();
                String name = editName.getText().toString();
                String phone = editPhone.getText().toString();
                String address = editAddress.getText().toString();
                // Checks run in screen order and stop at the first empty field, so only one toast
                // shows per tap; whitespace-only text counts as filled.
                if (TextUtils.isEmpty(city)) {
                    ToastUtils.show("请选择所在城市", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("请输入收货人姓名", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号码", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(address)) {
                    ToastUtils.show("请输入详细地址", Toast.LENGTH_SHORT);
                } else {
                    // City and address are joined with no separator, e.g. city A and address B
                    // reach the server as AB.
                    UserApi.getInstance().exchangeReward(shopId, name, phone, city + address, new ExchangeCallback(new ExchangeAction(this)));
                }
                break;
        }
    }

    /**
     * Carries this activity into the ExchangeCallback passed to exchangeReward.
     */
    public static class ExchangeAction {
        public final OrderActivity activity;

        public ExchangeAction(OrderActivity activity) {
            this.activity = activity;
        }
    }
}
