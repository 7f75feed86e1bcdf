package com.ralnodex.lanneto.cache;

import com.ralnodex.lanneto.entity.TravelsPreInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The entries of the travel note being written (photo, time, place, text, voice), keyed by their
 * position, shared by every screen of the flow. The screens name the one map differently:
 * preInfoMap, items, photoList, photos, cache and entries are the same instance.
 */
public class PhotoCache {

	public static final Map<Integer, TravelsPreInfo> preInfoMap = new HashMap<Integer, TravelsPreInfo>();
	public static final Map<Integer, TravelsPreInfo> items = preInfoMap;
	public static final Map<Integer, TravelsPreInfo> photoList = preInfoMap;
	public static final Map<Integer, TravelsPreInfo> photos = preInfoMap;
	public static final Map<Integer, TravelsPreInfo> cache = preInfoMap;
	public static final Map<Integer, TravelsPreInfo> entries = preInfoMap;
}
