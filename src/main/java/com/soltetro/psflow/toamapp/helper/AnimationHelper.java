package com.soltetro.psflow.toamapp.helper;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for the expandable stats tables of the KPI lists. The caller sets the view's
 * visibility; these only move it, over the platform's short animation time.
 */
public class AnimationHelper {

    /**
     * Slides the view in from above its own top edge to its place.
     */
    public static void slideDown(Context context, View view) {
        view.startAnimation(slide(context, -1f, 0f));
    }

    /**
     * Slides the view from its place up by its own height.
     */
    public static void slideUp(Context context, View view) {
        view.startAnimation(slide(context, 0f, -1f));
    }

    private static Animation slide(Context context, float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime));
        return animation;
    }
}
