/*
 * Stand-in for SwipeToLoadLayout's OnRefreshListener (com.github.Aspsine:SwipeToLoadLayout, not
 * served by the registry).
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
