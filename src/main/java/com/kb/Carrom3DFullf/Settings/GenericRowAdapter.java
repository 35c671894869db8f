/*
 * Binds IconRow objects to inflated row layouts and reuses recycled views through a holder stored
 * as the view's tag. Each row's enabled flag is reported to the ListView through isEnabled and is
 * also drawn as 40% opacity.
 */
package com.kb.Carrom3DFullf.Settings;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.kb.Carrom3DFullf.R;

/**
 * Shows IconRows with layout row; a disabled row is greyed out and can't be picked.
 */
public class GenericRowAdapter extends ArrayAdapter<IconRow>
{
	public static class IconRowViewHolder
	{
		public ImageView icon;
		public ImageView icon2;
		public TextView text;
		public TextView description;
	}

	private final Typeface typeface;

	public GenericRowAdapter(Context context, IconRow[] rows, Typeface typeface)
	{
		super(context, R.layout.row, rows);
		this.typeface = typeface;
	}

	@Override
	public boolean areAllItemsEnabled()
	{
		// False makes the ListView ask isEnabled for each position, so disabled rows ignore taps.
		return false;
	}

	@Override
	public boolean isEnabled(int position)
	{
		return getItem(position).enabled;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		IconRowViewHolder h;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.row, parent, false);
			h = new IconRowViewHolder();
			h.icon = convertView.findViewById(R.id.icon);
			h.icon2 = convertView.findViewById(R.id.icon2);
			h.text = convertView.findViewById(R.id.text);
			h.description = convertView.findViewById(R.id.description);
			// The typeface is set only when a view is inflated, because recycled views already
			// carry it.
			if (typeface != null)
				h.text.setTypeface(typeface);
			convertView.setTag(h);
		}
		else
			h = (IconRowViewHolder)convertView.getTag();

		IconRow r = getItem(position);
		show(h.icon, r.iconID);
		show(h.icon2, r.iconID2);
		h.text.setText(r.text);
		h.description.setText(r.description);
		// GONE removes the description's space when a row has none.
		h.description.setVisibility(r.description == null ? View.GONE : View.VISIBLE);
		convertView.setEnabled(r.enabled);
		convertView.setAlpha(r.enabled ? 1f : 0.4f);
		return convertView;
	}

	private static void show(ImageView v, int id)
	{
		// An id of -1 hides the icon with INVISIBLE, which keeps its space in the layout.
		if (id == -1)
			v.setVisibility(View.INVISIBLE);
		else
		{
			v.setImageResource(id);
			v.setVisibility(View.VISIBLE);
		}
	}
}
