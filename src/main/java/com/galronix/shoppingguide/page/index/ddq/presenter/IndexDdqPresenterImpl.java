/*
 * Fills the flash-sale tab's pager with one list page per round returned by the server. loadPager
 * shows the loading layout, hides the error layout, points the reload button back at loadPager and
 * requests the rounds. On the main thread a success goes to showRounds and any failure goes to
 * showError. showRounds sets a FragmentStatePagerAdapter over the rounds, moves to the current
 * round and then binds the indicator to the pager.
 */
package com.galronix.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.dtk.lib_net.param.ParamsSigner;
import com.galronix.shoppingguide.model.RushBuyRoundBean;
import com.galronix.shoppingguide.network.ApiClient;
import com.galronix.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.galronix.shoppingguide.page.index.ddq.IndexDdqView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * The flash-sale tab: the rounds from the server as the indicator over their pages, the current
 * round shown; the loading layout meanwhile and the error layout, whose button loads again.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadPager() {
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // setOnClickListener replaces any earlier listener, so repeated loads do not stack reload
        // handlers.
        view.getErrorReloadButton().setOnClickListener(button -> loadPager());
        ApiClient.getService(ApiClient.BASE_URL)
                .getRushBuyRounds(ParamsSigner.sign(new HashMap<>(), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        showRounds(response.getData());
                    } else {
                        showError();
                    }
                }, throwable -> showError());
    }

    private void showError() {
        // A null loading layout is taken to mean the views are gone, and nothing is updated.
        if (view.getLoadingLayout() != null) {
            view.getLoadingLayout().setVisibility(View.GONE);
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        }
    }

    private void showRounds(final List<RushBuyRoundBean> rounds) {
        // If the pager is gone by the time the response arrives, the rounds are not shown.
        if (view.getViewPager() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        // The adapter keeps the rounds list. Each page is built from the round at its position
        // together with that position.
        view.getViewPager().setAdapter(new FragmentStatePagerAdapter(view.getPageFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return IndexDdqNewListFragment.newInstance(rounds.get(position), position);
            }

            @Override
            public int getCount() {
                return rounds.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The title has two lines: the round's round_show, then its status.
                return rounds.get(position).getRound_show() + "\n" + rounds.get(position).getStatus();
            }
        });
        // The loop does not stop at the first match, so if several rounds are flagged current the
        // last one is shown. If none is flagged, setCurrentItem is never called.
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).isCurrent()) {
                // false jumps to the page without a smooth-scroll animation.
                view.getViewPager().setCurrentItem(i, false);
            }
        }
        // The indicator is bound last, after the pager already has its adapter and its current
        // round.
        view.getIndicatorView().setViewPager(view.getViewPager());
    }
}
