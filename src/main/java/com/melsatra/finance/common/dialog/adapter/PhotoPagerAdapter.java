/*
 * Pages through a list of qualification images as zoomable PhotoViews, loading each image from its
 * file link. If a source ImageView is given, the page whose index matches the constructor's
 * position animates in from that thumbnail's on-screen bounds. On a tap, that page animates back
 * before reporting it, while other pages report a tap at once. Taps go to the listener from
 * setClickListener with a null view. Pages are added to and removed from the container directly.
 */
package com.melsatra.finance.common.dialog.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsatra.commonlib.util.ImageLoader;
import com.melsatra.commonlib.widget.photoview.Info;
import com.melsatra.commonlib.widget.photoview.PhotoView;
import com.melsatra.finance.common.bean.network.StoreQualifyInfoNet;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter
{
    private Context context;
    private ArrayList<StoreQualifyInfoNet> items;
    private View.OnClickListener clickListener;
    private ImageView imageView;
    /**
     * Index of the page that opens from imageView; it is compared with each instantiated page's
     * index.
     */
    private int position;

    public PhotoPagerAdapter(Context context, ImageView imageView, int position, ArrayList<StoreQualifyInfoNet> items)
    {
        this.context = context;
        this.items = items;
        this.imageView = imageView;
        this.position = position;
    }

    public void setClickListener(View.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Each page is the PhotoView itself, which instantiateItem also returns as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        final PhotoView photoView = new PhotoView(context);
        photoView.enable();
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.getInstance().show(context, items.get(position).getFileLink(), photoView);

        // The entry animation runs again whenever this page is instantiated again, for example
        // after it was destroyed and then scrolled back into range.
        if(imageView != null && position == this.position)
        {
            // Animate from the source thumbnail and back again on click
            Info mInfo = PhotoView.getImageViewInfo(imageView);
            photoView.animaFrom(mInfo);
            photoView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    photoView.animaTo(mInfo, new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if(clickListener != null)
                            {
                                // The listener is passed null, so it cannot rely on its view
                                // argument.
                                clickListener.onClick(null);
                            }
                        }
                    });
                }
            });
        }
        else
        {
            photoView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if(clickListener != null)
                        clickListener.onClick(null);
                }
            });
        }

        container.addView(photoView);
        return  photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }
}
