/*
 * Opens SearchActivity with three extras, "search_from", "search_mod" and "search_word", which
 * carry the caller, the search mode and the hot word bean.
 */
package com.galronix.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;

import com.galronix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galronix.shoppingguide.page.search.SearchActivity;

public class SearchNavigator {
    /** Opens the search screen, with the suggested word when there is one. */
    public static void startSearch(Context context, String from, String searchMod,
                                   Goods_Search_Hot_New word) {
        context.startActivity(new Intent(context, SearchActivity.class)
                .putExtra("search_from", from)
                .putExtra("search_mod", searchMod)
                .putExtra("search_word", word));
    }
}
