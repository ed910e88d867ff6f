/*
 * Supplies centred, black, 20dip TextViews that each show one string of an array, for use in an
 * AdapterView. A recycled view is reused as it is, with only its text and tag updated. The tag
 * holds the row position.
 */
package com.melsatra.finance.common.dialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melsatra.commonlib.util.ScreenUtils;

import java.lang.ref.WeakReference;

public class StringArrayAdapter extends BaseAdapter
{
	private String[] items;
	/**
	 * The context is held weakly, so the adapter does not keep it alive; new rows are built from
	 * whatever the reference still holds.
	 */
	private WeakReference<Context> contextRef;
	private int minHeight = 40;

	public StringArrayAdapter(Context context, String[] items)
	{
		this.contextRef = new WeakReference<Context>(context);
		this.items = items;

		// The value is converted to pixels once, because 40 is in dip and setMinHeight takes
		// pixels.
		minHeight = ScreenUtils.dipToPx(minHeight);
	}

	@Override
	public int getCount()
	{
		// A null array gives an empty list instead of failing.
		return items != null ? items.length : 0;
	}

	@Override
	public Object getItem(int pos)
	{
		return null;
	}

	@Override
	public long getItemId(int id)
	{
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent)
	{

		TextView view;

		if (null == convertView)
		{
			view = new TextView(contextRef.get());
			view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			view.setTextColor(Color.BLACK);
			view.setGravity(Gravity.CENTER);
			view.setMinHeight(minHeight);
		}
		else
		{
			view = (TextView) convertView;
		}
		final String text = String.valueOf(items[pos]);
		
		if(null ==  view)
		{
			view = (TextView) convertView;
		}
		
		view.setText(text);
		view.setTag(pos);
		
		return view;
	}

}
