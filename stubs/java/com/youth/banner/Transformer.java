// Stand-in for Banner (com.youth.banner), which no registry serves: only the members this app calls.
// Page-turn animations for Banner.setBannerAnimation.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    /** The plain slide of a ViewPager. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(0);
            page.setAlpha(1);
        }
    }

    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
