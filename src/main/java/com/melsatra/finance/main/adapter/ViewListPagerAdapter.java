/*
 * Serves a fixed list of already-inflated views to a ViewPager. It adds the view at a position to
 * the container when the pager asks for it and removes it when the pager drops it.
 */
package com.melsatra.finance.main.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewListPagerAdapter extends PagerAdapter {

    private ArrayList<View> pages = null;

    public ViewListPagerAdapter(ArrayList<View> list) {
        pages = list;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return addPage(container, position);
    }

    public View addPage(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity test works because instantiateItem returns the page view itself as the key
        // object.
        return view == (object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

}
