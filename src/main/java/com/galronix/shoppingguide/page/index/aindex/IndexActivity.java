/*
 * onCreate builds six tabs. Each tab is a fragment added hidden to one container, with a matching
 * text button in the tab bar, and the two are kept in parallel lists by index. showTab switches
 * which fragment is shown, sets each fragment's user-visible hint and records the index in
 * current. The back key, new intents and refreshTitle then read current. If the fragment manager
 * already holds a fragment under a tag, that fragment is reused instead of the new instance.
 */
package com.galronix.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.page.index.category.IndexCategoryPro2Fg;
import com.galronix.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.galronix.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.galronix.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.galronix.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.galronix.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.galronix.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: a bottom tab bar over the index tabs. All tabs are added at once; the shown one
 * is told it is visible, the others that they are not.
 */
public class IndexActivity extends AppCompatActivity {
    /**
     * This list runs parallel to tabViews: index i in both is the same tab.
     */
    private final List<Fragment> tabs = new ArrayList<>();
    private final List<TextView> tabViews = new ArrayList<>();
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        addTab("home", "首页", IndexHomeNewFragment.newInstance("home"));
        addTab("category", "分类", IndexCategoryPro2Fg.newInstance());
        addTab("ddq", "限时抢", IndexDdqNewFragment.newInstance("ddq"));
        addTab("nine", "9.9", IndexNineNewFragment.newInstance("nine"));
        addTab("collect", "收藏", IndexCollectFragment.newInstance("collect"));
        addTab("personal", "我的", IndexPersonalCenterFragment.newInstance("personal"));
        // Runs the adds committed by addTab now, so the immediate transaction in showTab acts on
        // fragments already in the manager.
        getSupportFragmentManager().executePendingTransactions();
        showTab(0);
    }

    private void addTab(String tag, String title, Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        // After the activity is recreated, the manager may already hold the tag's fragment.
        // Reusing it avoids a second copy in the container, and the new instance passed in is
        // dropped.
        Fragment added = manager.findFragmentByTag(tag);
        if (added == null) {
            added = fragment;
            manager.beginTransaction().add(R.id.frame_index_content, added, tag).hide(added).commit();
        }
        // The index is taken before the add, so the first tab's click calls showTab(0), the second
        // showTab(1), and so on.
        final int index = tabs.size();
        tabs.add(added);
        TextView tabView = new TextView(this);
        tabView.setText(title);
        tabView.setGravity(Gravity.CENTER);
        tabView.setTextColor(getResources().getColorStateList(R.color.color_index_tab));
        tabView.setOnClickListener(view -> showTab(index));
        ((LinearLayout) findViewById(R.id.linear_index_tabs)).addView(tabView,
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tabViews.add(tabView);
    }

    /** Shows the tab at index and hides the others. */
    public void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            if (i == index) {
                transaction.show(tabs.get(i));
            } else {
                transaction.hide(tabs.get(i));
            }
            // Only the shown tab's text is selected, which the colour state list set in addTab can
            // style.
            tabViews.get(i).setSelected(i == index);
        }
        // commitNow applies the show and hide before the hints below, so each fragment learns its
        // visibility after its state has changed.
        transaction.commitNow();
        // Hidden tabs get false before the shown tab gets true.
        for (int i = 0; i < tabs.size(); i++) {
            if (i != index) {
                tabs.get(i).setUserVisibleHint(false);
            }
        }
        current = index;
        tabs.get(index).setUserVisibleHint(true);
    }

    /** Back goes to the shown tab first; with nothing to close there, it closes the app. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every tab class except the favourites tab is asked through a static method. For the home
        // tab, true consumes the key; for the others, the answer decides whether the key counts as
        // back.
        Fragment shown = tabs.get(current);
        boolean notBack = keyCode != KeyEvent.KEYCODE_BACK;
        if (shown instanceof IndexHomeNewFragment) {
            if (IndexHomeNewFragment.handleKeyDown(keyCode, event)) {
                return true;
            }
        } else if (shown instanceof IndexCategoryPro2Fg) {
            notBack = IndexCategoryPro2Fg.isNotBackKey(keyCode, event);
        } else if (shown instanceof IndexDdqNewFragment) {
            notBack = IndexDdqNewFragment.isNotBackKey(keyCode, event);
        } else if (shown instanceof IndexNineNewFragment) {
            notBack = IndexNineNewFragment.isNotBackKey(keyCode, event);
        } else if (shown instanceof IndexPersonalCenterFragment) {
            notBack = IndexPersonalCenterFragment.isNotBackKey(keyCode, event);
        }
        // A key that isn't back goes to default handling. For the favourites tab, and for the home
        // tab when it declines, that means any key but KEYCODE_BACK.
        if (notBack) {
            return super.onKeyDown(keyCode, event);
        }
        finish();
        return true;
    }

    /** A push or link that reopens the app goes to the shown tab. */
    @Override
    protected void onNewIntent(Intent intent) {
        // Passes the intent to whichever tab is shown, which must be a BaseChildFragment.
        super.onNewIntent(intent);
        ((BaseChildFragment) tabs.get(current)).onNewIntent(intent);
    }

    /** Loads the home tab's pages again. */
    public void refreshHome() {
        // This calls a static method on the home fragment's class, not the fragment instance held
        // in tabs.
        IndexHomeNewFragment.refreshPresenter();
    }

    /** Shows the shown tab's name as the screen's title. */
    public void refreshTitle() {
        // Uses the tab bar text at the current index, e.g. the fourth tab gives "9.9".
        setTitle(tabViews.get(current).getText());
    }
}
