package com.ralnodex.lanneto.view;

/**
 * A tag and its place in a list; ItemComparator sorts tags by index.
 */
class TagItem {

	int index;
}
