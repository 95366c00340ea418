/*
 * The start, standing in for a device: starts the API server stand-in, launches the launcher
 * activity IndexActivity (logged in as the data file's first user) and each standalone screen under
 * Robolectric with sample input from the data file, and saves a screenshot of each screen and tab
 * under target/screens/. Run it with: mvn test -Dtest=AppStart
 */
package com.galronix.shoppingguide.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app492718.R;

import com.galronix.shoppingguide.page.detail.GoodsSharePosterMakeActivity;
import com.galronix.shoppingguide.page.detail.GoodsShareQuestionActivity;
import com.galronix.shoppingguide.page.detail.bean.GoodsShareBean;
import com.galronix.shoppingguide.page.index.aindex.IndexActivity;
import com.galronix.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.galronix.shoppingguide.util.common.LoginStateUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiStubServer server = ApiStubServer.start();

        RuntimeEnvironment.getApplication().getSharedPreferences(LoginStateUtil.PREFS, 0).edit()
                .putString(LoginStateUtil.KEY_TOKEN, server.data().getAsJsonArray("users").get(0)
                        .getAsJsonObject().get("token").getAsString()).commit();
        Activity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        LinearLayout tabs = index.findViewById(R.id.linear_index_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            screenshot(index, "index-tab" + i);
        }

        // The data file's goods pictures are paths on the server.
        JsonObject goods = server.data().getAsJsonArray("goods").get(0).getAsJsonObject().deepCopy();
        JsonArray pictures = new JsonArray();
        for (JsonElement path : goods.getAsJsonArray("pic_list")) {
            pictures.add(server.url() + path.getAsString());
        }
        goods.add("pic_list", pictures);
        GoodsShareBean bean = new Gson().fromJson(goods, GoodsShareBean.class);

        screenshot(Robolectric.buildActivity(GoodsSharePosterMakeActivity.class,
                GoodsSharePosterMakeActivity.createIntent(RuntimeEnvironment.getApplication(), bean))
                .setup().get(), "poster-maker");
        screenshot(Robolectric.buildActivity(GoodsShareQuestionActivity.class,
                GoodsShareQuestionActivity.createIntent(RuntimeEnvironment.getApplication()))
                .setup().get(), "share-question");
        JsonObject tag = server.data().getAsJsonObject("nine").getAsJsonArray("navigation").get(0)
                .getAsJsonObject();
        screenshot(Robolectric.buildActivity(NineGatherGoodsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NineGatherGoodsListActivity.class)
                        .putExtra("intent_tag", tag.get("tag").getAsString())
                        .putExtra("intent_title", tag.get("title").getAsString()))
                .setup().get(), "nine-gather");
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View decor = activity.getWindow().getDecorView();
        decor.jumpDrawablesToCurrentState();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + name + ": " + file.getAbsolutePath());
    }
}
