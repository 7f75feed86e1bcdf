package com.ralnodex.lanneto.data;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of the photo-picking flow, which add themselves so they can be found together.
 */
public class ActivityStack {

	public static List<Activity> activities = new ArrayList<Activity>();
}
