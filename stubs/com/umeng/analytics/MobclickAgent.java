// Stand-in for the analytics SDK's event API (not the real SDK): records each event id in order.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    public static final List<String> events = new ArrayList<>();

    public static void onEvent(Context context, String id, String label) {
        // Only the id is kept: the label is ignored and nothing is sent, unlike the analytics SDK.
        events.add(id);
    }
}
