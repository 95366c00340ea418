/*
 * Shows the hot-sale goods as a two-column grid inside one row of the detail list. The constructor
 * binds the views and sets up a grid that does not scroll, with spacing between its cells.
 * bindData hands the GoodsListSource to showGoods, which builds the adapter from the first
 * non-empty list and only refreshes its data after that. That first build also adds a click
 * handler, which opens the detail page of the tapped goods, and a touch listener that lets events
 * pass through.
 */
package com.galronix.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.adapter.RecNormalGoodsListGirdAdapter;
import com.galronix.shoppingguide.model.IntentGoodsDetailBean;
import com.galronix.shoppingguide.page.detail.data.GoodsListSource;
import com.galronix.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.galronix.shoppingguide.util.log.AppLogger;
import com.galronix.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.galronix.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

/**
 * @description 商品详情-热销-商品列表
 */
public class GoodsDetailModule6HotSale2 extends RecyclerView.ViewHolder {
    private Context appContext;
    private Activity activity;

    @Bind(R.id.linear_hot_sale_base)
    LinearLayout linear_hot_sale_base;
    @Bind(R.id.recycler_goods_detail_hot_sale)
    BetterRecyclerView hotRecyclerView;

    /**
     * Created once per holder in the constructor and kept for the holder's lifetime.
     */
    private GridLayoutManager layoutManager;
    private SpaceItemDecoration itemDecoration;
    /**
     * Stays null until a non-empty list arrives. From then on its presence decides between
     * refreshing and building.
     */
    private RecNormalGoodsListGirdAdapter adapter;

    public GoodsDetailModule6HotSale2(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        appContext = activity.getApplicationContext();
        layoutManager = new GridLayoutManager(appContext, 2) {
            @Override
            public boolean canScrollVertically() {
                // With vertical scrolling turned off, the grid never scrolls by itself; its rows
                // move only with the enclosing list.
                return false;
            }
        };
        hotRecyclerView.setLayoutManager(layoutManager);
        // Spacing for a two-column grid, with 7 passed as the gap value.
        itemDecoration = new SpaceItemDecoration(appContext, SpaceItemDecoration.GRID_TWO_COLUMNS, 7);
        hotRecyclerView.removeItemDecoration(itemDecoration);
        hotRecyclerView.addItemDecoration(itemDecoration);
    }

    public void bindData(GoodsListSource goodsListSource) {
        showGoods(goodsListSource);
    }

    private void showGoods(GoodsListSource goodsListSource) {
        // A null list or an empty list leaves the grid exactly as it was, with no adapter change.
        List goodsList = goodsListSource.getGoodsList();
        if (goodsList != null) {
            AppLogger.log("GoodsDetailModule6HotSale2--->" + goodsList.size());
            if (goodsList.size() > 0) {
                if (adapter != null) {
                    // Later binds only swap the data, so the click and touch listeners are
                    // attached a single time.
                    adapter.refreshData(goodsList);
                } else {
                    adapter = new RecNormalGoodsListGirdAdapter(activity, goodsList);
                    adapter.setOnItemClickListener(new RecNormalGoodsListGirdAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                            // The position indexes the adapter's current data, so the goods read
                            // here match the latest refreshData.
                            intentGoodsDetailBean.setId(adapter.getItem(position).getId());
                            // The fixed from-type 20011 is sent along with the id and title.
                            intentGoodsDetailBean.setFromType(20011);
                            intentGoodsDetailBean.setGoodsName(adapter.getItem(position).getTitle());
                            GoodsDetailNavigator.openGoodsDetail(activity, intentGoodsDetailBean);
                        }
                    });
                    hotRecyclerView.setAdapter(adapter);
                    // Runs only on the first build, right after the adapter is set.
                    disableTouchIntercept();
                }
            }
        }
    }

    public void disableTouchIntercept() {
        hotRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // Returning false means the grid never claims the gesture, so its child views
                // still receive the touches.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });
    }

}
