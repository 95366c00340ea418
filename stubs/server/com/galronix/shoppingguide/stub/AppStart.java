/*
 * The start, standing in for a device: starts the API server stand-in, launches each screen under
 * Robolectric with sample input from the data file, and saves a screenshot of each under
 * target/screens/. Run it with: mvn test -Dtest=AppStart
 */
package com.galronix.shoppingguide.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.galronix.shoppingguide.page.detail.GoodsSharePosterMakeActivity;
import com.galronix.shoppingguide.page.detail.GoodsShareQuestionActivity;
import com.galronix.shoppingguide.page.detail.bean.GoodsShareBean;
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

        // The data file's goods pictures are paths on the server.
        JsonObject goods = server.data().getAsJsonArray("goods").get(0).getAsJsonObject().deepCopy();
        JsonArray pictures = new JsonArray();
        for (JsonElement path : goods.getAsJsonArray("pic_list")) {
            pictures.add(server.url() + path.getAsString());
        }
        goods.add("pic_list", pictures);
        GoodsShareBean bean = new Gson().fromJson(goods, GoodsShareBean.class);

        screenshot(GoodsSharePosterMakeActivity.class, "poster-maker",
                GoodsSharePosterMakeActivity.createIntent(RuntimeEnvironment.getApplication(), bean));
        screenshot(GoodsShareQuestionActivity.class, "share-question",
                GoodsShareQuestionActivity.createIntent(RuntimeEnvironment.getApplication()));
    }

    private static void screenshot(Class<? extends Activity> type, String name, Intent intent)
            throws Exception {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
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
