/*
 * Pairs a top-level category with its direct subcategories for the category popup; the children
 * list starts empty and LoadCategoriesTask appends to the public field directly.
 */
package com.ralnodex.lanneto.activity;

import com.lanneto.http.rq.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryGroup {
	public List<Category> children;
	public Category category;
	final ShopPingProductListActivity activity;

	public CategoryGroup(ShopPingProductListActivity activity) {

		this.activity = activity;
		children = new ArrayList<Category>();
	}

	public Category getCategory() {
		return category;
	}

	public void setCategory(Category category) {
		this.category = category;
	}

	public List<Category> getChildren() {
		return children;
	}
}
