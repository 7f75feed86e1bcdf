/*
 * Opens the product details screen for a tapped favorite, finding the favorite by its grid
 * position in the fragment's favs list.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.Fav;
import com.ralnodex.lanneto.activity.ShopPingDetailsActivity;

class FavItemClickListener implements AdapterView.OnItemClickListener {
	
	final UserCenterFragment fragment;

	FavItemClickListener(UserCenterFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		Intent intent;
		
		Fav fav = fragment.favs.get(position);
		int productId = fav.getProductID();
		
		intent = new Intent(fragment.getActivity(), ShopPingDetailsActivity.class);
		// The product id goes as a decimal string under the CommodityID extra, so id 57 becomes
		// "57".
		intent.putExtra("CommodityID", productId + "");
		fragment.startActivity(intent);
		
	}

}
