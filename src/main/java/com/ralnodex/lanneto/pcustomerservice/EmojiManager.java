/*
 * Single shared store of emoji loaded from "file.ext,code" lines, split into picker pages and used
 * to turn bracketed codes in text into image spans. init must run before any view reads pages,
 * since the list starts empty. loadEmojis fills the code-to-name map and the Emoji list, then
 * builds pages with getPage; convertExpressions and createIconText decode and scale drawables into
 * ImageSpans.
 */
package com.ralnodex.lanneto.pcustomerservice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

import com.ralnodex.lanneto.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiManager {
	private List<Emoji> emojis;
	/**
	 * Maps each code to its drawable name; it is filled for every line, even when no drawable is
	 * found for it.
	 */
	private HashMap<String, String> drawableNames;
	public List<List<Emoji>> pages;
	private int pageSize = 20;
	private static EmojiManager instance;

	private EmojiManager() {
		drawableNames = new HashMap<String, String>();
		emojis = new ArrayList<Emoji>();
		pages = new ArrayList<List<Emoji>>();
	}

	public static EmojiManager getInstance() {
		if (instance == null) {
			instance = new EmojiManager();
		}
		return instance;
	}

	/**
	 * Builds one page from pageSize entries of emojis, pads it with blank Emoji objects and then
	 * appends a delete key, so every page holds 21 entries; e.g. with 45 emojis, page 2 takes
	 * items 40 to 44, then 15 blanks, then the delete key.
	 */
	private List<Emoji> getPage(int page) {
		int start = page * pageSize;
		int end = start + pageSize;
		if (end > emojis.size())
			end = emojis.size();
		List<Emoji> list = new ArrayList<Emoji>();
		list.addAll(emojis.subList(start, end));
		if (list.size() < pageSize) {
			for (int i = list.size(); i < pageSize; i++) {
				Emoji emoji = new Emoji();
				list.add(emoji);
			}
		}
		if (list.size() == pageSize) {
			Emoji emoji = new Emoji();
			emoji.setResId(R.drawable.ic_delete);
			list.add(emoji);
		}
		return list;
	}

	private void applyIcons(Context context, SpannableString spannableString,
			Pattern emojiNameStrPtn, int startPos) {
		Matcher matcher = emojiNameStrPtn.matcher(spannableString);
		while (matcher.find()) {
			String emojiNameStr = matcher.group();
			// Matches starting before startPos were handled by an outer call, so they are skipped.
			if (matcher.start() < startPos) {
				continue;
			}

			String name = drawableNames.get(emojiNameStr);

			if (TextUtils.isEmpty(name)) {
				continue;
			}

			int resId = context.getResources()
					.getIdentifier(name, "drawable",
							context.getPackageName());

			if (resId == 0) {
				continue;
			}

			Bitmap bitmap = BitmapFactory.decodeResource(
					context.getResources(), resId);
			bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
			ImageSpan span = new ImageSpan(bitmap,
					ImageSpan.ALIGN_BASELINE);
			int srartPos = matcher.start();
			int endPos = srartPos + emojiNameStr.length();

			spannableString.setSpan(span, srartPos, endPos,
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			// Instead of continuing this loop, a fresh scan starts from the end of this code and
			// this call returns, so each matched code adds one level of recursion.
			if (endPos < spannableString.length()) {
				applyIcons(context, spannableString, emojiNameStrPtn, endPos);
			}

			return;
		}
	}

	private void loadEmojis(List<String> emojis, Context context) {

		if (emojis != null)
			try {
				for (String emoji : emojis) {
					String[] strArr = emoji.split(",");
					// The drawable name is the first field up to its last dot; a line lacking a
					// dot or a second field throws, and the catch below stops loading before any
					// pages are built.
					String name = strArr[0].substring(0, strArr[0]
							.lastIndexOf("."));
					drawableNames.put(strArr[1], name);
					int resId = context.getResources()
							.getIdentifier(name, "drawable",
									context.getPackageName());
					if (resId != 0) {
						Emoji e = new Emoji();
						e.setResId(resId);
						e.setCode(strArr[1]);
						e.setName(name);
						this.emojis.add(e);
					}
				}

				// Integer division comes before the ceiling: 45 entries give 45/20 = 2, plus 0.1,
				// rounded up to 3 pages; an empty list still gives one page.
				int pageCount = (int) Math.ceil(this.emojis.size()
						/ pageSize + 0.1D);

				for (int i = 0; i < pageCount; i++) {
					this.pages.add(getPage(i));
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
	}

	public SpannableString createIconText(Context context, int resId,
			String code) {
		if (TextUtils.isEmpty(code)) {
			return null;
		}
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
				resId);
		bitmap = Bitmap.createScaledBitmap(bitmap, 60, 60, true);
		ImageSpan span = new ImageSpan(context, bitmap);
		SpannableString spannableString = new SpannableString(code);
		spannableString.setSpan(span, 0, code.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	public SpannableString convertExpressions(Context context,
			String expressionText) {
		SpannableString spannableString = new SpannableString(
				expressionText);
		Pattern emojiNameStrPtn = Pattern.compile("\\[[^\\]]+\\]",
				Pattern.CASE_INSENSITIVE);
		try {
			applyIcons(context, spannableString, emojiNameStrPtn, 0);
		} catch (Exception localException) {
			Log.e("dealExpression", localException.getMessage());
		}
		return spannableString;
	}

	public void init(Context context) {
		List<String> iconNames = EmojiLoader.loadEmojis(context);
		loadEmojis(iconNames, context);
	}
}
