/*
 * Stand-in for ShareSDK's entry (cn.sharesdk.framework.ShareSDK; served by no registry): gives the
 * platform of the name asked for.
 */
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
