/*
 * Feeds the fragment's productList into a grid of recommended products, one cell per product with
 * image, title and formatted price. Cells are reused through a ProductItemHolder kept as the view
 * tag, and images are loaded with the fragment's imageOptions.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.Product_min;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnodex.lanneto.R;

public class ProductItemAdapter extends BaseAdapter
{
    final ShopPingDetailsFragment owner;

    public ProductItemAdapter(ShopPingDetailsFragment shopPingDetailsFragment)
    {
        super();
        owner = shopPingDetailsFragment;
    }

    @Override
    public int getCount()
    {
        int i;
        // A null productList counts as zero items.
        if (owner.productList != null)
        {
            i = owner.productList.size();
        } else
        {
            i = 0;
        }
        return i;
    }

    @Override
    public Object getItem(int i)
    {
        Object obj;
        // Returns null for any position while productList is null.
        if (owner.productList != null)
        {
            obj = owner.productList.get(i);
        } else
        {
            obj = null;
        }
        return obj;
    }

    @Override
    public long getItemId(int i)
    {
        // The position doubles as the id, so an id only stays with its product while the list
        // order is unchanged.
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        ProductItemHolder productitemholder;
        String s;
        String s1;
        String as[];
        // The first use of a cell inflates the layout and caches its three child views in a
        // holder; later calls take the holder back from the tag and skip findViewById.
        if (view == null)
        {
            view = View.inflate(owner.getActivity(), R.layout.z_shopping_details_listfooter_gridview, null);
            productitemholder = new ProductItemHolder(owner);
            view.setTag(productitemholder);
            productitemholder.image = (ImageView)view.findViewById(R.id.image_06c0);
            productitemholder.title = (TextView)view.findViewById(R.id.title_06c1);
            productitemholder.price = (TextView)view.findViewById(R.id.price_06c2);
        } else
        {
            productitemholder = (ProductItemHolder)view.getTag();
        }
        // Unlike getCount, this reads productList directly and relies on getCount having returned
        // zero while the list was null.
        s = owner.productList.get(i).getTitle();
        s1 = PriceFormatter.formatPrice(owner.productList.get(i).getPrice());
        // The formatted price is shown after a fixed symbol prefix.
        productitemholder.price.setText((new StringBuilder("\uFFE5")).append(s1).toString());
        as = owner.productList.get(i).getImage();
        productitemholder.title.setText(s);
        // Only the first image URL is shown, so getImage() must return at least one entry.
        ImageLoader.getInstance().displayImage(as[0], productitemholder.image, owner.imageOptions);
        return view;
    }
}
