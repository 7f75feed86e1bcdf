/*
 * Through ApiService, calls addBrowser with the fragment's productId and userId, first creating
 * the fragment's shared ApiService if there is none yet.
 */
package com.ralnodex.lanneto.teamup;

import com.ralnodex.lanneto.utils.ApiService;

class ProductRefreshRunnable implements Runnable
{
    final ShopPingDetailsFragment owner;

    ProductRefreshRunnable(ShopPingDetailsFragment shopPingDetailsFragment)
    {
        super();
        owner = shopPingDetailsFragment;
    }

    @Override
    public void run()
    {
        if (owner.apiService == null)
        {
            owner.apiService = new ApiService();
        }
        owner.apiService.addBrowser(owner.getActivity(), owner.productId, owner.userId);
    }
}
