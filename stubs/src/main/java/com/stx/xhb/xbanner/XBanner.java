// Stand-in for XBanner: a ViewPager of pages inflated from the app's item layout and filled by the app's loader; a tap on a page goes to the app's click listener.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {

    private final ViewPager viewPager;
    private int layoutResId;
    private List<?> models = new ArrayList<>();
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener onItemClickListener;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * One page per model, each inflated from layoutResId. Page titles (tips) are not shown.
     */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        this.layoutResId = layoutResId;
        this.models = models == null ? new ArrayList<>() : models;
        viewPager.setAdapter(new BannerPagerAdapter());
    }

    /**
     * Pages made before the loader was set are made again, so every page is filled.
     */
    public void loadImage(XBannerAdapter bannerAdapter) {
        this.bannerAdapter = bannerAdapter;
        viewPager.setAdapter(new BannerPagerAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the listener set before, as the app sets a new one on each load.
     */
    @SuppressWarnings("deprecation")
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.setOnPageChangeListener(listener);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Pages change only by swiping or by the app here, so there is nothing to stop.
     */
    public void stopAutoPlay() {
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return layoutResId == 0 ? 0 : models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final Object model = models.get(position);
            View page = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, model, page, position);
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(XBanner.this, model, v, position);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
