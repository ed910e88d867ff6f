/*
 * Stand-in for ShareSDK's WechatMoments platform (served by no registry): its NAME, which ShareSDK.getPlatform takes.
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
