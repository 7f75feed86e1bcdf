/*
 * Groups an image view, a text view and a linear layout for a BigSearchFragment2 row, with a
 * reference to that fragment.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewHolder3
{
	public ViewHolder3(BigSearchFragment2 outer)
	{
		super();
		this.outer = outer;
	}

	ImageView imageView;
	TextView textView;
	LinearLayout layout;
	final BigSearchFragment2 outer;
}
