/*
 * Application subclass that stores itself in two static fields on creation and then starts, in
 * order, JPush, Umeng analytics, the share platforms, ToastUtils and a Sophix patch query. It also
 * holds shared image-loading option sets for Glide and Universal Image Loader, plus static login
 * flags used across screens. isForeground is shared state that BaseActivity updates: its onResume
 * sets it true and its onStop clears it.
 */
package com.fenvoza.railway.app;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.taobao.sophix.SophixManager;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class AppContext extends Application {

	/**
	 * Disk caching is off, so each load goes back to the source; a failed load shows the default
	 * icon and has no fade-in.
	 */
	public static RequestOptions glideOptions = new RequestOptions()
			.error(R.mipmap.default_icon)
			.dontAnimate()
			.diskCacheStrategy(DiskCacheStrategy.NONE);
	/**
	 * Avatars also skip the memory cache, so every load of an avatar URL is fetched again, even if
	 * it was shown a moment ago.
	 */
	public static RequestOptions glideAvatarOptions = new RequestOptions()
			.error(R.mipmap.default_avatar_icon)
			.diskCacheStrategy(DiskCacheStrategy.NONE)
			.skipMemoryCache(true);
	public static int Speak_Length = 100;
	private static AppContext instance;
	public static String APIToken = "YOUR_API_TOKEN";
	private static AppContext MY_SELF;
	public boolean isForeground = true;

	public static boolean isDiscoveryLogin = false;
	public static boolean isMsgLogin = false;
	public static boolean isPersonalLogin = false;

	@Override
	public void onCreate() {
		super.onCreate();
		// Both statics point to this same object. getInstance returns it as is, while getContext
		// returns its application context.
		instance = this;
		MY_SELF = this;
		//极光推送
		JPushInterface.setDebugMode(true);
		// JPush is initialised here, after debug mode is set on the line above.
		JPushInterface.init(this);

		//友盟统计
		UMConfigure.init(this, "YOUR_UMENG_APP_KEY",
				"umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
		//分享微信
		PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		//分享微博
		PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET","http://sns.whalecloud.com");
		//分享qq
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

		//ToastUtils
		ToastUtils.init(this);

		//Sophix热修复
		SophixManager.getInstance().queryAndLoadNewPatch();

	}

	public static AppContext getInstance() {
		return instance;
	}

	/**
	 * Returns null if called before onCreate has stored MY_SELF.
	 */
	public static Context getContext() {
		if (MY_SELF == null)
			return null;

		Context context = MY_SELF.getApplicationContext();
		return context;
	}

	/**
	 * The personal icon is shown while loading and for an empty or failed URI. RGB_565 uses 2
	 * bytes per pixel instead of ARGB_8888's 4 and drops alpha.
	 */
	public static DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.mipmap.personal_icon)
			.showImageForEmptyUri(R.mipmap.personal_icon)
			.showImageOnFail(R.mipmap.personal_icon)
			.considerExifParams(true)
			.cacheInMemory(true).considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).build();

	@Override
	public void onTerminate() {
		System.out.println(123123);
		super.onTerminate();
	}

	@Override
	public void onLowMemory() {
		System.out.println(456456);
		super.onLowMemory();
	}
}
