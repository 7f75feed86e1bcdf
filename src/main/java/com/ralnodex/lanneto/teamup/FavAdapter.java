/*
 * Grid adapter for the favorites on the user page. Each row is read straight from the fragment's
 * favs list, which UserDataTask fills, and images load through the fragment's shared image loader
 * and options.
 */
package com.ralnodex.lanneto.teamup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.Fav;
import com.lanneto.http.rq.Product_min;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PriceFormatter;

class FavAdapter extends BaseAdapter {
	
	final UserCenterFragment fragment;
	
	FavAdapter(UserCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// Reads the shared list directly, so fragment.favs must be non-null here; UserDataTask
		// attaches this adapter only after assigning it.
		return fragment.favs.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private ImageView productImage;
	private TextView titleText;
	private TextView priceText;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Each call inflates a fresh row with no parent, and the three view fields are reassigned
		// from that row before use.
		convertView = LayoutInflater.from(fragment.getActivity()).inflate(
				R.layout.common_gridview, null);

		productImage = (ImageView) convertView.findViewById(R.id.hot_image);
		titleText = (TextView) convertView.findViewById(R.id.tv_title);
		priceText = (TextView) convertView.findViewById(R.id.tv_price);

		Fav fav = fragment.favs.get(position);
		Product_min product = fav.getProductInfo();

		// A favorite without product info leaves the row's image and texts as inflated.
		if (product != null) {
			String[] images = product.getImage();
			// Only the first image URL is shown, so the array must hold at least one entry.
			fragment.imageLoader.displayImage(images[0], productImage, fragment.imageOptions);

			String title = product.getTitle();
			titleText.setText(title);

			String price = PriceFormatter
					.formatPrice(product.getPrice());
			// A char plus a String concatenates as text, so a formatted price of "12" shows as
			// ¥12元.
			priceText.setText('¥' + price + "元");
		}

		return convertView;
	}

}
