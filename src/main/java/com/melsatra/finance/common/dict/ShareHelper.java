/*
 * Shares the current activity info from AppData to Weibo, QQ, WeChat or WeChat Moments through
 * ShareSDK. Each method returns without sharing when that info is empty, otherwise fills
 * Platform.ShareParams from its fields and calls share on the chosen platform. The Weibo and QQ
 * variants put the share link into the text, while both WeChat variants pass it through setUrl as
 * a web page.
 */
package com.melsatra.finance.common.dict;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.melsatra.commonlib.util.AppUtils;
import com.melsatra.commonlib.util.BundleUtil;
import com.melsatra.finance.BoWenApplication;
import com.melsatra.finance.common.bean.network.ActvityInfo;
import com.melsatra.finance.common.manager.AppData;

public class ShareHelper {

	private static ShareHelper instance;

	private ShareHelper() {

	}

	/**
	 * Every call synchronizes; the single instance is created on first use.
	 */
	public static ShareHelper getInstance() {
		synchronized (ShareHelper.class) {
			if (instance == null) {
				instance = new ShareHelper();
			}
		}

		return instance;

	}

	/**
	 * 分享至微博
	 *
	 */
	public void shareToWeibo() {
		ActvityInfo actvityData = AppData.getInstance().getActivityInfo();
		if (BundleUtil.isEmpty(actvityData)) {
			return;
		}
		Platform.ShareParams sp = new Platform.ShareParams();
		Platform QQ = ShareSDK.getPlatform(SinaWeibo.NAME);
		// Weibo gets the activity text followed by the share link, plus the image URL, with no
		// title.
		StringBuilder builder = new StringBuilder();
		builder.append(actvityData.getActivityTxt()).append(actvityData.getShareLink());
		sp.setText(builder.toString());
		sp.setImageUrl(actvityData.getActImgUrl());
		QQ.share(sp);
	}

	/**
	 * 分享至QQ
	 *
	 */
	public void shareToQQ() {
		ActvityInfo actvityData = AppData.getInstance().getActivityInfo();
		if (BundleUtil.isEmpty(actvityData)) {
			return;
		}
		Platform.ShareParams sp = new Platform.ShareParams();

		Platform platform = ShareSDK.getPlatform(QQ.NAME);

		sp.setTitle(actvityData.getActivityTitle());
		StringBuilder builder = new StringBuilder();
		builder.append(actvityData.getActivityTxt()).append(actvityData.getShareLink());
		sp.setText(builder.toString());
		// The title links to the share link; an image URL is set only when AppUtils reports the QQ
		// app as not installed.
		sp.setTitleUrl(actvityData.getShareLink()); // 标题的超链接
		if (!AppUtils.isPackageInstalled(BoWenApplication.getContext(), "com.tencent.mobileqq")) {
			sp.setImageUrl(actvityData.getImgUrl());
		}
		sp.setShareType(Platform.SHARE_WEBPAGE);

		platform.share(sp);
	}

	/**
	 * 分享至微信
	 *
	 */
	public void shareToWechat() {
		ActvityInfo actvityData = AppData.getInstance().getActivityInfo();
		if (BundleUtil.isEmpty(actvityData)) {
			return;
		}
		Platform.ShareParams sp = new Platform.ShareParams();
		Platform QQ = ShareSDK.getPlatform(Wechat.NAME);

		// WeChat gets title, link, text and image URL, shared as a web page.
		sp.setTitle(actvityData.getActivityTitle());
		sp.setUrl(actvityData.getShareLink());
		sp.setText(actvityData.getActivityTxt());
		sp.setImageUrl(actvityData.getActImgUrl());
		sp.setShareType(Platform.SHARE_WEBPAGE);
		QQ.share(sp);

	}

	/**
	 * 分享至朋友圈
	 *
	 */
	public void shareToMoments() {
		// The platform is looked up before the empty check, but nothing is shared when the
		// activity info is empty.
		Platform QQ = ShareSDK.getPlatform(WechatMoments.NAME);
		ActvityInfo actvityData = AppData.getInstance().getActivityInfo();
		if (BundleUtil.isEmpty(actvityData)) {
			return;
		}
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(actvityData.getActivityTitle());// 标题

		sp.setUrl(actvityData.getShareLink());
		sp.setText(actvityData.getActivityTxt());
		sp.setImageUrl(actvityData.getActImgUrl());
		sp.setShareType(Platform.SHARE_WEBPAGE);
		QQ.share(sp);

	}

}
