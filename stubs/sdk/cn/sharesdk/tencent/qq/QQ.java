/*
 * Stand-in for ShareSDK's QQ platform (served by no registry): its NAME, which ShareSDK.getPlatform takes.
 */
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
