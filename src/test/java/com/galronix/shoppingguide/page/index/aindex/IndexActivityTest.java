/*
 * Starts the whole app through AppTests and checks the index activity's tab bar. There must be one
 * fragment per tab, selecting a tab must show only its fragment and mark only its own tab as
 * selected, and the back key, unlike the menu key, must finish the activity.
 */
package com.galronix.shoppingguide.page.index.aindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.AppTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    @After
    public void tearDown() {
        // Closing the app after each test lets the next test start from a fresh IndexActivity.
        AppTests.closeApp();
    }


    @Test
    public void eachTabShowsItsFragmentAndBackClosesTheApp() throws Exception {
        IndexActivity activity = AppTests.startApp();
        LinearLayout tabs = activity.findViewById(R.id.linear_index_tabs);
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The check below relies on fragment i belonging to tab child i, so the two counts must
        // match first.
        assertEquals(tabs.getChildCount(), fragments.size());

        for (int shown = tabs.getChildCount() - 1; shown >= 0; shown--) {
            // Tabs are tapped by their label text, walking from the last tab to the first.
            AppTests.tapTab(activity, ((TextView) tabs.getChildAt(shown)).getText().toString());
            for (int i = 0; i < fragments.size(); i++) {
                assertEquals(i != shown, fragments.get(i).isHidden());
                assertEquals(i == shown, tabs.getChildAt(i).isSelected());
            }
        }

        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // The menu key is sent first to show that not every key press closes the page.
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
