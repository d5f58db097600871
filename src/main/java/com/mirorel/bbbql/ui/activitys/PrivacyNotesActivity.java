/*
 * Shows the privacy notes in one of two modes, chosen by the int extra "arg_type". With 0 or no
 * extra, it offers an agree button that records consent in preferences and opens MainActivity.
 * With any other value, the button is hidden and a toolbar back arrow returns instead.
 */
package com.mirorel.bbbql.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.util.SpUtils;

import butterknife.BindView;

import com.mirorel.bbbql.ui.base.BaseActivity;
import com.gamekimi.dfsa73602.R;

public class PrivacyNotesActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_agree)
    public TextView tvAgree;

    @BindView(R.id.id_toolbar)
    public Toolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_notes;
    }

    @Override
    public void initView() {
        int type = getIntent().getIntExtra("arg_type", 0);
        // A nonzero type means view-only, so the agree view is hidden and its click listener
        // cannot be reached.
        if (type != 0){
            tvAgree.setVisibility(View.GONE);
            toolbar.setNavigationIcon(R.drawable.back1);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        tvAgree.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(PrivacyNotesActivity.this, MainActivity.class));
        SpUtils.getInstance().preferences.edit().putBoolean("spf_privacy", true).apply();
        finish();
    }
}
