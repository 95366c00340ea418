/*
 * Robolectric tests of GoodsSharePosterMakeActivity against the server that ApiStubServer starts.
 * They open the screen with a goods bean, select pictures in its strip, and check four things: the
 * poster template, the "n/5" indicator, the QR code requests with their decoded query, and whether
 * saving adds a JPEG to the public Pictures folder.
 */
package com.galronix.shoppingguide.page.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.Waits;
import com.galronix.shoppingguide.page.detail.bean.GoodsShareBean;
import com.galronix.shoppingguide.page.detail.fragment.PosterFiveFragment;
import com.galronix.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.galronix.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.galronix.shoppingguide.page.detail.fragment.PosterThreeFragment;
import com.galronix.shoppingguide.page.detail.fragment.PosterTwoFragment;
import com.galronix.shoppingguide.stub.ApiStubServer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;

@RunWith(RobolectricTestRunner.class)
public class GoodsSharePosterMakeActivityTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        // Clearing the recorded requests makes index 0 the first request of this test.
        server = ApiStubServer.start();
        server.requests().clear();
        // The save writes to external storage, so both storage permissions are granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The first goods of the data file, with the given id and number of pictures. */
    private GoodsShareBean bean(String id, int pictures) {
        // deepCopy means that setting the id and the pictures leaves the server's shared data
        // unchanged.
        JsonObject goods = server.data().getAsJsonArray("goods").get(0).getAsJsonObject().deepCopy();
        goods.addProperty("id", id);
        JsonArray pics = new JsonArray();
        for (int i = 1; i <= pictures; i++) {
            // Picture URLs point at the same server, numbered from 1, so requests can be matched
            // to them.
            pics.add(server.url() + "img/" + i + ".jpg");
        }
        goods.add("pic_list", pics);
        return new Gson().fromJson(goods, GoodsShareBean.class);
    }

    private GoodsSharePosterMakeActivity open(GoodsShareBean bean) {
        return Robolectric.buildActivity(GoodsSharePosterMakeActivity.class,
                GoodsSharePosterMakeActivity.createIntent(RuntimeEnvironment.getApplication(), bean))
                .setup().get();
    }

    private Fragment poster(GoodsSharePosterMakeActivity activity) {
        // The poster template fragment currently placed in the content container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_goods_content);
    }

    private ImageView qrView(GoodsSharePosterMakeActivity activity) {
        return poster(activity).getView().findViewById(R.id.img_qr_share);
    }

    private boolean showsQrCode(GoodsSharePosterMakeActivity activity) {
        // A drawable that is not the error image means a QR code was loaded.
        return qrView(activity).getDrawable() != null && !showsError(activity);
    }

    private boolean showsError(GoodsSharePosterMakeActivity activity) {
        // The shadow records the resource a drawable came from, which tells the error image apart
        // from a QR code.
        return qrView(activity).getDrawable() != null
                && shadowOf(qrView(activity).getDrawable()).getCreatedFromResId() == R.drawable.view_error_qr;
    }

    private String request(int index) throws Exception {
        // Decoding lets the assertions compare URLs and comma-separated lists literally.
        return URLDecoder.decode(server.requests().get(index), "utf-8");
    }

    private void tapPicture(GoodsSharePosterMakeActivity activity, int position) {
        RecyclerView strip = activity.findViewById(R.id.rv_goods_pics);
        // Scrolling first makes sure the item is laid out, so a view holder exists to click.
        strip.scrollToPosition(position);
        Waits.until(() -> strip.findViewHolderForAdapterPosition(position) != null);
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Drains the main looper once so the click's effects are applied before any asserts.
        Waits.until(() -> true);
    }

    private File[] savedPosters() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.startsWith("dtk_share_") && name.endsWith(".jpg"));
        // listFiles returns null when the folder does not exist yet, which counts as zero saved
        // posters.
        return files == null ? new File[0] : files;
    }

    @Test
    public void makesPosterWithQrCodeAndSavesIt() throws Exception {
        GoodsSharePosterMakeActivity activity = open(bean("1001", 8));
        // The first picture starts out selected, so the first QR code request is already under
        // way.
        Waits.until(() -> showsQrCode(activity));

        RecyclerView strip = activity.findViewById(R.id.rv_goods_pics);
        // Eight pictures given, but the strip holds at most five.
        assertEquals(5, strip.getAdapter().getItemCount());
        assertEquals("1/5", activity.tvIndicator.getText().toString());
        assertTrue(poster(activity) instanceof PosterOneFragment);
        assertEquals(View.VISIBLE, qrView(activity).getVisibility());
        // The trailing "&" makes sure the pics parameter holds only the first picture.
        assertTrue(request(0).contains("&pics=" + server.url() + "img/1.jpg&"));

        tapPicture(activity, 1);
        Waits.until(() -> server.requests().size() == 2 && showsQrCode(activity));
        assertTrue(poster(activity) instanceof PosterTwoFragment);
        // With two pictures selected, the pics parameter lists both in order, separated by a
        // comma.
        assertTrue(request(1).contains("&pics=" + server.url() + "img/1.jpg," + server.url() + "img/2.jpg&"));

        activity.checkbox.setChecked(false);
        // Unticking the box hides the QR code but keeps its space.
        assertEquals(View.INVISIBLE, qrView(activity).getVisibility());

        int before = savedPosters().length;
        activity.findViewById(R.id.layout_bottom_confirm).performClick();
        // Saving with the box unticked writes exactly one new poster file.
        Waits.until(() -> savedPosters().length == before + 1);
    }

    @Test
    public void templateAndIndicatorFollowTheSelectedCount() {
        GoodsSharePosterMakeActivity activity = open(bean("1001", 5));
        Class<?>[] templates = {PosterOneFragment.class, PosterTwoFragment.class,
                PosterThreeFragment.class, PosterFourFragment.class, PosterFiveFragment.class};
        // Each tap selects one more picture, so count pictures are selected when the assertions
        // run.
        for (int count = 1; count <= 5; count++) {
            if (count > 1) {
                tapPicture(activity, count - 1);
            }
            assertEquals(count + "/5", activity.tvIndicator.getText().toString());
            assertEquals(templates[count - 1], poster(activity).getClass());
        }
        // One request for the initial selection and one for each of the four taps.
        assertEquals(5, server.requests().size());

        // Nothing selected: no poster and no request.
        for (int position = 0; position < 5; position++) {
            // Tapping a selected picture deselects it: positions 0 to 4 take the selection from 5
            // down to 0.
            tapPicture(activity, position);
        }
        assertEquals("0/5", activity.tvIndicator.getText().toString());
        assertEquals(View.GONE, activity.layoutGoodsContent.getVisibility());
        // 5 + 4: the deselections leaving 4, 3, 2 and 1 pictures each send a request, and the one
        // leaving none sends no request.
        assertEquals(9, server.requests().size());
    }

    @Test
    public void saveWaitsForTheQrCodeOnlyWhileTheBoxIsTicked() {
        // The server knows no goods 9999: no QR code arrives.
        GoodsSharePosterMakeActivity activity = open(bean("9999", 3));
        Waits.until(() -> showsError(activity));
        int before = savedPosters().length;

        activity.findViewById(R.id.layout_bottom_confirm).performClick();
        Waits.until(() -> true);
        // Saving with the box ticked and no QR code shows this toast and writes no file.
        assertEquals("请先获取到二维码后再保存!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, savedPosters().length);

        activity.checkbox.setChecked(false);
        activity.findViewById(R.id.layout_bottom_confirm).performClick();
        // Unticked, the save no longer needs the QR code and goes through.
        Waits.until(() -> savedPosters().length == before + 1);
    }

    @Test
    public void failedQrRequestTurnsTheQrViewIntoARetry() throws Exception {
        GoodsSharePosterMakeActivity activity = open(bean("9999", 2));
        Waits.until(() -> showsError(activity));

        // After a failure, the QR view works as a retry button.
        qrView(activity).performClick();
        Waits.until(() -> server.requests().size() == 2);
        assertTrue(request(1).contains("&id=9999&"));
        // The retry repeats the same query; only the signature and timestamp may differ.
        assertEquals(withoutSignature(request(0)), withoutSignature(request(1)));
    }

    private static String withoutSignature(String request) {
        // Removes the sign and timestamp parameters, together with their leading "&" when there is
        // one.
        return request.replaceAll("&?(sign|timestamp)=[^&]*", "");
    }
}
