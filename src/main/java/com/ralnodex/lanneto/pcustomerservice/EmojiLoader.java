package com.ralnodex.lanneto.pcustomerservice;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the emoji list for EmojiManager: assets/emoji, one "file.png,[code]" entry a line. Without
 * the file the list is empty and the panel shows only blank pages.
 */
class EmojiLoader {

	static List<String> loadEmojis(Context context) {
		List<String> emojis = new ArrayList<String>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open("emoji"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() > 0) {
					emojis.add(line.trim());
				}
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return emojis;
	}
}
