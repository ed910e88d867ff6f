/*
 * Stand-in for ShareSDK's Wechat platform (served by no registry): its NAME, which ShareSDK.getPlatform takes.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
