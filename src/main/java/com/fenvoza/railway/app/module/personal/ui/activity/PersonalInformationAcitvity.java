/*
 * Shows the signed-in user's profile from values stored through Config, and links to the avatar,
 * password and address screens. initViews fills every "_show" text once from its Config key, turns
 * the sex code into a label and masks the mobile number. Taps on the back icon and on three
 * editable rows go to onViewClicked, which either closes the screen or starts another activity.
 * The address row is started for a result, and onActivityResult writes the returned address into
 * addressShowTv, so the text on screen is also what the next address edit starts from.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;

public class PersonalInformationAcitvity extends BaseActivity {
    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.fm_personal_change_avatar_rl)
    RelativeLayout fmPersonalChangeAvatarRl;
    @BindView(R.id.realname_tv)
    TextView realnameTv;
    @BindView(R.id.realname_show_tv)
    TextView realnameShowTv;
    @BindView(R.id.fm_personal_realname_rl)
    RelativeLayout fmPersonalRealnameRl;
    @BindView(R.id.affiliation_tv)
    TextView affiliationTv;
    @BindView(R.id.affiliation_show_tv)
    TextView affiliationShowTv;
    @BindView(R.id.fm_personal_affiliation_rl)
    RelativeLayout fmPersonalAffiliationRl;
    @BindView(R.id.service_status_tv)
    TextView serviceStatusTv;
    @BindView(R.id.service_status_show_tv)
    TextView serviceStatusShowTv;
    @BindView(R.id.fm_personal_service_status_rl)
    RelativeLayout fmPersonalServiceStatusRl;
    @BindView(R.id.gender_tv)
    TextView genderTv;
    @BindView(R.id.gender_null_tv)
    TextView genderNullTv;
    @BindView(R.id.gender_show_tv)
    TextView genderShowTv;
    @BindView(R.id.fm_personal_gender_rl)
    RelativeLayout fmPersonalGenderRl;
    @BindView(R.id.nationality_tv)
    TextView nationalityTv;
    @BindView(R.id.nationality_null_tv)
    TextView nationalityNullTv;
    @BindView(R.id.nationality_show_tv)
    TextView nationalityShowTv;
    @BindView(R.id.fm_personal_nationality_rl)
    RelativeLayout fmPersonalNationalityRl;
    @BindView(R.id.political_status_tv)
    TextView politicalStatusTv;
    @BindView(R.id.political_status_show_tv)
    TextView politicalStatusShowTv;
    @BindView(R.id.fm_personal_political_status_rl)
    RelativeLayout fmPersonalPoliticalStatusRl;
    @BindView(R.id.job_level_tv)
    TextView jobLevelTv;
    @BindView(R.id.job_level_show_tv)
    TextView jobLevelShowTv;
    @BindView(R.id.fm_personal_job_level_rl)
    RelativeLayout fmPersonalJobLevelRl;
    @BindView(R.id.change_pwd_tv)
    TextView changePwdTv;
    @BindView(R.id.change_pwd_iv)
    ImageView changePwdIv;
    @BindView(R.id.fm_personal_change_pwd_rl)
    RelativeLayout fmPersonalChangePwdRl;
    @BindView(R.id.mobile_tv)
    TextView mobileTv;
    @BindView(R.id.mobile_show_tv)
    TextView mobileShowTv;
    @BindView(R.id.fm_personal_mobile_rl)
    RelativeLayout fmPersonalMobileRl;
    @BindView(R.id.id_number_tv)
    TextView idNumberTv;
    @BindView(R.id.id_number_show_tv)
    TextView idNumberShowTv;
    @BindView(R.id.fm_personal_id_number_rl)
    RelativeLayout fmPersonalIdNumberRl;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_null_tv)
    TextView addressNullTv;
    @BindView(R.id.address_show_tv)
    TextView addressShowTv;
    @BindView(R.id.fm_personal_address_rl)
    RelativeLayout fmPersonalAddressRl;

    /**
     * Layout resource id handed to BaseActivity; every id bound below must be present in it,
     * because the binding throws on any that is missing.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_personal_information;
    }

    @Override
    protected void initViews() {
        // Hides the header's right-hand icon but keeps its space, since an INVISIBLE view still
        // takes part in layout.
        headMoreIv.setVisibility(View.INVISIBLE);
        headTitleTv.setText(getResources().getString(R.string.personal_info_txt));
        realnameShowTv.setText(Config.getStringValue(PersonalInformationAcitvity.this, "realname") + "");//真实姓名
        affiliationShowTv.setText(Config.getStringValue(PersonalInformationAcitvity.this, "branchname") + "");//所属单位
        serviceStatusShowTv.setText(Config.getStringValue(PersonalInformationAcitvity.this, "jobstate") + "");//在职状态

        // Only the exact code "M" shows 男; any other value, including an empty or missing one,
        // shows 女.
        String sex = Config.getStringValue(PersonalInformationAcitvity.this, "sex");
        if (StringUtil.isNotNull(sex) && "M".equals(sex)) {
            genderShowTv.setText("男");//性别
        } else {
            genderShowTv.setText("女");//性别
        }
        nationalityShowTv.setText(Config.getStringValue(PersonalInformationAcitvity.this, "ethnicgroup") + "");//民族
        politicalStatusShowTv.setText(Config.getStringValue(PersonalInformationAcitvity.this, "politicalstatus") + "");//政治面貌
        jobLevelShowTv.setText(Config.getStringValue(PersonalInformationAcitvity.this, "joblevel") + "");//岗位级别

        String mobile = Config.getStringValue(PersonalInformationAcitvity.this, "mobile");
        // The length check comes first so that substring(7, 11) cannot run past the end; a
        // 10-character number such as "1381234567" skips the mask and is shown whole.
        if (StringUtil.isNotNull(mobile) && mobile.length() >= 11) {
            // A number of 11 or more characters keeps characters 0-2 and 7-10 and hides 3-6, so
            // "13812345678" becomes "138****5678". A shorter number is shown as it is.
            mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
        } else if (StringUtil.isNull(mobile)) {
            // A missing number becomes the empty string, so the row shows nothing.
            mobile = "";
        }
        mobileShowTv.setText(mobile);//手机号
        idNumberShowTv.setText(Config.getStringValue(PersonalInformationAcitvity.this, "idnumber") + "");//身份证号
        addressShowTv.setText(Config.getStringValue(PersonalInformationAcitvity.this, "address") + "");//联系地址
    }

    /**
     * The binding wires only these four ids to this method; the other rows only display values.
     */
    @OnClick({R.id.head_back_iv, R.id.fm_personal_change_avatar_rl, R.id.fm_personal_change_pwd_rl, R.id.fm_personal_address_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
            case R.id.fm_personal_change_avatar_rl://头像
                startActivity(new Intent(this, ChangeAvatarActivity.class));
                break;
            case R.id.fm_personal_change_pwd_rl://修改密码
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.fm_personal_address_rl://修改地址
                Intent intent = new Intent(this, ChangeAddressActivity.class);
                // Passes the address currently on screen so the edit screen starts from it;
                // request code 1 marks this call, though onActivityResult does not test it.
                intent.putExtra("address", addressShowTv.getText().toString());
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is tested, not requestCode, so any OK result is read as an address
        // reply; ChangeAddressActivity is the only activity this screen starts for a result. The
        // reply must carry an "address" extra.
        super.onActivityResult(requestCode, resultCode, data);
        // 回调成功
        if (resultCode == RESULT_OK) {
            // 获取 Bundle
            Bundle bundle = data.getExtras();
            // 获取字符串
            String result = bundle.getString("address");
            Log.e("address", result);
            // Only the on-screen text changes here; initViews reads the address from Config again
            // the next time the screen is built.
            addressShowTv.setText(result + "");
        }
    }
}
