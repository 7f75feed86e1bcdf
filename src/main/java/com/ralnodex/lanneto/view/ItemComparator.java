/*
 * Sorts TagItem objects in ascending order of their index field; the raw Comparator casts both
 * arguments to TagItem.
 */
package com.ralnodex.lanneto.view;

import java.util.Comparator;

/**
 * 按索引排序的比较器
 */
class ItemComparator implements Comparator {
	// 实现用索引来排序
	public int compareByIndex(TagItem item0, TagItem item1) {
		return item0.index - item1.index;
	}

	@Override
	public int compare(Object left, Object right) {
		// 按索引排序
		return compareByIndex((TagItem) left, (TagItem) right);
	}
}
