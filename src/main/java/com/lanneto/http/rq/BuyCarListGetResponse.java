/*
 * Reply to the cart list call, wrapping one BuyCar snapshot that stays null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class BuyCarListGetResponse extends ResponseBase{

	private BuyCar BuyCarDatas;

	public BuyCar getBuyCarDatas() {
		return BuyCarDatas;
	}

	public void setBuyCarDatas(BuyCar buyCarDatas) {
		BuyCarDatas = buyCarDatas;
	}
	
	
}
