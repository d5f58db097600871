/*
 * Captures the generic type List<ShopBean> so Gson can deserialise into that list type.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;

import com.mirorel.bbbql.bean.ShopBean;

import java.util.List;

public class ShopListTypeToken extends TypeToken<List<ShopBean>> {
}
