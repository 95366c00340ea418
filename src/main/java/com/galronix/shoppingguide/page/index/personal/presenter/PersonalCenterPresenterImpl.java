/*
 * Fills the personal centre. init wires the name line and the collect entry and loads the tool
 * grids. refreshUserInfo shows the user's name, avatar, points and estimates, or the login prompt.
 * refreshSignIn shows or hides the sign-in block, and neither refresh depends on init. Each
 * request is signed, runs on an io thread and is handled on the main thread, and each reply
 * handler checks a view getter for null so a reply arriving after the views are gone changes
 * nothing. showsLoginPrompt ties the name line's text to what a tap on it does.
 */
package com.galronix.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dtk.lib_net.param.ParamsSigner;
import com.galronix.shoppingguide.adapter.IconEntryGridAdapter;
import com.galronix.shoppingguide.model.IconEntry;
import com.galronix.shoppingguide.network.ApiClient;
import com.galronix.shoppingguide.network.ApiService;
import com.galronix.shoppingguide.page.index.aindex.IndexActivity;
import com.galronix.shoppingguide.page.index.personal.PersonalCenterView;
import com.galronix.shoppingguide.page.index.personal.bean.PersonalToolsBean;
import com.galronix.shoppingguide.page.index.personal.bean.SignInStateBean;
import com.galronix.shoppingguide.page.index.personal.bean.UserInfoBean;
import com.galronix.shoppingguide.page.personal.login.UserLoginActivity;
import com.galronix.shoppingguide.ui.widget.MyGridView;
import com.galronix.shoppingguide.util.common.LoginStateUtil;
import com.galronix.shoppingguide.util.log.AppLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills the personal centre: the user's name, points and sign-in state when logged in, the login
 * prompt when not, and the entries of the tool grids.
 */
public class PersonalCenterPresenterImpl implements PersonalCenterPresenter {
    private final PersonalCenterView view;
    /** The name line shows the login prompt: no token is stored, or the server refused it. */
    private boolean showsLoginPrompt;

    public PersonalCenterPresenterImpl(PersonalCenterView view) {
        this.view = view;
    }

    /**
     * Fetched for each request from the base URL.
     */
    private ApiService service() {
        return ApiClient.getService(ApiClient.BASE_URL);
    }

    /**
     * Built anew by LoginStateUtil for each request that needs the logged-in user.
     */
    private Map<String, String> userParams() {
        return LoginStateUtil.signedUserParams(view.getHostActivity());
    }

    @Override
    public void init() {
        view.getTvPersonalLoginRegister().setOnClickListener(prompt -> {
            Activity activity = view.getHostActivity();
            // The name line only acts as a link while it shows the prompt; once the user's name is
            // shown, taps do nothing.
            if (showsLoginPrompt) {
                activity.startActivity(new Intent(activity, UserLoginActivity.class));
            }
        });
        // 我的收藏 shows the 收藏 tab.
        view.getLinearToCollect().setOnClickListener(collect -> ((IndexActivity) view.getHostActivity()).showTab(4));
        service().getPersonalTools(ParamsSigner.sign(new HashMap<>(), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A failed reply or a gone view leaves the skeleton and the grids untouched.
                    if (response.isSuccess() && view.getSkeletonRoot() != null) {
                        PersonalToolsBean tools = response.getData();
                        // The skeleton is hidden before the grids are filled, whatever each list
                        // holds.
                        view.getSkeletonRoot().setVisibility(View.GONE);
                        showGrid(view.getLinearPersonalCenterTkToolsBase(),
                                view.getGridPersonalCenterTkTools(), tools.getTk_tools());
                        showGrid(view.getLinearPersonalCenterActivityBase(),
                                view.getGridPersonalCenterActivity(), tools.getActivities());
                        showGrid(view.getLinearPersonalCenterToolsBase(),
                                view.getGridPersonalCenterTools(), tools.getTools());
                    }
                }, throwable -> AppLogger.error("PersonalCenter-tools: " + throwable));
    }

    private static void showGrid(LinearLayout base, MyGridView grid,
                                 List<IconEntry> entries) {
        // Null and empty both hide the section, e.g. an empty activities list leaves only the
        // other two grids visible.
        boolean any = entries != null && !entries.isEmpty();
        base.setVisibility(any ? View.VISIBLE : View.GONE);
        if (any) {
            // An adapter is set only when there are entries, so a hidden grid keeps whatever
            // adapter it had.
            grid.setAdapter(new IconEntryGridAdapter(entries));
        }
    }

    @Override
    public void refreshUserInfo() {
        // With no stored login, no request is made and the prompt is shown directly.
        if (!LoginStateUtil.isLogin(view.getHostActivity())) {
            showLoggedOut();
            return;
        }
        service().getUserInfo(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null name line means the views are gone.
                    if (view.getTvPersonalLoginRegister() == null) {
                        return;
                    }
                    // A refused reply is handled like being logged out: the prompt returns, and
                    // the points and the sign-in block are hidden.
                    if (!response.isSuccess()) {
                        showLoggedOut();
                        return;
                    }
                    UserInfoBean user = response.getData();
                    // Cleared together with the text change, so taps on the name no longer open
                    // the login screen.
                    showsLoginPrompt = false;
                    view.getTvPersonalLoginRegister().setText(user.getName());
                    Glide.with(view.getHostActivity()).load(user.getAvatar())
                            .into(view.getImgPersonalUserLogo());
                    view.getLinearPersonalPointInfo().setVisibility(View.VISIBLE);
                    view.getTvPersonalModulePointInfoNum().setText(String.valueOf(user.getPoints()));
                    // The estimate strings are shown exactly as sent, each after its label.
                    view.getTvPersonalModulePointInfoEstimateThisMonth()
                            .setText("本月预估：" + user.getEstimate_this_month());
                    view.getTvPersonalModulePointInfoEstimateLastMonth()
                            .setText("上月预估：" + user.getEstimate_last_month());
                }, throwable -> AppLogger.error("PersonalCenter-userInfo: " + throwable));
    }

    private void showLoggedOut() {
        // Set together with the prompt text, so a tap then opens the login screen.
        showsLoginPrompt = true;
        view.getTvPersonalLoginRegister().setText("登录/注册");
        view.getLinearPersonalPointInfo().setVisibility(View.GONE);
        // The sign-in block only applies to a logged-in user, so it is hidden too.
        view.getRelativeSignBase().setVisibility(View.GONE);
    }

    @Override
    public void refreshSignIn() {
        // When logged out, the block is hidden and no request is made.
        if (!LoginStateUtil.isLogin(view.getHostActivity())) {
            view.getRelativeSignBase().setVisibility(View.GONE);
            return;
        }
        service().getSignInState(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A failed reply leaves the block as it was, unlike refreshUserInfo, which
                    // falls back to the prompt.
                    if (!response.isSuccess() || view.getRelativeSignBase() == null) {
                        return;
                    }
                    SignInStateBean state = response.getData();
                    view.getRelativeSignBase().setVisibility(View.VISIBLE);
                    // Exactly one of the signed and not-signed rows is visible, and they are
                    // chosen by the same flag.
                    view.getLinearPersonalSignIn().setVisibility(state.isSigned() ? View.VISIBLE : View.GONE);
                    view.getLinearNotSignRemind().setVisibility(state.isSigned() ? View.GONE : View.VISIBLE);
                    // The streak is shown in both states, e.g. 5 days gives 已连续签到5天.
                    view.getTvSignRemind().setText("已连续签到" + state.getDays() + "天");
                }, throwable -> AppLogger.error("PersonalCenter-signIn: " + throwable));
    }
}
