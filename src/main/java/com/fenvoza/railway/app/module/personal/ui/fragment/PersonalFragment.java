/*
 * Shows the signed-in user's name, unit and avatar from values kept in Config, and sends taps on
 * the profile menu rows to other screens. initViews fills the header through setUserInfo and then
 * subscribes to RxBus, so later events with codes 2 or 3 refresh the header by reading Config
 * again. Tapping the logout row opens a confirmation dialog. Confirming empties the stored account
 * values, posts event 4 on RxBus and returns to MainActivity. View fields are bound in
 * onCreateView and released in onDestroyView, while the RxBus subscription stays active until
 * onDestroy.
 */
package com.fenvoza.railway.app.module.personal.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseLazyFragment;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.module.main.ui.activity.MainActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.AboutSoftWareActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.BindMobileActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.MyBrowseActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.MyCollectActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.MyPointActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.PersonalInformationAcitvity;
import com.fenvoza.railway.app.module.personal.ui.activity.VoiceSettingActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Subscriber;
import rx.Subscription;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PersonalFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PersonalFragment extends BaseLazyFragment {

    public static final String TAG = "PersonalFragment";
    /**
     * Bundle keys that newInstance writes the two strings under and that onCreate reads them back
     * from.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    @BindView(R.id.fm_personal_photo_iv)
    CircleImageView fmPersonalPhotoIv;
    @BindView(R.id.fm_personal_userName_tv)
    TextView fmPersonalUserNameTv;
    @BindView(R.id.fm_personal_register_ll)
    LinearLayout fmPersonalRegisterLl;
    @BindView(R.id.fm_personal_login_ll)
    LinearLayout fmPersonalLoginLl;
    @BindView(R.id.fm_personal_content_ll)
    LinearLayout fmPersonalContentLl;
    @BindView(R.id.fm_personal_username_tv)
    TextView fmPersonalUsernameTv;
    @BindView(R.id.fm_personal_unit_tv)
    TextView fmPersonalUnitTv;
    @BindView(R.id.fm_personal_profile_iv)
    ImageView fmPersonalProfileIv;
    @BindView(R.id.fm_personal_profile_rl)
    RelativeLayout fmPersonalProfileRl;
    @BindView(R.id.fm_personal_bind_mobile_iv)
    ImageView fmPersonalBindMobileIv;
    @BindView(R.id.fm_personal_bind_mobile_rl)
    RelativeLayout fmPersonalBindMobileRl;
    @BindView(R.id.fm_personal_collection_iv)
    ImageView fmPersonalCollectionIv;
    @BindView(R.id.fm_personal_collection_rl)
    RelativeLayout fmPersonalCollectionRl;
    @BindView(R.id.fm_personal_point_iv)
    ImageView fmPersonalPointIv;
    @BindView(R.id.fm_personal_point_rl)
    RelativeLayout fmPersonalPointRl;
    @BindView(R.id.fm_personal_browse_iv)
    ImageView fmPersonalBrowseIv;
    @BindView(R.id.fm_personal_browse_rl)
    RelativeLayout fmPersonalBrowseRl;
    @BindView(R.id.fm_personal_about_iv)
    ImageView fmPersonalAboutIv;
    @BindView(R.id.fm_personal_about_rl)
    RelativeLayout fmPersonalAboutRl;
    @BindView(R.id.fm_personal_contact_iv)
    ImageView fmPersonalContactIv;
    @BindView(R.id.fm_personal_contact_rl)
    RelativeLayout fmPersonalContactRl;
    @BindView(R.id.fm_personal_logout_iv)
    ImageView fmPersonalLogoutIv;
    @BindView(R.id.fm_personal_logout_rl)
    RelativeLayout fmPersonalLogoutRl;
    @BindView(R.id.fm_personal_voice_setting_iv)
    ImageView fmPersonalVoiceSettingIv;
    @BindView(R.id.fm_personal_voice_setting_rl)
    RelativeLayout fmPersonalVoiceSettingRl;
    /**
     * Binding returned by ButterKnife.bind and released in onDestroyView; calling unbind a second
     * time on the same binding throws IllegalStateException.
     */
    Unbinder unbinder;
    /**
     * RxBus subscription made by updateUserAvatar; it is replaced each time the subscriber
     * re-subscribes and is cancelled in onDestroy.
     */
    Subscription subscription;

    /**
     * Copies of the Config entries realname, stations and logofile, overwritten on every
     * setUserInfo call.
     */
    String realName;
    String stations;
    String logoFile;

    /**
     * Android recreates fragments through this no-argument constructor, which is why values are
     * passed through newInstance and the arguments Bundle rather than as constructor parameters.
     */
    public PersonalFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PersonalFragment.
     */
    public static PersonalFragment newInstance(String param1, String param2) {
        PersonalFragment fragment = new PersonalFragment();
        // The values go into the arguments Bundle because Android restores a fragment's arguments
        // when it recreates the fragment, so onCreate can read them again.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the plain constructor instead of
        // newInstance; the two fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initViews() {
        // setUserInfo runs first so the header shows the stored values at once; updateUserAvatar
        // then subscribes for later changes.
        setUserInfo();
        updateUserAvatar();
    }

    /**
     * Reads three Config entries and pushes them into the header views. It touches bound views, so
     * the binding must be in place when this runs.
     */
    private void setUserInfo() {
        realName = Config.getStringValue(getActivity(), "realname");
        stations = Config.getStringValue(getActivity(), "stations");
        fmPersonalUsernameTv.setText(realName);
        fmPersonalUnitTv.setText(stations);

        logoFile = Config.getStringValue(getActivity(), "logofile");
        // personal_icon is shown while the image loads and stays if loading fails; circleCrop
        // makes the bitmap round before it reaches the CircleImageView.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.personal_icon)
                .error(R.mipmap.personal_icon)
                .circleCrop();
        // Glide.with(this) ties the request to this fragment's lifecycle, so Glide pauses and
        // clears it along with the fragment.
        Glide.with(this)
                .load(logoFile)
                .apply(options)
                .into(fmPersonalPhotoIv);
    }

    @Override
    public void loadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow super.onCreateView, because the ids are looked up in the root view
        // the base class returns; a missing id or a view of the wrong type makes bind throw.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind runs after super and sets every bound field and row click listener to null, so
        // code that reaches these fields after this point finds null.
        unbinder.unbind();
    }

    /**
     * Override of the BaseLazyFragment hook that names this fragment's layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.module_fm_personal;
    }


    /**
     * One handler serves all nine rows listed in the annotation. The binding wraps each row in a
     * debouncing listener and passes in the tapped view, and that view's id picks the branch
     * below.
     */
    @OnClick({R.id.fm_personal_profile_rl, R.id.fm_personal_bind_mobile_rl, R.id.fm_personal_collection_rl, R.id.fm_personal_point_rl, R.id.fm_personal_browse_rl, R.id.fm_personal_about_rl, R.id.fm_personal_contact_rl, R.id.fm_personal_logout_rl, R.id.fm_personal_voice_setting_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fm_personal_profile_rl://个人资料

                startActivity(new Intent(getActivity(), PersonalInformationAcitvity.class));

                break;
            case R.id.fm_personal_bind_mobile_rl://绑定手机

                startActivity(new Intent(getActivity(), BindMobileActivity.class));
                break;
            case R.id.fm_personal_collection_rl://我的收藏

                startActivity(new Intent(getActivity(), MyCollectActivity.class));
                break;
            case R.id.fm_personal_point_rl://我的积分

                startActivity(new Intent(getActivity(), MyPointActivity.class));
                break;
            case R.id.fm_personal_browse_rl://我的浏览

                startActivity(new Intent(getActivity(), MyBrowseActivity.class));
                break;
            case R.id.fm_personal_voice_setting_rl://语音设置
                startActivity(new Intent(getActivity(), VoiceSettingActivity.class));
                break;
            case R.id.fm_personal_about_rl://关于软件

                // The about and contact rows open the same activity and differ only in the from
                // extra: 1 here, 2 for contact.
                Intent intent = new Intent(getActivity(), AboutSoftWareActivity.class);
                intent.putExtra("from", "1");
                startActivity(intent);
                break;
            case R.id.fm_personal_contact_rl://联系我们

                Intent contactIntent = new Intent(getActivity(), AboutSoftWareActivity.class);
                contactIntent.putExtra("from", "2");
                startActivity(contactIntent);
                break;
            case R.id.fm_personal_logout_rl://退出当前账号

                showLogoutDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Asks before logging out. Only the positive button reaches seLogout; the negative button only
     * dismisses the dialog, so cancelling leaves the stored account untouched.
     */
    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("是否退出当前账户?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                seLogout();


            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    /**
     * Logs out by writing an empty string to each stored account entry, then notifying listeners
     * and going to MainActivity. The entries are cleared before the event is posted, so
     * subscribers that read Config on event 4 already see empty values. This fragment's own
     * subscriber does nothing on code 4, because its switch handles only 2 and 3.
     */
    private void seLogout() {
        Config.setValue(getActivity(), "username", "");
        Config.setValue(getActivity(), "realname", "");
        Config.setValue(getActivity(), "mobile", "");
        Config.setValue(getActivity(), "email", "");
        Config.setValue(getActivity(), "token", "");
        Config.setValue(getActivity(), "memberid", "");    //userId,
        Config.setValue(getActivity(), "logofile", "");    //photo,
        Config.setValue(getActivity(), "branchname", "");  //unitName,
        Config.setValue(getActivity(), "jobstate", "");    //position,
        Config.setValue(getActivity(), "sex", "");       //sex,
        Config.setValue(getActivity(), "ethnicgroup", ""); //nationality,
        Config.setValue(getActivity(), "politicalstatus", "");   //party,
        Config.setValue(getActivity(), "joblevel", "");
        Config.setValue(getActivity(), "idnumber", "");    //idCard,
        Config.setValue(getActivity(), "address", "");
        Config.setValue(getActivity(), "softwareid", "");
        Config.setValue(getActivity(), "contactusid", "");

        // event code 4: logged out
        RxBus.getInstance().post(new Event(4));

        ToastUtils.show("退出登录成功!");

        Intent intent = new Intent(getActivity(), MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities stacked above an existing MainActivity
        // in the task before it is shown.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    private void updateUserAvatar() {
        // Listens on RxBus for Event objects; the Subscription is stored so onDestroy can cancel
        // it.
        subscription = RxBus.getInstance().toObserverable(Event.class)
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava 1 a stream stops delivering after onError, so this handler
                        // subscribes again to keep receiving events, and the new Subscription
                        // overwrites the field.
                        Log.e("onError", "" + e);
                        updateUserAvatar();
                    }

                    @Override
                    public void onNext(Event event) {
                        // Codes other than 2 and 3, for example 4 from seLogout, are only logged.
                        Log.e("onNext", event.getEventCode() + "");
                        // refresh the user info on event codes 2 and 3
                        switch (event.getEventCode()) {
                            case 2:
                                // Both codes re-run setUserInfo, which reads Config again, so
                                // whatever posts them must write the new values first.
                                setUserInfo();
                                break;
                            case 3:
                                setUserInfo();
                                break;
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription is cancelled here rather than in onDestroyView, so it spans the
        // fragment's whole life, including times when its view is gone. The null check covers a
        // fragment destroyed before initViews ran.
        if (subscription != null)
            subscription.unsubscribe();
    }
}
