/*
 * Shows a list of special-topic entries in a RecyclerView, one inflated item per entry with its
 * logo image and its name. The adapter only reads the list it is given, so the caller must call
 * the notify methods after changing it. ButterKnife fills each holder's views when the holder is
 * built, and every bind loads the logo through Glide at the screen's width.
 */
package com.fenvoza.railway.app.module.main.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.model.entity.SpecialTopicDataBean;

import java.util.List;

public class SpecialAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<SpecialTopicDataBean> mList;
    LayoutInflater inflater;

    public SpecialAdapter(List<SpecialTopicDataBean> list, Context context) {
        mList = list;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_special, parent, false);
        ItemHolder itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        // The display width is used for both sides of the Glide override, so a 1080-pixel-wide
        // screen asks for a 1080×1080 image whatever the item's real size.
        int width = wm.getDefaultDisplay().getWidth();

        ItemHolder nHolder = (ItemHolder) holder;
        // Holders are kept out of the recycle pool, so each one shown is built fresh rather than
        // reused.
        nHolder.setIsRecyclable(false);
        // Caching is off both in memory and on disk, so every bind fetches the logo again; a
        // failed load shows the default icon.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_icon)
                .priority(Priority.HIGH)
                .dontAnimate()
                .override(width, width)
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                .skipMemoryCache(true);//不做内存缓存
        Glide.with(mContext)
                .load(mList.get(position).getLogofile())
                .apply(options)
                .into(nHolder.specialIv);
        // Appending an empty string turns a null name into the text null instead of passing null
        // to setText.
        nHolder.specialTitleTv.setText(mList.get(position).getName() + "");
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.special_title_tv)
        TextView specialTitleTv;
        @BindView(R.id.special_title_iv)
        ImageView specialTitleIv;
        @BindView(R.id.special_title_rl)
        RelativeLayout specialTitleRl;
        @BindView(R.id.special_iv)
        ImageView specialIv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
