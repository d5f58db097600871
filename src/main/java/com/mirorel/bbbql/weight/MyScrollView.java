/*
 * A ScrollView that never intercepts touches, so each gesture goes first to the child under the
 * finger.
 */
package com.mirorel.bbbql.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

//继承ScrollView（scrollView类）
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {//不让拦截子控件的触摸事件
        // ScrollView starts a drag by intercepting, so it now scrolls only on gestures no child
        // consumes.
        return false;
    }
}
