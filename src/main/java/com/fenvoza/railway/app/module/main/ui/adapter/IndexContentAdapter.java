/*
 * Lists icon-menu entries (IndexData.IconmenuBean) as rows with an icon and a name, and turns a
 * tap on a row into a call to an optional OnItemClickListener with that row's adapter position.
 * The adapter does not act on taps itself; the caller maps the position back to its own list. The
 * holder reads the listener field at click time, so setOnItemClickListener works whether it is
 * called before or after rows exist.
 */
package com.fenvoza.railway.app.module.main.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.railway.app.model.entity.IndexData;

import java.util.List;

public class IndexContentAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<IndexData.IconmenuBean> mList;
    LayoutInflater inflater;

    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    OnItemClickListener onItemClickListener;



    public IndexContentAdapter(Context mContext, List<IndexData.IconmenuBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater =LayoutInflater.from(mContext);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate =inflater.inflate(R.layout.item_fm_content,parent,false);
        return new ItemHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemHolder itemHolder= (ItemHolder) holder;

        String restype =mList.get(position).getRestype();




        itemHolder.itemHomeContentTv.setText(mList.get(position).getMenuname());

        // Built anew on every bind: centre-cropped, default_icon on failure, no fade-in, and both
        // the disk and the memory cache skipped, so every bind fetches the icon again instead of
        // reusing an earlier copy.
        RequestOptions requestOptions =new RequestOptions()
                .centerCrop()
                .error(R.mipmap.default_icon)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        // Glide.with(mContext) ties the request to that context's lifecycle.
        Glide.with(mContext).load(mList.get(position).getMenuicon()).apply(requestOptions).into(itemHolder.itemHomeContentIv);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mList!=null ? mList.size():0;
    }


    /**
     * Inner (non-static) so onClick can read the adapter's current onItemClickListener.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.item_home_content_iv)
        ImageView itemHomeContentIv;
        @BindView(R.id.item_home_content_tv)
        TextView itemHomeContentTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            // The whole row is the click target.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Skips taps on a holder whose item was removed or is not yet laid out, so the
            // listener never receives -1.
            if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (null != onItemClickListener) {
                onItemClickListener.onItemClickListener(this.getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }



}
