/*
 * A RelativeLayout that inflates a carousel layout into itself and binds the XBanner inside it
 * through ButterKnife; every constructor does this. setBannerData copies the given beans and
 * builds a list of their picture URLs in the same order, then hands that list to the carousel. It
 * also installs an adapter that loads each page's image with Glide and sets its title. A click
 * reads the bean at the clicked position and opens a news-detail screen when type is 2, or an
 * external-link screen when type is 1. imgs and mImageList must therefore stay index-aligned.
 */
package com.fenvoza.railway.app.module.main;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.model.entity.IndexData;
import com.fenvoza.railway.app.module.news.ui.activity.ExternalLinksActivity;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends RelativeLayout {

    private Context mContext;

    /**
     * Assigned by BannerView_ViewBinding during initView. It is null before binding, so
     * setBannerData depends on a constructor having run initView.
     */
    @BindView(R.id.view_xbanner)
    XBanner viewXbanner;

    /**
     * This field and xbannerIv hold only the views of the page the adapter bound most recently,
     * because each loadBanner call overwrites them.
     */
    private TextView xbannerTv;
    private ImageView xbannerIv;
    /**
     * A copy of the beans from the latest setBannerData call. Click handling indexes into it by
     * page position.
     */
    List<IndexData.CiclepictureBean> imgs;
    /**
     * Picture URLs in the same order as imgs, one per bean. The list serves as the carousel's data
     * and is read again by the adapter.
     */
    private List<String> mImageList;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        initView();
    }

    public BannerView(Context context) {
        super(context);
        this.mContext = context;

        initView();
    }

    private void initView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // inflate with this as the root attaches the layout and returns the root itself, so
        // bannerLayout is this BannerView and binding fills its own field.
        View bannerLayout = mLayoutInflater.inflate(R.layout.view_xbanner, this);
        ButterKnife.bind(bannerLayout, this);
    }

    /**
     * type decides what a click opens: 2 opens news detail, 1 opens an external link, and any
     * other value makes clicks do nothing. Each call replaces the data, the adapter and the
     * listener.
     */
    public void setBannerData(List<IndexData.CiclepictureBean> beans, final int type){
        // An empty list returns before the carousel is touched, so pages set earlier stay shown. A
        // null list throws NullPointerException here.
        if (beans.isEmpty()) {
            return;
        }
        imgs = new ArrayList<>();
        imgs.clear();
        imgs.addAll(beans);

        if (imgs != null && imgs.size() > 0) {
            mImageList = new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++) {
                mImageList.add(imgs.get(i).getPicture());
            }
            // Each page is inflated from include_top_banner, and the URL strings serve as the page
            // models.
            viewXbanner.setData(R.layout.include_top_banner, mImageList, null);
            viewXbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {

                    xbannerIv = (ImageView) view.findViewById(R.id.home_xbanner_iv);
                    xbannerTv = (TextView) view.findViewById(R.id.home_xbanner_tv);
                    if (mImageList != null && mImageList.size() > 0) {
                        //加载图片
                        Glide.with(mContext).load(mImageList.get(position)).apply(AppContext.glideOptions).into(xbannerIv);
                        // The two lists have equal size, so the same position picks the matching
                        // title. A null title shows as "null" because of the string concatenation.
                        xbannerTv.setText(""+imgs.get(position).getTitle());
                    }
                }
            });

            viewXbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // type is captured when the listener is created, so each setBannerData call
                    // gets its own fixed branch.
                    if (type == 2) {
                        String id = imgs.get(position).getId();
                        String restype = imgs.get(position).getRestype();

                        Intent newsIntent = new Intent(mContext, NewsDetailActivity.class);
                        newsIntent.putExtra("id", id);
                        newsIntent.putExtra("resType", restype);
                        // The title extra is a fixed string, not the clicked banner's title.
                        newsIntent.putExtra("title", "热点新闻");
                        mContext.startActivity(newsIntent);
                    } else if (type == 1) {
                        String externallinks = imgs.get(position).getExternallinks();
                        Intent exnewsIntent = new Intent(mContext, ExternalLinksActivity.class);
                        exnewsIntent.putExtra("externallinks", externallinks);
                        exnewsIntent.putExtra("title", "网上展馆");
                        mContext.startActivity(exnewsIntent);
                    }
                }
            });
        }
    }
}
