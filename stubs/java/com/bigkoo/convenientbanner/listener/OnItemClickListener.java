/*
 * Stand-in for ConvenientBanner's item-click listener (com.bigkoo:convenientbanner, not served by
 * the registry).
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
