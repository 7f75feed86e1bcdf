/*
 * Holds the product-get result: the Product object plus the nullable IsFav flag, each read and
 * written by one plain accessor pair.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class ProductGetResponse extends ResponseBase {

	/**
	 * 该商品是否已收藏
	 */
	private Boolean IsFav;
	private Product Product;

	public Boolean getIsFav() {
		return IsFav;
	}

	public Product getProduct() {
		return Product;
	}

	public void setIsFav(Boolean isFav) {
		IsFav = isFav;
	}

	public void setProduct(Product product) {
		Product = product;
	}

}
