/*
 * Handles a successful exchange submission: it caches the returned user as JSON, shows a
 * confirmation toast, then sets result code 200 on the owning action's activity and closes it.
 */
package app.callback;

import android.widget.Toast;

import app.user.UserCache;
import app.util.JsonCallback;
import app.util.ToastUtils;

import common.util.JsonUtil;

import com.mirorel.bbbql.bean.UserBean;
import com.mirorel.bbbql.ui.activitys.OrderActivity;

/**
 * @description 兑换提交回调
 */
public class ExchangeCallback extends JsonCallback<UserBean> {

    public final OrderActivity.ExchangeAction owner;

    public ExchangeCallback(OrderActivity.ExchangeAction owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(UserBean data) {
        // A null user skips only the caching step; the toast, result code and finish still happen.
        if (data != null) {
            UserCache.getInstance().saveUser(JsonUtil.toJson(data));
        }
        ToastUtils.show("兑换成功，请您耐心等待", Toast.LENGTH_SHORT);
        this.owner.activity.setResult(200);
        this.owner.activity.finish();
    }

    @Override
    public void onFailure(Exception e) {

    }
}
