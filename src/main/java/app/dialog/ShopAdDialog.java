/*
 * Shop popup with look, exchange and close buttons, plus text and image views and an ad banner.
 * Every button click goes to onClick, which passes the clicked view to the listener when one is
 * set and then dismisses the dialog. The listener tells the buttons apart by the view it receives.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gamekimi.dfsa73602.R;

import app.shop.ShopController;
import app.user.AdRewardManager;

public class ShopAdDialog extends Dialog implements View.OnClickListener {

    public TextView lookButton;
    public TextView exchangeButton;
    public TextView countText;
    public TextView stockText;
    public ImageView closeButton;
    public ImageView iconView;
    public ImageView progressView;
    /**
     * Must be a ShopController.ShopDialogListener when set, since onClick casts it to that type.
     */
    public ShopListener listener;

    public Context context;

    public ShopAdDialog(@NonNull Context context) {
        super(context, 0);
        this.context = context;
    }

    /**
     * Declares no methods; it serves only as the listener field's type.
     */
    public interface ShopListener {
    }

    @Override
    public void onClick(View v) {
        if(listener != null)
            ((ShopController.ShopDialogListener) listener).onShopClick(v);
        // Dismissal comes after the callback, so the listener runs while the dialog is still
        // showing.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shopad_complete);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        lookButton = this.findViewById(R.id.tv_look);
        lookButton.setOnClickListener(this);
        exchangeButton = this.findViewById(R.id.tv_exchange);
        exchangeButton.setOnClickListener(this);
        // These views stay null until the first show() runs onCreate, so any code writing them
        // must run after that.
        countText = this.findViewById(R.id.tv_count);
        stockText = this.findViewById(R.id.tv_kucun);
        closeButton = this.findViewById(R.id.img_close);
        closeButton.setOnClickListener(this);
        bannerContainer = this.findViewById(R.id.banner_container);
        AdRewardManager.getInstance(context).loadBannerAd(bannerContainer, "YOUR_BANNER_AD_ID");
        iconView = this.findViewById(R.id.img_icon);
        progressView = this.findViewById(R.id.img_prog);
    }
    public FrameLayout bannerContainer;
}
