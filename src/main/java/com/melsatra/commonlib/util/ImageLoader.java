/*
 * Lazily created singleton that loads an image into an ImageView through Glide; the shorter
 * overloads forward to the five-argument one with placeholder 0 and no crop.
 */
package com.melsatra.commonlib.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide），url 可以是网络地址或本地路径
 */
public class ImageLoader {

    private static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (null == instance) {
            synchronized (ImageLoader.class) {
                if (null == instance) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void show(Context context, String url, ImageView imageView) {
        show(context, url, imageView, 0, false);
    }

    public void show(Context context, String url, ImageView imageView, int placeholderRes) {
        show(context, url, imageView, placeholderRes, false);
    }

    // centerCrop：按控件大小裁剪显示（缩略图）
    public void show(Context context, String url, ImageView imageView, int placeholderRes, boolean centerCrop) {
        // Glide.with(context) ties the request to that context's lifecycle, and into replaces any
        // earlier request on the same view.
        DrawableRequestBuilder<String> request = Glide.with(context).load(url).placeholder(placeholderRes);
        if (centerCrop) {
            request = request.centerCrop();
        }
        request.into(imageView);
    }
}
