/*
 * Checks UserApi requests against the test server: each request's answer, the server's stored user
 * and the UserCache copy. saving records every success or failure in answers. call runs one
 * request and returns the first answer it adds, so tests read results in the order the requests
 * were made. Signing is checked by sending a request whose sign does not match its parameters.
 */
package com.mirorel.bbbql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.analytics.report.stats.StatsUrl;
import app.remote.net.util.HttpUtils;
import app.user.UserApi;
import app.user.UserCache;
import app.util.JsonCallback;
import app.util.SignBuilder;

import b.k.b.a.b.a_2;

import com.google.gson.JsonObject;
import com.mirorel.bbbql.bean.UserBean;

import common.util.JsonUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ApiTest extends AppTestBase {
    /** Successes (the user) and failures seen by the callbacks, in order. */
    final List<Object> answers = new ArrayList<>();

    /** Saves the answer with UserCache, as the app's callbacks do. */
    JsonCallback<UserBean> saving() {
        return new JsonCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean data) {
                if (data != null) UserCache.getInstance().saveUser(JsonUtil.toJson(data));
                answers.add(data);
            }

            @Override
            public void onFailure(Exception e) {
                answers.add(e);
            }
        };
    }

    Object call(Runnable request) throws Exception {
        // Remembers how many answers exist so the wait below sees only this request's answer.
        int n = answers.size();
        request.run();
        waitUntil(() -> answers.size() > n);
        // If a request produces more than one answer, later calls ignore the extras because they
        // start counting after them.
        return answers.get(n);
    }

    @Test
    public void requestsRoundTripIntoCache() throws Exception {
        UserApi api = UserApi.getInstance();
        String dk = api.getDeviceId();
        // Before register, fetchUser answers null and nothing is cached.
        assertNull(call(() -> api.fetchUser(saving())));
        assertNull(UserCache.getInstance().getUser());
        UserBean user = (UserBean) call(() -> api.register(saving()));
        assertEquals(dk, user.dk);
        call(() -> api.reportVideoReward(0.37f, 1, saving()));
        call(() -> api.addAmount(1.5f, saving()));
        JsonObject s = server.user(dk);
        // The test expects 1.5, not 0.37 + 1.5: after both calls only the addAmount value remains.
        assertEquals(1.5f, s.get("amount").getAsFloat(), 0.0001);
        assertEquals(1, s.get("videocou").getAsInt());
        UserBean cached = UserCache.getInstance().getUser();
        assertEquals(1.5f, cached.amount, 0.0001);
        assertEquals(1, cached.videocou);
        assertEquals(dk, cached.dk);
    }

    @Test
    public void wrongSignIsRefused() throws Exception {
        call(() -> UserApi.getInstance().register(saving()));
        String dk = UserApi.getInstance().getDeviceId();
        SignBuilder builder = new SignBuilder();
        builder.acceptSignParam("dk", dk);
        builder.acceptSignParam("amount", "99.0");
        // Signs dk and amount=99.0 with the app's SignBuilder.
        String sign = builder.sign();
        // the sign of amount=99.0 sent with amount=98.0
        a_2 request = new a_2();
        request.a = "http://api.service.example/api/OpenApi.ashx/userinfonew.do?dk=" + dk + "&amount=98.0&sign=" + sign;
        Object answer = call(() -> request.a().a(saving()));
        assertTrue(answer instanceof Exception);
        assertTrue(((Exception) answer).getMessage(), ((Exception) answer).getMessage().contains("403"));
        // The refused request changes neither the server's amount nor the cached user.
        assertEquals(0f, server.user(dk).get("amount").getAsFloat(), 0);
        assertEquals(0f, UserCache.getInstance().getUser().amount, 0);
        // the same request with the right sign goes through
        request.a = request.a.replace("amount=98.0", "amount=99.0");
        call(() -> request.a().a(saving()));
        // Once the amount matches the signed value, the server accepts the request and stores 99.
        assertEquals(99f, server.user(dk).get("amount").getAsFloat(), 0);
    }

    @Test
    public void bodyThatIsNotJsonReachesOnFailure() throws Exception {
        call(() -> UserApi.getInstance().register(saving()));
        String cached = JsonUtil.toJson(UserCache.getInstance().getUser());
        // the stats host answers "ok"
        Object answer = call(() -> HttpUtils.get("http://" + StatsUrl.host + "/count.do?sc="
                + StatsUrl.encode(StatsUrl.build("active")), saving()));
        // A non-JSON body reaches onFailure, yet the server still counted the active hit once.
        assertTrue(answer instanceof Exception);
        assertEquals(1, server.count("active"));
        // The users are compared as JSON, so the cached user must be unchanged field for field.
        assertEquals(cached, JsonUtil.toJson(UserCache.getInstance().getUser()));
    }
}
