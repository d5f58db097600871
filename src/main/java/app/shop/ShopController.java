/*
 * Only declares a listener type that adds a shop click, taking the clicked view, to ShopAdDialog's
 * ShopListener.
 */
package app.shop;

import android.view.View;

import app.dialog.ShopAdDialog;

/**
 * 商店弹窗回调
 */
public class ShopController {

    public interface ShopDialogListener extends ShopAdDialog.ShopListener {
        void onShopClick(View v);
    }
}
