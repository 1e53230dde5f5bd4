/*
 * Binds PersonalInformationAcitvity's annotated fields to views in its layout and sends clicks on
 * four of them to onViewClicked, following that class's @BindView and @OnClick annotations. The
 * constructor looks up each id under a root view, checks its type and assigns it directly into the
 * target's fields, which is why those fields are package-private. The four clickable views are
 * also kept here so that unbind can detach their listeners. unbind clears the target's fields and
 * those listeners, and can succeed only once per instance.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class PersonalInformationAcitvity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets this to null, which marks the binding as cleared.
   */
  private PersonalInformationAcitvity target;

  /**
   * Clickable view for head_back_iv, held only so that unbind can remove its listener.
   */
  private View view7f090140;

  /**
   * Holds the change-avatar row for the same reason.
   */
  private View view7f090118;

  /**
   * Holds the change-password row for the same reason.
   */
  private View view7f090119;

  /**
   * Holds the address row for the same reason.
   */
  private View view7f090112;

  @UiThread
  public PersonalInformationAcitvity_ViewBinding(PersonalInformationAcitvity target) {
    // Form for an activity: the search root is the window's decor view, so any id in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread after the layout is set, because each lookup needs the views to
   * exist already.
   */
  @UiThread
  public PersonalInformationAcitvity_ViewBinding(final PersonalInformationAcitvity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent; the quoted text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    // castView checks that the view is an ImageView and fails with a similar message if it is not.
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    view7f090140 = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a task posted after the
    // current click has run, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    // Same steps as for the back icon: find the view, cast it, keep it for unbind, then attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.fm_personal_change_avatar_rl, "field 'fmPersonalChangeAvatarRl' and method 'onViewClicked'");
    target.fmPersonalChangeAvatarRl = Utils.castView(view, R.id.fm_personal_change_avatar_rl, "field 'fmPersonalChangeAvatarRl'", RelativeLayout.class);
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.realnameTv = Utils.findRequiredViewAsType(source, R.id.realname_tv, "field 'realnameTv'", TextView.class);
    target.realnameShowTv = Utils.findRequiredViewAsType(source, R.id.realname_show_tv, "field 'realnameShowTv'", TextView.class);
    target.fmPersonalRealnameRl = Utils.findRequiredViewAsType(source, R.id.fm_personal_realname_rl, "field 'fmPersonalRealnameRl'", RelativeLayout.class);
    target.affiliationTv = Utils.findRequiredViewAsType(source, R.id.affiliation_tv, "field 'affiliationTv'", TextView.class);
    target.affiliationShowTv = Utils.findRequiredViewAsType(source, R.id.affiliation_show_tv, "field 'affiliationShowTv'", TextView.class);
    target.fmPersonalAffiliationRl = Utils.findRequiredViewAsType(source, R.id.fm_personal_affiliation_rl, "field 'fmPersonalAffiliationRl'", RelativeLayout.class);
    target.serviceStatusTv = Utils.findRequiredViewAsType(source, R.id.service_status_tv, "field 'serviceStatusTv'", TextView.class);
    target.serviceStatusShowTv = Utils.findRequiredViewAsType(source, R.id.service_status_show_tv, "field 'serviceStatusShowTv'", TextView.class);
    target.fmPersonalServiceStatusRl = Utils.findRequiredViewAsType(source, R.id.fm_personal_service_status_rl, "field 'fmPersonalServiceStatusRl'", RelativeLayout.class);
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'genderTv'", TextView.class);
    target.genderNullTv = Utils.findRequiredViewAsType(source, R.id.gender_null_tv, "field 'genderNullTv'", TextView.class);
    target.fmPersonalGenderRl = Utils.findRequiredViewAsType(source, R.id.fm_personal_gender_rl, "field 'fmPersonalGenderRl'", RelativeLayout.class);
    target.nationalityTv = Utils.findRequiredViewAsType(source, R.id.nationality_tv, "field 'nationalityTv'", TextView.class);
    target.nationalityNullTv = Utils.findRequiredViewAsType(source, R.id.nationality_null_tv, "field 'nationalityNullTv'", TextView.class);
    target.nationalityShowTv = Utils.findRequiredViewAsType(source, R.id.nationality_show_tv, "field 'nationalityShowTv'", TextView.class);
    target.fmPersonalNationalityRl = Utils.findRequiredViewAsType(source, R.id.fm_personal_nationality_rl, "field 'fmPersonalNationalityRl'", RelativeLayout.class);
    target.politicalStatusTv = Utils.findRequiredViewAsType(source, R.id.political_status_tv, "field 'politicalStatusTv'", TextView.class);
    target.politicalStatusShowTv = Utils.findRequiredViewAsType(source, R.id.political_status_show_tv, "field 'politicalStatusShowTv'", TextView.class);
    target.fmPersonalPoliticalStatusRl = Utils.findRequiredViewAsType(source, R.id.fm_personal_political_status_rl, "field 'fmPersonalPoliticalStatusRl'", RelativeLayout.class);
    target.jobLevelTv = Utils.findRequiredViewAsType(source, R.id.job_level_tv, "field 'jobLevelTv'", TextView.class);
    target.jobLevelShowTv = Utils.findRequiredViewAsType(source, R.id.job_level_show_tv, "field 'jobLevelShowTv'", TextView.class);
    target.fmPersonalJobLevelRl = Utils.findRequiredViewAsType(source, R.id.fm_personal_job_level_rl, "field 'fmPersonalJobLevelRl'", RelativeLayout.class);
    target.changePwdTv = Utils.findRequiredViewAsType(source, R.id.change_pwd_tv, "field 'changePwdTv'", TextView.class);
    target.changePwdIv = Utils.findRequiredViewAsType(source, R.id.change_pwd_iv, "field 'changePwdIv'", ImageView.class);
    // Password row, bound and wired to onViewClicked in the same way.
    view = Utils.findRequiredView(source, R.id.fm_personal_change_pwd_rl, "field 'fmPersonalChangePwdRl' and method 'onViewClicked'");
    target.fmPersonalChangePwdRl = Utils.castView(view, R.id.fm_personal_change_pwd_rl, "field 'fmPersonalChangePwdRl'", RelativeLayout.class);
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.mobileShowTv = Utils.findRequiredViewAsType(source, R.id.mobile_show_tv, "field 'mobileShowTv'", TextView.class);
    target.fmPersonalMobileRl = Utils.findRequiredViewAsType(source, R.id.fm_personal_mobile_rl, "field 'fmPersonalMobileRl'", RelativeLayout.class);
    target.idNumberTv = Utils.findRequiredViewAsType(source, R.id.id_number_tv, "field 'idNumberTv'", TextView.class);
    target.idNumberShowTv = Utils.findRequiredViewAsType(source, R.id.id_number_show_tv, "field 'idNumberShowTv'", TextView.class);
    target.fmPersonalIdNumberRl = Utils.findRequiredViewAsType(source, R.id.fm_personal_id_number_rl, "field 'fmPersonalIdNumberRl'", RelativeLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.addressNullTv = Utils.findRequiredViewAsType(source, R.id.address_null_tv, "field 'addressNullTv'", TextView.class);
    target.addressShowTv = Utils.findRequiredViewAsType(source, R.id.address_show_tv, "field 'addressShowTv'", TextView.class);
    // Address row, bound and wired to onViewClicked in the same way.
    view = Utils.findRequiredView(source, R.id.fm_personal_address_rl, "field 'fmPersonalAddressRl' and method 'onViewClicked'");
    target.fmPersonalAddressRl = Utils.castView(view, R.id.fm_personal_address_rl, "field 'fmPersonalAddressRl'", RelativeLayout.class);
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last; the order of these assignments does not matter, because each lookup is
    // independent of the others.
    target.genderShowTv = Utils.findRequiredViewAsType(source, R.id.gender_show_tv, "field 'genderShowTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationAcitvity target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call sees the binding as already done.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views; using any of these
    // fields after this point gives a NullPointerException.
    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.fmPersonalChangeAvatarRl = null;
    target.realnameTv = null;
    target.realnameShowTv = null;
    target.fmPersonalRealnameRl = null;
    target.affiliationTv = null;
    target.affiliationShowTv = null;
    target.fmPersonalAffiliationRl = null;
    target.serviceStatusTv = null;
    target.serviceStatusShowTv = null;
    target.fmPersonalServiceStatusRl = null;
    target.genderTv = null;
    target.genderNullTv = null;
    target.fmPersonalGenderRl = null;
    target.nationalityTv = null;
    target.nationalityNullTv = null;
    target.nationalityShowTv = null;
    target.fmPersonalNationalityRl = null;
    target.politicalStatusTv = null;
    target.politicalStatusShowTv = null;
    target.fmPersonalPoliticalStatusRl = null;
    target.jobLevelTv = null;
    target.jobLevelShowTv = null;
    target.fmPersonalJobLevelRl = null;
    target.changePwdTv = null;
    target.changePwdIv = null;
    target.fmPersonalChangePwdRl = null;
    target.mobileTv = null;
    target.mobileShowTv = null;
    target.fmPersonalMobileRl = null;
    target.idNumberTv = null;
    target.idNumberShowTv = null;
    target.fmPersonalIdNumberRl = null;
    target.addressTv = null;
    target.addressNullTv = null;
    target.addressShowTv = null;
    target.fmPersonalAddressRl = null;
    target.genderShowTv = null;

    // The listeners are removed from the saved views because those views hold the anonymous
    // listeners, and each listener references the activity.
    view7f090140.setOnClickListener(null);
    view7f090140 = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
  }
}
