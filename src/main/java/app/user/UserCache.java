/*
 * Keeps the current user as a JSON string in shared preferences through SpUtils, parsing it back
 * with Gson on each read.
 */
package app.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.util.SpUtils;

import com.mirorel.bbbql.bean.UserBean;

/**
 * @description 用户相关
 */
public class UserCache {

    public static UserCache instance;

    public static synchronized UserCache getInstance(){
        if(instance == null){
            instance = new UserCache();
        }
        return instance;
    }

    /**
     * 获取用户
     * @return 用户
     */
    public UserBean getUser(){
        UserBean userBean = null;
        String json = SpUtils.getInstance().getString("spf_user","");
        // An absent or empty entry yields null, and so does malformed JSON, whose exception is
        // only printed.
        if(!TextUtils.isEmpty(json)){
            try {
                userBean = new Gson().fromJson(json,UserBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return userBean;
    }


    /**
     * 缓存User
     * @param json json
     */
    public void saveUser(String json) {
        // Null or empty JSON is ignored, so the previously stored user stays in place.
        if(!TextUtils.isEmpty(json)){
            SpUtils.getInstance().putString("spf_user",json);
        }
    }

    public void markNewcomerRewarded() {
        SpUtils.getInstance().putBoolean("spf_get_newcommer_reward",true);
    }
}
