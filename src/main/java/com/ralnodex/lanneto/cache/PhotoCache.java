package com.ralnodex.lanneto.cache;

import com.ralnodex.lanneto.entity.TravelsPreInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The entries of the travel note being written (photo, time, place, text, voice), keyed by their
 * position, shared by every screen of the flow.
 */
public class PhotoCache {

	public static final Map<Integer, TravelsPreInfo> preInfoMap = new HashMap<Integer, TravelsPreInfo>();
}
