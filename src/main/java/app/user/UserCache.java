package app.user;

import android.text.TextUtils;

import b.b.a.o.g;
import b.f.a.w;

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
        if(!TextUtils.isEmpty(json)){
            try {
                userBean = g.b().a(json,UserBean.class);
            } catch (w e) {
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
        if(!TextUtils.isEmpty(json)){
            SpUtils.getInstance().putString("spf_user",json);
        }
    }

    public void markNewcomerRewarded() {
        SpUtils.getInstance().putBoolean("spf_get_newcommer_reward",true);
    }
}
