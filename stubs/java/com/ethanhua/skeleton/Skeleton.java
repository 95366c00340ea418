/*
 * Stand-in for Skeleton (com.ethanhua:skeleton, not served by the registry): only the members the
 * app calls. show() puts the skeleton layout in the view's place, tinted with the colour and, with
 * shimmer on, pulsing once per duration; hide() puts the view back. The shimmer is a pulse, so the
 * angle of a sweeping shimmer has nothing to turn.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class Skeleton {

    public static Builder bind(View view) {
        return new Builder(view);
    }

    public static class Builder implements SkeletonScreen {
        private final View view;
        private int layout;
        private boolean shimmer;
        private int duration = 1000;
        private int color;
        private View skeleton;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layout) {
            this.layout = layout;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder color(int colorRes) {
            this.color = colorRes;
            return this;
        }

        public Builder angle(int angle) {
            return this;
        }

        /** Shows the skeleton and returns the screen that hides it. */
        public SkeletonScreen show() {
            ViewGroup parent = (ViewGroup) view.getParent();
            skeleton = LayoutInflater.from(view.getContext()).inflate(layout, parent, false);
            skeleton.setBackgroundColor(view.getResources().getColor(color));
            if (shimmer) {
                Animation pulse = new AlphaAnimation(1f, 0.4f);
                pulse.setDuration(duration);
                pulse.setRepeatMode(Animation.REVERSE);
                pulse.setRepeatCount(Animation.INFINITE);
                skeleton.startAnimation(pulse);
            }
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            parent.addView(skeleton, index, view.getLayoutParams());
            return this;
        }

        @Override
        public void hide() {
            ViewGroup parent = skeleton == null ? null : (ViewGroup) skeleton.getParent();
            if (parent != null) {
                skeleton.clearAnimation();
                int index = parent.indexOfChild(skeleton);
                parent.removeView(skeleton);
                parent.addView(view, index, skeleton.getLayoutParams());
            }
        }
    }
}
