/*
 * A sign-in day cell that inflates its own layout and switches among three looks. Each show method
 * makes exactly one of the complete icon, the uncomplete icon or the uncomplete text visible and
 * sets a matching background on signBackground. Because each method sets all four views, they can
 * be called in any order and the last call decides the look.
 */
package com.mirorel.bbbql.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gamekimi.dfsa73602.R;

public class MeSignInfo extends RelativeLayout{

    public TextView signDayView;
    public TextView uncompleteTextView;
    public ImageView completeIcon;
    public ImageView uncompleteIcon;
    public ImageView signBackground;

    public MeSignInfo(Context context) {
        this(context, null);
    }

    public MeSignInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeSignInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // onFinishInflate runs by itself only when this view comes from XML, so the children are
        // looked up here too.
        LayoutInflater.from(context).inflate(R.layout.item_sign_info, this);
        onFinishInflate();
    }

    public void showPendingState() {
        completeIcon.setVisibility(GONE);
        uncompleteIcon.setVisibility(GONE);
        uncompleteTextView.setVisibility(VISIBLE);
        signBackground.setBackgroundResource(R.drawable.signinfo_light_orange);
    }

    public void showGrayState() {
        completeIcon.setVisibility(GONE);
        uncompleteIcon.setVisibility(VISIBLE);
        uncompleteTextView.setVisibility(GONE);
        signBackground.setBackgroundResource(R.drawable.signinfo_gary);
    }

    public void showCompletedState() {
        completeIcon.setVisibility(VISIBLE);
        uncompleteIcon.setVisibility(GONE);
        uncompleteTextView.setVisibility(GONE);
        signBackground.setBackgroundResource(R.drawable.signinfo_dark_orange);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        signDayView = findViewById(R.id.id_tv_sign_day);
        uncompleteTextView = findViewById(R.id.id_tv_uncomplete);
        completeIcon = findViewById(R.id.id_iv_complete);
        uncompleteIcon = findViewById(R.id.id_iv_uncomplete);
        signBackground = findViewById(R.id.id_iv_signbg);
    }

    /**
     * Needs signDayView from the layout inflated in the constructor.
     */
    public void setSignDay(CharSequence text) {
        signDayView.setText(text);
    }
}
