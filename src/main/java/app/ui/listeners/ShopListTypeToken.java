package app.ui.listeners;

import b.f.a.d0.a_2;

import com.mirorel.bbbql.bean.ShopBean;

import java.util.List;

public class ShopListTypeToken extends a_2<List<ShopBean>> {
    public ShopListTypeToken(ShopDataCallback shopDataCallback) {
    }
}
