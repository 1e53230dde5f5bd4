/*
 * Connects PersonalFragment's @BindView fields and its onViewClicked handler to the views under a
 * given root view, and undoes that on unbind. The constructor looks up each view by id and stores
 * it in the fragment. For each of the nine clickable rows it also keeps the row in a private field
 * and gives it a debouncing listener that calls onViewClicked. unbind clears the fragment's fields
 * and those listeners, and can succeed only once.
 */
package com.fenvoza.railway.app.module.personal.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder, the type PersonalFragment keeps in its unbinder field and calls in
 * onDestroyView.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private PersonalFragment target;

  /**
   * Row views that were given click listeners, kept so unbind can remove the listeners even though
   * it has already nulled the fragment's own fields by then.
   */
  private View profileRlClickView;
  private View bindMobileRlClickView;
  private View collectionRlClickView;
  private View pointRlClickView;
  private View browseRlClickView;
  private View aboutRlClickView;
  private View contactRlClickView;
  private View logoutRlClickView;
  private View voiceSettingRlClickView;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // Reused for each clickable row so a single lookup feeds both the typed field and the
    // listener.
    View view;
    target.fmPersonalPhotoIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_photo_iv, "field 'fmPersonalPhotoIv'", CircleImageView.class);
    target.fmPersonalUserNameTv = Utils.findRequiredViewAsType(source, R.id.fm_personal_userName_tv, "field 'fmPersonalUserNameTv'", TextView.class);
    target.fmPersonalRegisterLl = Utils.findRequiredViewAsType(source, R.id.fm_personal_register_ll, "field 'fmPersonalRegisterLl'", LinearLayout.class);
    target.fmPersonalLoginLl = Utils.findRequiredViewAsType(source, R.id.fm_personal_login_ll, "field 'fmPersonalLoginLl'", LinearLayout.class);
    target.fmPersonalContentLl = Utils.findRequiredViewAsType(source, R.id.fm_personal_content_ll, "field 'fmPersonalContentLl'", LinearLayout.class);
    target.fmPersonalUsernameTv = Utils.findRequiredViewAsType(source, R.id.fm_personal_username_tv, "field 'fmPersonalUsernameTv'", TextView.class);
    target.fmPersonalUnitTv = Utils.findRequiredViewAsType(source, R.id.fm_personal_unit_tv, "field 'fmPersonalUnitTv'", TextView.class);
    target.fmPersonalProfileIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_profile_iv, "field 'fmPersonalProfileIv'", ImageView.class);
    // Each row is found once as a plain View and then cast for the fragment's field. The untyped
    // reference carries the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.fm_personal_profile_rl, "field 'fmPersonalProfileRl' and method 'onViewClicked'");
    target.fmPersonalProfileRl = Utils.castView(view, R.id.fm_personal_profile_rl, "field 'fmPersonalProfileRl'", RelativeLayout.class);
    profileRlClickView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // runs its next posted task, so a quick double tap starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.fmPersonalBindMobileIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_bind_mobile_iv, "field 'fmPersonalBindMobileIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fm_personal_bind_mobile_rl, "field 'fmPersonalBindMobileRl' and method 'onViewClicked'");
    target.fmPersonalBindMobileRl = Utils.castView(view, R.id.fm_personal_bind_mobile_rl, "field 'fmPersonalBindMobileRl'", RelativeLayout.class);
    bindMobileRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.fmPersonalCollectionIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_collection_iv, "field 'fmPersonalCollectionIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fm_personal_collection_rl, "field 'fmPersonalCollectionRl' and method 'onViewClicked'");
    target.fmPersonalCollectionRl = Utils.castView(view, R.id.fm_personal_collection_rl, "field 'fmPersonalCollectionRl'", RelativeLayout.class);
    collectionRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.fmPersonalPointIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_point_iv, "field 'fmPersonalPointIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fm_personal_point_rl, "field 'fmPersonalPointRl' and method 'onViewClicked'");
    target.fmPersonalPointRl = Utils.castView(view, R.id.fm_personal_point_rl, "field 'fmPersonalPointRl'", RelativeLayout.class);
    pointRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.fmPersonalBrowseIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_browse_iv, "field 'fmPersonalBrowseIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fm_personal_browse_rl, "field 'fmPersonalBrowseRl' and method 'onViewClicked'");
    target.fmPersonalBrowseRl = Utils.castView(view, R.id.fm_personal_browse_rl, "field 'fmPersonalBrowseRl'", RelativeLayout.class);
    browseRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.fmPersonalAboutIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_about_iv, "field 'fmPersonalAboutIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fm_personal_about_rl, "field 'fmPersonalAboutRl' and method 'onViewClicked'");
    target.fmPersonalAboutRl = Utils.castView(view, R.id.fm_personal_about_rl, "field 'fmPersonalAboutRl'", RelativeLayout.class);
    aboutRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.fmPersonalContactIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_contact_iv, "field 'fmPersonalContactIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fm_personal_contact_rl, "field 'fmPersonalContactRl' and method 'onViewClicked'");
    target.fmPersonalContactRl = Utils.castView(view, R.id.fm_personal_contact_rl, "field 'fmPersonalContactRl'", RelativeLayout.class);
    contactRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.fmPersonalLogoutIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_logout_iv, "field 'fmPersonalLogoutIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fm_personal_logout_rl, "field 'fmPersonalLogoutRl' and method 'onViewClicked'");
    target.fmPersonalLogoutRl = Utils.castView(view, R.id.fm_personal_logout_rl, "field 'fmPersonalLogoutRl'", RelativeLayout.class);
    logoutRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last of the nine rows repeats the same steps. Adding a row means adding a lookup here, a
    // field above and a cleanup step in unbind.
    target.fmPersonalVoiceSettingIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_voice_setting_iv, "field 'fmPersonalVoiceSettingIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fm_personal_voice_setting_rl, "field 'fmPersonalVoiceSettingRl' and method 'onViewClicked'");
    target.fmPersonalVoiceSettingRl = Utils.castView(view, R.id.fm_personal_voice_setting_rl, "field 'fmPersonalVoiceSettingRl'", RelativeLayout.class);
    voiceSettingRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the fragment's fields can still be
    // nulled after the binding marks itself cleared.
    PersonalFragment target = this.target;
    // A second call finds target null and throws, so onDestroyView must not unbind the same
    // binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree, which matters
    // because the fragment object can outlive its view.
    target.fmPersonalPhotoIv = null;
    target.fmPersonalUserNameTv = null;
    target.fmPersonalRegisterLl = null;
    target.fmPersonalLoginLl = null;
    target.fmPersonalContentLl = null;
    target.fmPersonalUsernameTv = null;
    target.fmPersonalUnitTv = null;
    target.fmPersonalProfileIv = null;
    target.fmPersonalProfileRl = null;
    target.fmPersonalBindMobileIv = null;
    target.fmPersonalBindMobileRl = null;
    target.fmPersonalCollectionIv = null;
    target.fmPersonalCollectionRl = null;
    target.fmPersonalPointIv = null;
    target.fmPersonalPointRl = null;
    target.fmPersonalBrowseIv = null;
    target.fmPersonalBrowseRl = null;
    target.fmPersonalAboutIv = null;
    target.fmPersonalAboutRl = null;
    target.fmPersonalContactIv = null;
    target.fmPersonalContactRl = null;
    target.fmPersonalLogoutIv = null;
    target.fmPersonalLogoutRl = null;
    target.fmPersonalVoiceSettingIv = null;
    target.fmPersonalVoiceSettingRl = null;

    // Removing each listener breaks the link from the row view back to target, since every
    // listener calls target.onViewClicked.
    profileRlClickView.setOnClickListener(null);
    profileRlClickView = null;
    bindMobileRlClickView.setOnClickListener(null);
    bindMobileRlClickView = null;
    collectionRlClickView.setOnClickListener(null);
    collectionRlClickView = null;
    pointRlClickView.setOnClickListener(null);
    pointRlClickView = null;
    browseRlClickView.setOnClickListener(null);
    browseRlClickView = null;
    aboutRlClickView.setOnClickListener(null);
    aboutRlClickView = null;
    contactRlClickView.setOnClickListener(null);
    contactRlClickView = null;
    logoutRlClickView.setOnClickListener(null);
    logoutRlClickView = null;
    voiceSettingRlClickView.setOnClickListener(null);
    voiceSettingRlClickView = null;
  }
}
