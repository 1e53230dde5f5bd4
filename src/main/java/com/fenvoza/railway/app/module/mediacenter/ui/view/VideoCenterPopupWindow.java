/*
 * Shows a full-screen popup with a transparent background and a list that is half the screen high,
 * filled from VideoCenterBean.DataBean items. The caller fills the list with setListData, whose
 * type picks the field each row shows (0 for the name, 1 for the periods), and registers an
 * OnSearchItemClickListener. Tapping a row sends that same type and the row position to the
 * listener, then closes the popup. Tapping the root view closes it without a callback.
 */
package com.fenvoza.railway.app.module.mediacenter.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.model.entity.VideoCenterBean;

import java.util.ArrayList;
import java.util.List;

public class VideoCenterPopupWindow extends PopupWindow {

    private View rootView;
    private ListView mListView;
    private Context mContext;
    private View groundView;
    private ListAdaper listAdaper;
    private List<VideoCenterBean.DataBean> listData;
    /**
     * Set by setListData. The adapter reads it to pick the row text, and the item click sends it
     * back so the listener knows which list was shown.
     */
    private int type;
    private OnSearchItemClickListener listener;

    public VideoCenterPopupWindow(Context context) {
        super(context);
        mContext = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_popupwindow_senior_manage, null);
        mListView = (ListView) rootView.findViewById(R.id.lv_popup);
        groundView = rootView;
        // Only the list is limited to half the screen height. The popup is sized to the full
        // screen below, so the rest of the root layout is the area that closes the popup on tap.
        mListView.setLayoutParams(new RelativeLayout.LayoutParams(width, height / 2));
        listAdaper = new ListAdaper();
        mListView.setAdapter(listAdaper);
        groundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The position indexes the copy made by setListData, which keeps the caller's
                    // order, so it matches the caller's list as long as that list has not changed
                    // since.
                    listener.onSelected(type, position);
                }
                dismiss();
            }
        });


        setContentView(rootView);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
    }

    public void setListData(int type, List<VideoCenterBean.DataBean> data) {
        this.type = type;
        // The list is created on first use and reused after that. Data is copied into it, so later
        // changes to the caller's list do not show until setListData runs again. data must not be
        // null, because ArrayList.addAll throws on null.
        if (listData == null) {
            listData = new ArrayList<>();
        }
        listData.clear();
        listData.addAll(data);
        if (listAdaper != null) {
            listAdaper.notifyDataSetChanged();
        }
    }

    public void setListener(OnSearchItemClickListener listener) {
        this.listener = listener;
    }

    public class ListAdaper extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 before the first setListData call, while the list does not exist yet.
            return listData == null ? 0 : listData.size();
        }

        @Override
        public VideoCenterBean.DataBean getItem(int i) {
            return listData.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so the click listener works from the position instead.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHodler hodler;
            // A recycled row keeps its holder in the view tag, so findViewById runs once per
            // inflated row.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_seniormanage_search, null);
                hodler = new ViewHodler(view);
                view.setTag(hodler);
            } else {
                hodler = (ViewHodler) view.getTag();
            }

            VideoCenterBean.DataBean dataBean = getItem(i);

            // Type 0 shows the name and type 1 the periods. Any other type sets no text on the
            // row.
            if (type == 0) {
                String content = dataBean.getName();
                hodler.tvSearch.setText("" + content);
            } else if (type == 1) {
                String content = dataBean.getPeriods();
                hodler.tvSearch.setText("" + content);
            }
            return view;
        }

        class ViewHodler {
            private TextView tvSearch;

            public ViewHodler(View view) {
                tvSearch = (TextView) view.findViewById(R.id.tv_lv_seniormanage_search);
            }
        }
    }

    public interface OnSearchItemClickListener {

        public void onSelected(int type, int position);
    }
}
