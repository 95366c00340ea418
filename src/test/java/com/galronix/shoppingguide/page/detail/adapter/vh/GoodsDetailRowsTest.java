/*
 * Tests single goods-detail view holders outside any RecyclerView. Each row layout is inflated
 * into a FrameLayout that replaces the content of a real GoodsDetailActivity, then bound with
 * beans that Gson parses from lenient JSON literals. The tests check picture sizing and
 * lazy-placeholder skipping, reuse of the hot-sale grid adapter and the navigation intent it
 * fires, and the comment summary's count text, taps, tag list and empty state. A last test checks
 * that the title and empty rows bind.
 */
package com.galronix.shoppingguide.page.detail.adapter.vh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.dataoke.shoppingguide.app492718.R;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.galronix.shoppingguide.Waits;
import com.galronix.shoppingguide.page.detail.GoodsDetailActivity;
import com.galronix.shoppingguide.page.detail.bean.DetailPicBean;
import com.galronix.shoppingguide.page.detail.data.GoodsListSource;
import com.galronix.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GoodsDetailRowsTest {
    private Activity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        // The activity supplies a themed context that is attached to a window. Replacing its
        // content with the parent lets inflated rows attach to that window and get laid out.
        activity = Robolectric.buildActivity(GoodsDetailActivity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
    }

    private View row(int layout) {
        // Inflating against parent gives the row FrameLayout layout params without attaching it.
        // The explicit addView then puts it on screen, so grids inside it can lay out their
        // children.
        View row = LayoutInflater.from(activity).inflate(layout, parent, false);
        parent.addView(row);
        return row;
    }

    private static <T> T json(String json, Class<T> type) {
        // Gson's fromJson parses leniently, so the single-quoted and unquoted names in the test
        // literals are accepted.
        return new Gson().fromJson(json, type);
    }

    @Test
    public void pictureRowTakesTheScreenWidthAndKeepsTheRatio() {
        GoodsDetailModule5Graphic2 holder = new GoodsDetailModule5Graphic2(
                row(R.layout.item_goods_detail_module5_graphic2), activity);
        holder.bindPic(json("{url:'http://pic.example/a.jpg',width:750,height:1000}", DetailPicBean.class));
        // The picture width is scaled to the 1080 px screen, keeping its 750:1000 ratio: 1080 ×
        // 1000 / 750 = 1440.
        assertEquals(1440, holder.item_graphic_pic.getLayoutParams().height);
        // A Glide Request stored as the view's tag shows that an image load was started.
        assertTrue(holder.item_graphic_pic.getTag() instanceof Request);

        GoodsDetailModule5Graphic2 lazy = new GoodsDetailModule5Graphic2(
                row(R.layout.item_goods_detail_module5_graphic2), activity);
        // For this lazy-load placeholder URL the holder leaves the height at 0 and starts no load,
        // so the tag stays null.
        lazy.bindPic(json("{url:'https://assets.alicdn.com/kissy/1.0.0/build/imglazyload/spaceball.gif',"
                + "width:750,height:1000}", DetailPicBean.class));
        assertEquals(0, lazy.item_graphic_pic.getLayoutParams().height);
        assertNull(lazy.item_graphic_pic.getTag());
    }

    @Test
    public void hotSaleGridShowsTwoColumnsAndOpensTheGoods() {
        GoodsDetailModule6HotSale2 holder = new GoodsDetailModule6HotSale2(
                row(R.layout.item_goods_detail_module6_hot_sale2), activity);
        holder.bindData(json("{goodsList:[{id:'11',title:'毛毯'},{id:'12',title:'水杯'},"
                + "{id:'13',title:'雨伞'}]}", GoodsListSource.class));
        RecyclerView grid = holder.hotRecyclerView;
        RecyclerView.Adapter adapter = grid.getAdapter();
        assertEquals(3, adapter.getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        holder.bindData(json("{goodsList:[{id:'21',title:'台灯'},{id:'22',title:'拖鞋'}]}",
                GoodsListSource.class));
        // A second bind keeps the same adapter and replaces its items, so the count drops from 3
        // to 2.
        assertSame(adapter, grid.getAdapter());
        assertEquals(2, adapter.getItemCount());

        // Holders exist only after the grid has laid out, so the test polls before it clicks
        // position 1.
        Waits.until(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The serialized extra shows that the clicked second item (id 22, title 拖鞋) becomes the
        // goods passed to the detail page, together with the fromType value set by the grid.
        assertEquals("{\"id\":\"22\",\"goodsName\":\"拖鞋\",\"fromType\":20011}",
                new Gson().toJson(opened.getSerializableExtra(GoodsDetailNavigator.EXTRA_GOODS)));
    }

    @Test
    public void commentsSummaryShowsCountNameCommentAndTags() {
        GoodsDetailModuleCommonts holder = new GoodsDetailModuleCommonts(
                row(R.layout.item_goods_detail_module_commonts), activity, "600001", "detail");
        // A one-element array serves as a mutable counter that the listener lambda can change.
        int[] clicks = {0};
        holder.setListener(() -> clicks[0]++);

        holder.bindComments(json("{totalCount:12345,name:'小王',hotComment:'很暖和',keywords:"
                + "[{word:'质量好'},{word:'物流快'},{word:'很柔软'}]}", CommentIntroResponse.class), true);
        // Large totals are shortened: 12345 becomes 1.2万+. The later bind with 99 shows that a
        // small total appears as it is.
        assertEquals("评价（1.2万+）", holder.tv_commonts_counts.getText().toString());
        assertEquals("小王", holder.tv_name.getText().toString());
        assertEquals("很暖和", holder.tv_commonts.getText().toString());
        assertEquals(View.VISIBLE, holder.rv_comments_tag.getVisibility());
        // The tag list creates its children on layout, so the test waits until all three keywords
        // are present before it reads the second one.
        Waits.until(() -> holder.rv_comments_tag.getChildCount() == 3);
        assertEquals("物流快", ((TextView) holder.rv_comments_tag.getChildAt(1)).getText().toString());

        // Three different targets are tapped: the content area, the "all comments" link and a tap
        // inside the tag list. Each one should reach the listener once, which gives the expected
        // count of 3.
        holder.layout_content.performClick();
        Waits.until(() -> true);
        holder.itemView.findViewById(R.id.tv_commonts_all).performClick();
        Waits.until(() -> true);
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point make a tap inside the tag list rather than a scroll.
        holder.rv_comments_tag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        holder.rv_comments_tag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        Waits.until(() -> true); // lets ButterKnife's debounce take taps again
        assertEquals(3, clicks[0]);

        holder.bindComments(json("{totalCount:99,name:'小李',hotComment:'好',keywords:[]}",
                CommentIntroResponse.class), true);
        assertEquals("评价（99）", holder.tv_commonts_counts.getText().toString());
        // An empty keywords array hides the tag list entirely.
        assertEquals(View.GONE, holder.rv_comments_tag.getVisibility());

        // A null response switches the row to the no-comments layout and hides the content.
        holder.bindComments(null, true);
        assertEquals(View.VISIBLE, holder.layout_no_comments.getVisibility());
        assertEquals(View.GONE, holder.layout_content.getVisibility());
    }

    @Test
    public void titleAndEmptyRowsBindTheirLayouts() {
        // bindTitle takes no data; the test only checks that it binds against its layout without
        // throwing.
        new GoodsDetailModule6HotSale1Title(row(R.layout.item_goods_detail_module6_hot_sale1_title),
                activity).bindTitle();
        GoodsDetailModuleEmptyVH empty = new GoodsDetailModuleEmptyVH(
                row(R.layout.item_goods_detail_module_empty), activity);
        assertNotNull(empty.frame_empty_base);
    }
}
