/*
 * One page of the pager: a vertical goods list for one round, with pull-to-refresh and loading,
 * error and empty views. It reads its round and page index from the creation arguments in
 * inflateLayout and sets up the list in initView. Once it is prepared and visible, it has
 * IndexDdqListPresenterImpl initialise the list and load it, and a refresh reloads it with a
 * different code. As an IndexDdqListView it hands the presenter its own views, along with the host
 * fragment's static floating-button, coordinator and app bar views. A touch listener on the swipe
 * layout expands a collapsed host app bar on downward drags and only otherwise enables
 * pull-to-refresh.
 */
package com.galronix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.model.RushBuyRoundBean;
import com.galronix.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.galronix.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;
import com.galronix.shoppingguide.ui.fragment.base.BaseFragment;
import com.galronix.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.galronix.shoppingguide.util.stat.EventTracker;
import com.galronix.shoppingguide.util.log.AppLogger;
import com.galronix.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, IndexDdqListView {
    /**
     * Static flag shared by all instances: set to 1 in onResume and to 0 in onPause, so the last
     * instance to resume or pause decides its value.
     */
    public static int pageShown = 0;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    private IndexDdqListPresenter presenter;
    private LinearLayoutManager layoutManager;
    private RushBuyRoundBean roundBean;
    private int pageIndex, pendingIndex;
    private String roundShow;

    /**
     * Raw screen coordinates of the previous touch event, used to compute the drag distance of
     * each move.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;

    /**
     * The index is boxed into an Integer by putSerializable and read back with getInt; tracking
     * reports it plus one.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean bean, int index) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("page_obj", bean);
        arguments.putSerializable("page_index", index);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public IndexDdqNewListFragment() {
        // A blank round keeps roundBean non-null until inflateLayout replaces it with the round
        // from the arguments.
        roundBean = new RushBuyRoundBean();
        pendingIndex = 0;
    }

    @Override
    protected void onFirstLoad() {
        super.onFirstLoad();
        if (isVisibleToUser && roundBean.getRound_show() != null) {

        }
    }

    @Override
    protected void onPageResume() {
        super.onPageResume();
        if (isVisibleToUser) {
            // Falls back to the arguments when no round is held.
            if (roundBean == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }
            // Sends two tracking events on each visible resume: the round label, then the
            // one-based page number together with the round label.
            EventTracker.track(getContext(), "" + roundShow);
            EventTracker.track(getContext(), "" + (pageIndex + 1), "", roundShow, "" + roundShow);
        }
    }

    /**
     * load the content if ready
     */
    @Override
    protected void loadData() {
        if (isVisibleToUser && isPrepared) {
            // The position starts at 1 for a first load. When the list already has an adapter, it
            // becomes the last visible item instead, which is -1 if none is visible.
            presenter.setPosition(1);
            // A missing adapter means the list was never loaded, so the presenter builds it and
            // requests data with code 70004, which is distinct from the 70001 used by
            // pull-to-refresh; an existing adapter skips reloading.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initList();
                    presenter.loadData(70004);
                }
            } else {
                presenter.setPosition(layoutManager.findLastVisibleItemPosition());
            }

        }
    }

    /**
     * inflate Views, no more thing
     *
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // The arguments set by newInstance must be present; without them getSerializable is called
        // on a null bundle.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    protected void initView() {
        // A fixed size lets RecyclerView skip re-measuring itself when its items change.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), SpaceItemDecoration.VERTICAL_LIST, 15));
        // loadData does nothing until this is set. The refresh and touch listeners below are
        // attached only after this first load attempt.
        isPrepared = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int currentX = (int) event.getRawX();
                int currentY = (int) event.getRawY();
                // Only DOWN and MOVE are handled; any other action leaves the stored position as
                // it was.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = currentX;
                        lastTouchY = currentY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //计算手指移动了多少
                        int offsetX = currentX - lastTouchX;
                        int offsetY = currentY - lastTouchY;

                        // Storing the position on every move makes each offset the distance since
                        // the previous event; for example, a move from y 300 to y 312 gives
                        // offsetY 12.
                        lastTouchX = currentX;
                        lastTouchY = currentY;
                        // on a downward drag, expand a collapsed app bar before allowing pull-to-refresh
                        if (offsetY > 0) {
                            // This reads the host fragment's statics directly, so it relies on
                            // that fragment's view existing. While the bar is expanding, refresh
                            // stays disabled; the next downward move after the offset reaches 0
                            // enables it again.
                            if (IndexDdqNewFragment.appBarOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        AppLogger.log("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                }
                // Returning false leaves the event to the swipe layout, so this listener only
                // watches the drag and switches refresh on or off.
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }


    /**
     * init presenter object for View
     */
    @Override
    public void initPresenter() {
        presenter = new IndexDdqListPresenterImpl(this);
    }

    /**
     * handle intent data if needed
     *
     * @param intent intent
     */
    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Views are bound after the base class creates the view, and unbound again in
        // onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        pageShown = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageShown = 1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the list with code 70001.
        presenter.loadData(70001);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getEmptyHint() {
        // No hint text is given; the error and loading hints also return null.
        return null;
    }

    @Override
    public String getErrorHint() {
        return null;
    }

    @Override
    public String getLoadingHint() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnContainer() {
        // These come from the host fragment's static fields and are null while its view is
        // destroyed.
        return IndexDdqNewFragment.getFloatBtnContainer();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexDdqNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexDdqNewFragment.getFloatBtnToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

}
