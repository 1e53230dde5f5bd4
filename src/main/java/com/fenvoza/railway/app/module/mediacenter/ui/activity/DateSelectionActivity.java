/*
 * Lets the user pick a day from a month calendar in which only the days reported by the server can
 * be chosen. The picked date is posted on RxBus and the screen closes. initViews attaches the
 * presenter and the calendar listeners, then getDateSelect requests the current month. The
 * presenter answers through showDateSelectionData, which keeps the day list in period and marks
 * those days. onCalendarIntercept reads period to block every other day, and onMonthChange clears
 * period and requests the new month.
 */
package com.fenvoza.railway.app.module.mediacenter.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.DateSelectionBean;
import com.fenvoza.railway.app.model.entity.MessageEvent;
import com.fenvoza.railway.app.module.mediacenter.presenter.DateSelectionContract;
import com.fenvoza.railway.app.module.mediacenter.presenter.DateSelectionPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * @Describe: 日期选择
 */

public class DateSelectionActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarInterceptListener, CalendarView.OnViewChangeListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener, View.OnClickListener,
        DateSelectionContract.View {

    static String TAG = "DateSelectionActivity";
    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.ll_select_year_month)
    LinearLayout llSelectYearMonth;


    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.tv_select_year_month)
    TextView tvSelectYearMonth;

    /**
     * 是否是第一次走
     */
    private boolean isFirst = true;

    private DateSelectionPresenter mPresenter;
    /**
     * Month currently shown and queried; set from the calendar's current date in initData and
     * replaced in onMonthChange.
     */
    int selectYear;
    int selectMonth;
    /**
     * Read from the launching intent; sent with each request and used in onCalendarSelect to
     * choose the event code.
     */
    String typeAlias;
    /**
     * Server day list with its outer brackets removed, such as "05, 12". It is null until the
     * first response and again after each month change, and while null onCalendarIntercept blocks
     * every day.
     */
    String period;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_mediacenter_dateselection;
    }

    @Override
    protected void initViews() {
        headTitleTv.setText("融媒中心");
        headMoreIv.setVisibility(View.INVISIBLE);

        // P层绑定
        mPresenter = new DateSelectionPresenter();
        // The presenter must be attached before getDateSelect runs below, since its response comes
        // back through this view.
        mPresenter.attachView(this);

        calendarView.setOnCalendarInterceptListener(this);
        calendarView.setOnCalendarSelectListener(this);

        calendarView.setOnViewChangeListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnYearChangeListener(this);


        // initData must run first, because getDateSelect reads typeAlias, selectYear and
        // selectMonth.
        initData();
        getDateSelect();
    }

    private void initData() {
        typeAlias = getIntent().getStringExtra("typeAlias");
        selectYear = calendarView.getCurYear();
        selectMonth = calendarView.getCurMonth();
        tvSelectYearMonth.setText(selectYear + "年" + selectMonth + "月");
    }

    /**
     * 获取日期
     */
    private void getDateSelect() {
        // All parameters are strings; typeAlias is null when the intent lacks the extra.
        Map<String, String> map = new HashMap<>();
        map.put("year", selectYear + "");
        map.put("month", selectMonth + "");
        map.put("typeAlias", typeAlias);
        map.put("apiToken", AppContext.APIToken);
        mPresenter.getDateSelectionData(map);
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning true blocks a day, so any day outside the queried month, such as the edge days
        // of adjacent months, cannot be picked.
        if (calendar.getYear() != selectYear || calendar.getMonth() != selectMonth) {
            return true;
        }
        String day = calendar.getDay() + "";
        // Days 1 to 9 get a leading zero and are then looked up by substring in period. With
        // period "05, 12", day 5 becomes "05" and is allowed, while day 6 becomes "06" and is
        // blocked.
        if (Integer.parseInt(day) > 0 && Integer.parseInt(day) < 10) {
            day = "0".concat(day);
        }
        // With no day list yet, every day stays blocked.
        if (StringUtil.isNotNull(period)) {
            return !(period.contains(day));
        } else {
            return true;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Selections made by code are ignored; only a user tap posts a date.
        if (!isClick) {
            return;
        }
        // Code 9 goes out for the alias that MediaCenterActivity gives its first page, and 10 for
        // every other alias. The date is not zero padded, so month 3, day 7 ends in "-3-7".
        if ("rmzx_zxdb_rmtdbk".equals(typeAlias)) {
            RxBus.getInstance().post(new MessageEvent(9, selectYear + "-" + selectMonth + "-" + calendar.getDay()));
        } else {
            RxBus.getInstance().post(new MessageEvent(10, selectYear + "-" + selectMonth + "-" + calendar.getDay()));
        }
        tvSelectYearMonth.setText(selectYear + "年" + selectMonth + "月");
        finish();
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onViewChange(boolean isMonthView) {

    }

    @OnClick({R.id.head_back_iv, R.id.ll_select_year_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
            case R.id.ll_select_year_month:
                // Opens the year picker at the selected year. The label shows only the year until
                // a month change rewrites it.
                calendarView.showYearSelectLayout(selectYear);
                tvSelectYearMonth.setText(selectYear + "年");
                break;
        }
    }

    @Override
    public void showDateSelectionData(DateSelectionBean bean) {
        // The raw data is kept in period; it is stripped below only when it is a non-empty list.
        period = bean.getData();
        if (StringUtil.isNotNull(period)) {
            // A literal "[]" skips marking, so setSchemeDate is not called for an empty month.
            if (!("[]".equals(period))) {
                // Drops the first and last characters as brackets, then splits on commas. Each
                // entry is trimmed and parsed, so a non-numeric entry throws
                // NumberFormatException.
                period = period.substring(1, period.length() - 1);
                String[] split = period.split(",");
                Map<String, Calendar> map = new HashMap<>();
                for (String value : split) {
                    // Two equal Calendar objects are built per day, one for the string key and one
                    // as the value, so duplicate days collapse onto one key.
                    map.put(getSchemeCalendar(selectYear, selectMonth, Integer.parseInt(value.trim()), 0xFFFFFF, "").toString(), getSchemeCalendar(selectYear, selectMonth, Integer.parseInt(value.trim()), 0xFFFFFF, ""));
                }
                calendarView.setSchemeDate(map);
            }
        }
    }


    @Override
    public void showError() {
    }

    @Override
    public void showFailsMsg(String msg) {

    }

    @Override
    public void showFailsMsg(String msg, boolean isShow) {

    }

    @Override
    public void complete() {

    }

    /**
     * Builds a Calendar for one day carrying a scheme color and text; showDateSelectionData uses
     * it to mark days.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    private void showTime() {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateSlash = new SimpleDateFormat("yyyy年MM月");
                Date as = new Date(date.getTime());
                tvSelectYearMonth.setText(simpleDateSlash.format(as));
                SimpleDateFormat year = new SimpleDateFormat("yyyy");
                SimpleDateFormat month = new SimpleDateFormat("MM");
                Log.e(TAG, "==year:" + year.format(as) + "===month:" + month.format(as));
                int Myyear = Integer.parseInt(year.format(as));
                int Mymonth = Integer.parseInt(month.format(as));
                calendarView.scrollToCalendar(Myyear, Mymonth, 1);

            }
        }).isCenterLabel(false).setType(new boolean[]{true, true, false, false, false, false})
                .setTitleText("选择日期")
                .setBgColor(Color.parseColor("#F6F7F6"))
                .setTitleColor(getResources().getColor(R.color.c_390))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.c_395)).build().show();

    }

    @Override
    public void onMonthChange(int year, int month) {
        // No request is needed here, because initViews already requested the current month.
        if (isFirst) {
            isFirst = false;
        } else {
            Log.e(TAG, "onMonthChange" + year + "年" + month + "月");
            tvSelectYearMonth.setText(year + "年" + month + "月");
            selectYear = year;
            selectMonth = month;
            // Clearing period blocks every day of the new month until its response arrives.
            period = null;
            getDateSelect();
        }
    }

    @Override
    public void onYearChange(int year) {
        if (isFirst) {
            isFirst = false;
        } else {
            // Only the label changes; no request is made until a month is chosen and onMonthChange
            // fires.
            tvSelectYearMonth.setText(year + "年");
        }
    }
}
