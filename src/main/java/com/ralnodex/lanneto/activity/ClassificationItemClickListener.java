/*
 * Opens an ad's target when a cell in the classification grid is tapped. The tapped position
 * indexes activity.adList, which is the list the grid is built from, and a non-empty posUrl goes
 * to ShoppingHomeSkipBaseActivity as the "posUrl" extra.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.Ad;
import com.ralnodex.lanneto.utils.NetworkUtils;

class ClassificationItemClickListener
    implements AdapterView.OnItemClickListener
{
  ClassificationItemClickListener(ShonPingClassificationActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Taps are ignored while NetworkUtils.isFastDoubleClick reports a repeat.
    if (NetworkUtils.isFastDoubleClick())
      return;
    String posUrl = activity.adList.get(position).getPosUrl();
    // A null or empty URL means the ad has no target, so the tap does nothing.
    if (posUrl != null)
      if (!posUrl.equals("")) {
        Intent intent = new Intent(activity, ShoppingHomeSkipBaseActivity.class);
        intent.putExtra("posUrl", posUrl);
        activity.startActivity(intent);
      }
  }

  final ShonPingClassificationActivity activity;
}
