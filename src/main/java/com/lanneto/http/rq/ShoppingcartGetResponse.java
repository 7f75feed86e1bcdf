/*
 * Response to ShoppingcartGetRequest wrapping a single Shoppingcart, null unless set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

//具体操作的返回结果对象
public class ShoppingcartGetResponse extends ResponseBase{

	private Shoppingcart ShoppingCart;

	public Shoppingcart getShoppingCart() {
		return ShoppingCart;
	}

	public void setShoppingCart(Shoppingcart shoppingCart) {
		ShoppingCart = shoppingCart;
	}
	
}
