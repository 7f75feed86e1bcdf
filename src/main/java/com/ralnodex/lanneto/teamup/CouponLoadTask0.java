/*
 * Fetches one page of the user's coupons on a worker thread and merges it into the owning
 * fragment. onPreExecute builds the page string, and loadCoupons stores the result in the
 * fragment's coupons for page 1 or in moreCoupons for later pages. An empty publishProgress then
 * runs updateCouponList on the UI thread, and onPostExecute only ends the pull indicator. All list
 * data and view state live in the fragment's fields, which this task reads and writes directly.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.ForumTopical;
import com.lanneto.http.rq.UserCoupon;
import com.lanneto.http.rq.UserCouponsListGetResponse;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class CouponLoadTask0 extends AsyncTask<Void, List, Boolean>
{
    CouponLoadTask0(TravelsListFragment fragment)
    {
    	this.fragment = fragment;
    }

    protected Boolean doInBackground(Void aparams[])
    {
    	return Boolean.valueOf(loadCoupons(aparams));
    }

    protected void onPostExecute(Boolean result)
    {
    	onLoadFinished(result);
    }

    protected void onPreExecute()
    {
    	// This runs on the UI thread before the request, so the page string always matches the
    	// current page. Clearing hasMore keeps a match from an earlier load from blocking this
    	// merge.
    	fragment.title = String.valueOf(fragment.page);
        fragment.hasMore = false;
        super.onPreExecute();
    }

    protected void onProgressUpdate(List userCouponsList[])
    {
    	updateCouponList(userCouponsList);
    }
    
    protected Boolean loadCoupons(Void aparams[])
    {
    	ApiService apiService = new ApiService();
    	// Page 1 replaces the whole list, while later pages wait in moreCoupons until
    	// updateCouponList merges them. A null response leaves the fragment field unchanged.
    	if (fragment.page == 1) {
    		firstPageResponse = apiService.listUserCoupons(fragment.getActivity(), fragment.sessionKey, "0", fragment.title, "20");
    		if(firstPageResponse != null) {
    			fragment.coupons = firstPageResponse.getUserCoupons();
    		}
    	} else {
    		nextPageResponse = apiService.listUserCoupons(fragment.getActivity(), fragment.sessionKey, "0", fragment.title, "20");
    		if(nextPageResponse != null) {
    			fragment.moreCoupons = nextPageResponse.getUserCoupons();
            }
    	}
        // The empty progress call only serves to reach updateCouponList on the UI thread, where
        // views may be touched. The method returns true even when the request produced no
        // response.
        publishProgress(new List[0]);
        return true;
    }

    protected void onLoadFinished(Boolean result)
    {
    	// This ends the pull spinner whichever branch updateCouponList took.
    	fragment.listView.onRefreshComplete();
        super.onPostExecute(result);
    }

    protected void updateCouponList(List<ForumTopical> userCouponsList[])
    {
    	// Later pages are appended only when none of their IDs is already listed. A missing or
    	// empty page, or no existing list, only shows a toast and returns before the empty view is
    	// updated.
    	if (fragment.page != 1) {
            
            if(fragment.moreCoupons == null || fragment.moreCoupons.size() == 0 || fragment.coupons == null) {
                ToastUtil.show(fragment.getActivity(), "亲，没有新数据了~");
                return;
            } else {
            	// 检查新加载的数据是否已存在
            	for(int i = 0; i < fragment.moreCoupons.size(); i++)
                {
                    // Example: with existing IDs 1, 2, 3 and new IDs 3, 4, ID 3 matches, hasMore
                    // becomes true and neither 3 nor 4 is added. New IDs 4, 5 match nothing and
                    // are appended, giving five rows. The break leaves only the inner loop.
                    int id = fragment.moreCoupons.get(i).getID();
                    for(int j = 0; j < fragment.coupons.size(); j++)
                    {
                        if(id == fragment.coupons.get(j).getID())
                        {
                            fragment.hasMore = true;
                            break;
                        }
                    }
                }

                if(!fragment.hasMore)
                {
                	fragment.coupons.addAll(fragment.coupons.size(), fragment.moreCoupons);
                }
                if(!fragment.hasMore)
                {
                    if(fragment.coupons != null)
                    {
                    	fragment.adapter.notifyDataSetChanged();
                    }
                } else
                {
                    ToastUtil.show(fragment.getActivity(), "亲，已经没有新数据了~");
                }
            	
            }
        } else
        if(fragment.coupons != null)
        {
        	// For page 1 the adapter is set again instead of notified, so the list rebinds to the
        	// newly assigned coupons. This is skipped while the list is null because getCount
        	// reads its size.
        	fragment.listView.setAdapter(fragment.adapter);
        }
        if(fragment.coupons != null && fragment.coupons.size() != 0)
        {
        	// GONE while coupons exist, VISIBLE when the list is null or empty.
        	fragment.emptyLayout.setVisibility(View.GONE);
        } else
        {
        	fragment.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    final TravelsListFragment fragment;
    private UserCouponsListGetResponse firstPageResponse;
    private UserCouponsListGetResponse nextPageResponse;
}
