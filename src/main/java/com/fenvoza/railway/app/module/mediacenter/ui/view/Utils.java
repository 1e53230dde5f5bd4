package com.fenvoza.railway.app.module.mediacenter.ui.view;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import com.fenvoza.framework.utility.DensityUtil;

public class Utils {

    /**
     * 缩短 TabLayout 的指示器：给每个 tab 左右各留 10dp 边距，指示器随 tab 变窄。
     * Runs once the tabs are laid out. The tab strip is taken as the TabLayout's first child
     * rather than through a private field, so it works whatever that field is called; anything
     * that is not a ViewGroup with margin params is left as it is.
     */
    public static void reflex(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                View strip = tabLayout.getChildAt(0);
                if (!(strip instanceof ViewGroup)) {
                    return;
                }
                ViewGroup tabStrip = (ViewGroup) strip;
                int margin = DensityUtil.dip2px(tabLayout.getContext(), 10);
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    View tabView = tabStrip.getChildAt(i);
                    ViewGroup.LayoutParams params = tabView.getLayoutParams();
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) params).leftMargin = margin;
                        ((ViewGroup.MarginLayoutParams) params).rightMargin = margin;
                        tabView.setLayoutParams(params);
                    }
                }
            }
        });
    }
}
