/*
 * Shows a success screen with its title set and the header more-icon hidden. Tapping the header
 * back icon posts an event to RxBus and then closes the screen.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;

public class ExchangeSuccessActivity extends BaseActivity {
    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;


    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_personal_exchange_success;
    }

    @Override
    protected void initViews() {
        headTitleTv.setText(getResources().getString(R.string.exchange_success));
        headMoreIv.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.head_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                // The event carries the code 6 and is posted before finish, so it reaches the bus
                // even though the screen closes right after.
                RxBus.getInstance().post(new Event(6));
                finish();
                break;
            default:
                break;
        }
    }
}
