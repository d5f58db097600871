/*
 * Builds requests to the remote user service for one device, identified by the value getDeviceId
 * returns. Most methods follow one pattern: a fresh SignBuilder takes the device id under "dk"
 * plus the method's own parameters. Its sign() result is added under "sign" to form the query
 * string, and the URL with that query goes into a new request object along with the caller's
 * callback. The class keeps no per-call state, so calls may be made in any order. fetchShopList
 * and exchangeReward skip the signing step, and exchangeReward passes its fields through calls on
 * the request rather than in the query string.
 */
package app.user;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.util.ActivityTracker;
import app.util.JsonCallback;
import app.util.SignBuilder;

import b.k.b.a.b.a_2;
import b.k.b.a.c.b_2;

import com.mirorel.bbbql.bean.UserBean;

/**
 * @description 用户Api
 */
public class UserApi {

    public static UserApi instance;

    /**
     * Lazily creates the one shared instance; synchronized so two threads calling it at once
     * cannot each create their own.
     */
    public static synchronized UserApi getInstance(){
        if(instance == null){
            instance = new UserApi();
        }

        return instance;
    }

    /**
     * 获取用户信息
     */
    public void fetchUser(JsonCallback<UserBean> callback){
        SignBuilder builder = new SignBuilder();
        String deviceId = getDeviceId();
        builder.acceptSignParam("dk",deviceId);
        // builder.sign() is evaluated as an argument before toQueryString runs, so a parameter
        // accepted after this point could not feed into it; dk is the only parameter here, which
        // makes this the plain user lookup.
        String query = builder.toQueryString("sign",builder.sign());
        String url = "http://api.service.example/api/OpenApi.ashx/userinfonew.do?"+query;
        a_2 request = new a_2();
        request.a = url;
        request.b = this;
        request.a().a(callback);
    }

    /**
     * 今日签到
     */
    public void checkIn(JsonCallback<UserBean> callback){
        SignBuilder builder = new SignBuilder();
        String deviceId = getDeviceId();
        builder.acceptSignParam("dk",deviceId);
        // The type parameter alone sets this call apart from fetchUser; checkInLx, register and
        // fetchExpress use the same shape with lxqiandao, register and kuaidi.
        builder.acceptSignParam("type","qiandao");
        String query = builder.toQueryString("sign",builder.sign());
        String url = "http://api.service.example/api/OpenApi.ashx/userinfonew.do?"+query;
        a_2 request = new a_2();
        request.a = url;
        request.b = this;
        request.a().a(callback);
    }

    /**
     * 连续签到
     */
    public void checkInLx(JsonCallback<UserBean> callback){
        SignBuilder builder = new SignBuilder();
        String deviceId = getDeviceId();
        builder.acceptSignParam("dk",deviceId);
        builder.acceptSignParam("type","lxqiandao");
        String query = builder.toQueryString("sign",builder.sign());
        String url = "http://api.service.example/api/OpenApi.ashx/userinfonew.do?"+query;
        a_2 request = new a_2();
        request.a = url;
        request.b = this;
        request.a().a(callback);
    }

    /**
     * 注册
     */
    public void register(JsonCallback<UserBean> callback){
        SignBuilder builder = new SignBuilder();
        String deviceId = getDeviceId();
        builder.acceptSignParam("dk",deviceId);
        builder.acceptSignParam("type","register");
        String query = builder.toQueryString("sign",builder.sign());
        String url = "http://api.service.example/api/OpenApi.ashx/userinfonew.do?"+query;
        a_2 request = new a_2();
        request.a = url;
        request.b = this;
        request.a().a(callback);
    }

    /**
     * 增加金额
     */
    public void addAmount(float amount,JsonCallback<UserBean> callback){
        SignBuilder builder = new SignBuilder();
        String deviceId = getDeviceId();
        builder.acceptSignParam("dk",deviceId);
        // amount+"" uses Float's string form, so 1.5f is sent as "1.5" and 2f as "2.0".
        builder.acceptSignParam("amount",amount+"");
        String query = builder.toQueryString("sign",builder.sign());
        String url = "http://api.service.example/api/OpenApi.ashx/userinfonew.do?"+query;
        a_2 request = new a_2();
        request.a = url;
        request.b = this;
        request.a().a(callback);
    }

    /**
     * 兑换列表
     */
    public void fetchShopList(b_2 callback) {
        // Unlike the other calls, this URL has no query, so neither the device id nor a signature
        // is sent.
        String url = "http://api.service.example/api/OpenApi.ashx/shoplist.json";
        a_2 request = new a_2();
        request.a = url;
        request.b = this;
        request.a().a(callback);
    }

    /**
     * 提交兑换
     */
    public void exchangeReward(int shopId, String name, String phone, String address, b_2 callback) {
        String url = "http://api.service.example/api/OpenApi.ashx/rewards.do";
        a_2 request = new a_2();
        request.a = url;
        // Parameters are passed one by one to the request rather than through a SignBuilder, so no
        // sign value is computed for this call; shopId becomes its decimal text, for example 12
        // becomes "12".
        request.a("dk",getDeviceId());
        request.a("shopid",shopId+"");
        request.a("name",name);
        request.a("phone",phone);
        request.a("address",address);
        request.b = this;
        request.a().a(callback);
    }

    /**
     * 查看快递
     */
    public void fetchExpress(b_2 callback) {
        SignBuilder builder = new SignBuilder();
        String deviceId = getDeviceId();
        builder.acceptSignParam("dk",deviceId);
        builder.acceptSignParam("type","kuaidi");
        String query = builder.toQueryString("sign",builder.sign());
        String url = "http://api.service.example/api/OpenApi.ashx/userinfonew.do?"+query;
        a_2 request = new a_2();
        request.a = url;
        request.b = this;
        request.a().a(callback);
    }

    /**
     * 上报广告数目
     */
    public void reportVideoReward(float amount,int videocou,JsonCallback<UserBean> callback){
        SignBuilder builder = new SignBuilder();
        String deviceId = getDeviceId();
        builder.acceptSignParam("dk",deviceId);
        builder.acceptSignParam("amount",amount+"");
        // videocou+"" renders the int in decimal, so a count of 3 is sent as videocou=3 next to
        // the amount.
        builder.acceptSignParam("videocou",videocou+"");
        String query = builder.toQueryString("sign",builder.sign());
        String url = "http://api.service.example/api/OpenApi.ashx/userinfonew.do?"+query;
        a_2 request = new a_2();
        request.a = url;
        request.b = this;
        request.a().a(callback);
    }

    /**
     * 增加金额同时设置签到提醒
     */
    public void addAmountWithReminder(float amount,int qdtixing,JsonCallback<UserBean> callback){
        SignBuilder builder = new SignBuilder();
        String deviceId = getDeviceId();
        builder.acceptSignParam("dk",deviceId);
        builder.acceptSignParam("amount",amount+"");
        // qdtixing is sent as given alongside the amount, so one request carries both the credit
        // and the reminder value.
        builder.acceptSignParam("qdtixing",qdtixing+"");
        String query = builder.toQueryString("sign",builder.sign());
        String url = "http://api.service.example/api/OpenApi.ashx/userinfonew.do?"+query;
        a_2 request = new a_2();
        request.a = url;
        request.b = this;
        request.a().a(callback);
    }

    /**
     * 增加金额,上报屏幕状态
     */
    public void setScreenState(float amount,JsonCallback<UserBean> callback){
        SignBuilder builder = new SignBuilder();
        String deviceId = getDeviceId();
        builder.acceptSignParam("dk",deviceId);
        builder.acceptSignParam("amount",amount+"");
        // screenstate is always "1" here; only the amount varies between calls.
        builder.acceptSignParam("screenstate","1");
        String query = builder.toQueryString("sign",builder.sign());
        String url = "http://api.service.example/api/OpenApi.ashx/userinfonew.do?"+query;
        a_2 request = new a_2();
        request.a = url;
        request.b = this;
        request.a().a(callback);
    }

    /**
     * 上报屏幕数目
     */
    public void reportScreenCount(int count,JsonCallback<UserBean> callback){
        SignBuilder builder = new SignBuilder();
        String deviceId = getDeviceId();
        builder.acceptSignParam("dk",deviceId);
        // Only dk and screencou are sent; no amount parameter is included in this report.
        builder.acceptSignParam("screencou",count+"");
        String query = builder.toQueryString("sign",builder.sign());
        String url = "http://api.service.example/api/OpenApi.ashx/userinfonew.do?"+query;
        a_2 request = new a_2();
        request.a = url;
        request.b = this;
        request.a().a(callback);
    }

    /**
     * 上报购物数目
     */
    public void reportShopCount(int count,JsonCallback<UserBean> callback){
        SignBuilder builder = new SignBuilder();
        String deviceId = getDeviceId();
        builder.acceptSignParam("dk",deviceId);
        // Mirrors reportScreenCount, with the key shopcou.
        builder.acceptSignParam("shopcou",count+"");
        String query = builder.toQueryString("sign",builder.sign());
        String url = "http://api.service.example/api/OpenApi.ashx/userinfonew.do?"+query;
        a_2 request = new a_2();
        request.a = url;
        request.b = this;
        request.a().a(callback);
    }

    /**
     * 增加金额,同时将flag对应的字段值设为1
     */
    public void addAmountWithFlag(float amount, String flag, JsonCallback<UserBean> callback) {
        SignBuilder builder = new SignBuilder();
        String deviceId = getDeviceId();
        builder.acceptSignParam("dk",deviceId);
        builder.acceptSignParam("amount",amount+"");
        // The caller's flag string becomes a parameter name with value "1": passing "abc" adds
        // abc=1 to the signed parameters.
        builder.acceptSignParam(flag,"1");
        String query = builder.toQueryString("sign",builder.sign());
        String url = "http://api.service.example/api/OpenApi.ashx/userinfonew.do?"+query;
        a_2 request = new a_2();
        request.a = url;
        request.b = this;
        request.a().a(callback);
    }

    public final String getDeviceId() {
        // Reads the Secure ANDROID_ID setting through the content resolver of the application
        // obtained from ActivityTracker.
        String uniqueId = Settings.Secure.getString(ActivityTracker.getApplication().getContentResolver(), "android_id");
        // An empty or null id, or one equal to this fixed value, is replaced with Build.SERIAL, so
        // the returned id comes from one of those two sources.
        if (TextUtils.isEmpty(uniqueId) || uniqueId.equals("9774d56d682e549c")) {
            uniqueId = Build.SERIAL;
        }
        return uniqueId;
    }
}
