/*
 * Keeps RxJava subscriptions in one shared map by string key, so a request can be cancelled later
 * through that key. Entries are held through soft references, so a stored subscription may already
 * be gone when it is cancelled.
 */
package com.melsatra.commonlib.util;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * Subscription 缓存池，用于统一管理请求(订阅)，方便通过 key 取消请求.
 */
public class SubscriptionCache {

    private static SubscriptionCache instance;

    private Map<String, SoftReference<Subscription>> subscriptions = new HashMap<>();

    public static SubscriptionCache getInstance() {
        if (null == instance) {
            synchronized (SubscriptionCache.class) {
                if (null == instance) {
                    instance = new SubscriptionCache();
                }
            }
        }
        return instance;
    }

    // 取消订阅
    public void unsubscribe(String key) {
        // If the soft reference was already cleared, nothing is unsubscribed, but the key is still
        // removed.
        if (BundleUtil.isNotNull(subscriptions.get(key))) {
            Subscription subscription = subscriptions.get(key).get();
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscriptions.remove(key);
        }
    }

    // 添加进缓存池
    public void put(String key, Subscription subscription) {
        // An earlier entry under the same key is overwritten without being unsubscribed.
        SoftReference<Subscription> cache = new SoftReference<>(subscription);
        subscriptions.put(key, cache);
    }

}
