/*
 * A RelativeLayout task row whose icon, title, amount and action button are children found by id
 * in onFinishInflate, so it needs a layout that supplies them. setViewMoney stores the amount that
 * the button's click listener later passes on together with the title text.
 */
package com.mirorel.bbbql.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.text.TextFormatter;

import com.gamekimi.dfsa73602.R;

import java.text.DecimalFormat;

public class MTaskItemView extends RelativeLayout{

    public ImageView iconView;
    public TextView titleView;
    public TextView moneyView;
    public float money;
    public TextView rightButton;

    public MTaskItemView(Context context) {
        this(context, null);
    }

    public MTaskItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MTaskItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupRightButton(int text, int bg, final TaskActionListener actionListener) {
        if (rightButton != null) {
            rightButton.setText(text);
            // text and bg are resource ids; a bg of 0 or less keeps the current background, and a
            // null listener leaves any earlier click handler in place.
            if (bg > 0) {
                rightButton.setBackgroundResource(bg);
            }
            if (actionListener != null) {
                rightButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The amount is the one from the latest setViewMoney (0 if never called),
                        // and the title is read at click time.
                        actionListener.onTaskAction(titleView, rightButton, money, titleView.getText().toString().trim());
                    }
                });
            }
        }
    }

    public TextView getRightBtn() {
        return rightButton;
    }

    public interface TaskActionListener {
        void onTaskAction(TextView title, TextView btn, float money, String name);
    }

    @Override
    public void onFinishInflate() {
        // A missing child leaves its field null; the title setters and setupRightButton check for
        // that.
        iconView = findViewById(R.id.icon1);
        titleView = findViewById(R.id.title1);
        rightButton = findViewById(R.id.tv_btn);
        moneyView = findViewById(R.id.tv_money);
        super.onFinishInflate();
    }

    /**
     * Needs iconView to have been found in onFinishInflate.
     */
    public void setViewIconId(int id) {
        iconView.setImageResource(id);
    }

    public void setViewTitle(int id) {
        if (titleView != null) {
            titleView.setText(id);
        }
    }

    public void setViewTitle(CharSequence str) {
        if (titleView != null) {
            titleView.setText(str);
        }
    }

    public void setViewMoney(float money) {
        // The amount is stored even without a money view, so the click listener still gets it.
        this.money = money;
        if (moneyView != null) {
            // The amount always gets two decimals, so 3.5 shows as 3.50 after the +¥ prefix.
            moneyView.setText(TextFormatter.newBuilder("+¥").append(new DecimalFormat("0.00").format(money)).toString());
        }
    }
}
