/*
 * Gets one location fix through LocationManager and searches addresses by keyword through
 * Geocoder, then posts the outcome as an EventBus event instead of returning it. The fix arrives
 * on the main looper and goes to a single background thread for reverse geocoding. Searches run on
 * that same thread, so all Geocoder calls run one at a time in submission order, and their events
 * are posted from that thread. Callers need location permission, and must be registered on
 * EventBus, to receive LocationEvent or AddressListEvent.
 */
package com.melsatra.commonlib.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.melsatra.commonlib.AppContext;
import com.melsatra.commonlib.event.AddressListEvent;
import com.melsatra.commonlib.event.LocationEvent;
import com.melsatra.commonlib.model.AddressItem;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 定位与地址搜索（系统 LocationManager + Geocoder），结果通过 EventBus 发出
 */
public class LocationUtils {

    /**
     * Upper bound on the matches requested from Geocoder per search.
     */
    private static final int MAX_RESULTS = 10;

    private static LocationUtils instance;

    // 地址解析在后台按调用顺序执行
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public static LocationUtils getInstance() {
        if (null == instance) {
            synchronized (LocationUtils.class) {
                if (null == instance) {
                    instance = new LocationUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 定位一次，得到城市和地址后发出 LocationEvent
     */
    public void startLocation() {
        LocationManager manager = (LocationManager) AppContext.getContext().getSystemService(Context.LOCATION_SERVICE);
        // The network provider is chosen whenever it is enabled; otherwise GPS is requested.
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        // Only onLocationChanged does anything, and the request ends after one fix.
        manager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                postLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }

    /**
     * 在城市中按关键字搜索地址，结果以 AddressListEvent 发出；关键字为空时结果为空列表
     */
    public void searchPoi(final String keyword, final String city) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<AddressItem> items = new ArrayList<AddressItem>();
                if (!TextUtils.isEmpty(keyword)) {
                    // City and keyword are joined back to back with no separator.
                    String query = TextUtils.isEmpty(city) ? keyword : city + keyword;
                    try {
                        // Geocoder lookups block, which is why this runs on the executor rather
                        // than on the caller's thread.
                        List<Address> addresses = new Geocoder(AppContext.getContext(), Locale.getDefault())
                                .getFromLocationName(query, MAX_RESULTS);
                        if (addresses != null) {
                            for (Address address : addresses) {
                                AddressItem item = new AddressItem();
                                item.setTitle(address.getFeatureName());
                                // Both detail and address take the first address line; the title
                                // is the feature name, which can be null.
                                item.setDetail(address.getAddressLine(0));
                                item.setAddress(address.getAddressLine(0));
                                items.add(item);
                            }
                        }
                    } catch (IOException e) {
                        // After an I/O failure an empty list is still posted, so listeners still
                        // get an answer.
                        e.printStackTrace();
                    }
                }
                EventBus.getDefault().post(new AddressListEvent(items));
            }
        });
    }

    private void postLocation(final Location location) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String city = "";
                String address = "";
                try {
                    // Only one result is requested.
                    List<Address> addresses = new Geocoder(AppContext.getContext(), Locale.getDefault())
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        // getLocality can return null, so the event's city may be null even though
                        // it starts as "".
                        city = addresses.get(0).getLocality();
                        address = addresses.get(0).getAddressLine(0);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Posted even when geocoding fails, in which case both strings are empty.
                EventBus.getDefault().post(new LocationEvent(city, address));
            }
        });
    }
}
