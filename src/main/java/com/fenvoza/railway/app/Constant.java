/*
 * Holds app-wide constants: the external-storage data and HTTP cache paths, category codes kept as
 * numeric strings, alias keys for news sections, banner type integers and two section titles in
 * Chinese.
 */
package com.fenvoza.railway.app;

import android.os.Environment;

public class Constant {

	public static final String APP_PACKAGE = "com.fenvoza.railway.app";
	/**
	 * Built once when the class loads, from the external storage root. APP_HTTP_PATH is built on
	 * it, so changing this path moves the cache too.
	 */
	public static final String APP_DATA_PATH = Environment.getExternalStorageDirectory()
			.getAbsolutePath() +
			"/Android/data/" + APP_PACKAGE + "/railway/";
	public static final String APP_HTTP_PATH = APP_DATA_PATH + "/http/cache";
	//学习中心
	public static final String LEARN_CENTER = "1";
	//媒体中心
	public static final String MEDIA_CENTER = "2";
	public static final String CADRES_DUTY = "3";
	//文化中心
	public static final String CULTURAL = "4";
	//首页头条
	public static final String FIRST_LINE = "5";
	//热点新闻
	public static final String HOT_NEWS = "0";
	//热点新闻
	public static final String HOT_NEWS_ALIAS = "rdxw_rdxw";
	/**
	 * These aliases nest by prefix: the two below extend this one with an extra underscore
	 * segment.
	 */
	public static final String XMTJZ_ALIAS = "rdxw_xmtjz";
	public static final String ZYTL_ALIAS = "rdxw_xmtjz_zytl";
	public static final String ZZTLJ_ALIAS = "rdxw_xmtjz_zztlj";
	public static final String WZJD_ALIAS = "wzjd";

	//启动页
	public static final String START_UP_PAFE = "start_up_page";
	//首页轮播图
	public static final int HOME_BANNER = 2;
	//文化轮播图
	public static final int CULTURAL_BANNER = 1;


	//文章荐读
	public static final String ARTICLE_RECOMMENDATION = "文章荐读";
	//融矩阵
	public static final String FUSION_MATRIX = "融矩阵";


}
