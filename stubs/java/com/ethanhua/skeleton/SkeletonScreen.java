/*
 * Stand-in for Skeleton's screen (com.ethanhua:skeleton, not served by the registry).
 */
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void hide();
}
