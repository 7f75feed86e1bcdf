/*
 * Response to ShoppingcartUpdateRequest adding two int counts, ProductTotals and Quantities, to
 * ResponseBase; both read 0 if the response leaves them unset.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

//具体操作的返回结果对象
public class ShoppingcartUpdateResponse extends ResponseBase{

    private int ProductTotals; 
    private int Quantities; 
    
	public int getProductTotals() {
		return ProductTotals;
	}

	public int getQuantities() {
		return Quantities;
	}

	public void setProductTotals(int productTotals) {
		ProductTotals = productTotals;
	}

	public void setQuantities(int quantities) {
		Quantities = quantities;
	}
	
}
