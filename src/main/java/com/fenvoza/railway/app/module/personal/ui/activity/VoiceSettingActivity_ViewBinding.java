/*
 * Connects VoiceSettingActivity's fields to views found by id and sends clicks on the back icon
 * and both voice-mode labels to onViewClicked, where the id decides the action. The three
 * clickable views are kept in view2131296576, view2131297219 and view2131297218 so that unbind can
 * detach their listeners. Every lookup is required, so if the layout lacks any of the six ids,
 * construction fails.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class VoiceSettingActivity_ViewBinding implements Unbinder {
	private VoiceSettingActivity target;

	private View view2131296576;
	private View view2131297219;
	private View view2131297218;

	@UiThread
	public VoiceSettingActivity_ViewBinding(VoiceSettingActivity target) {
		// Binds against the window's decor view, which covers the whole activity layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public VoiceSettingActivity_ViewBinding(final VoiceSettingActivity target, View source) {
		// Stored first so unbind can later find and clear the activity's fields.
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
		target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
		view2131296576 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'",
				TextView.class);
		target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'",
				ImageView.class);
		view = Utils.findRequiredView(source, R.id.tv_voice_mode_male, "field 'tvVoiceModeMale' and method 'onViewClicked'");
		target.tvVoiceModeMale = Utils.castView(view, R.id.tv_voice_mode_male, "field 'tvVoiceModeMale'", TextView.class);
		view2131297219 = view;
		// Each listener captures the final target, so taps keep reaching this activity until
		// unbind removes the listener.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_voice_mode_female, "field 'tvVoiceModeFemale' and method 'onViewClicked'");
		target.tvVoiceModeFemale = Utils.castView(view, R.id.tv_voice_mode_female, "field 'tvVoiceModeFemale'", TextView.class);
		view2131297218 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// No listener is set on the seek bar here; VoiceSettingActivity attaches its own in
		// setVoiceSpeed.
		target.seekBarVoiceSpeed = Utils.findRequiredViewAsType(source, R.id.seek_bar_voice_speed, "field 'seekBarVoiceSpeed'",
				SeekBar.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		VoiceSettingActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.headBackIv = null;
		target.headTitleTv = null;
		target.headMoreIv = null;
		target.tvVoiceModeMale = null;
		target.tvVoiceModeFemale = null;
		target.seekBarVoiceSpeed = null;

		// Clearing the listeners drops the references they hold to the activity.
		view2131296576.setOnClickListener(null);
		view2131296576 = null;
		view2131297219.setOnClickListener(null);
		view2131297219 = null;
		view2131297218.setOnClickListener(null);
		view2131297218 = null;
	}
}
