/*
 * Builds the filter panel of the ask screen: tag flows for destinations, ask types and reward
 * points, plus a label with the user's points. onCreateView starts IntegralLoader on a new thread.
 * It then either runs LoadDestinationsTask or parses the cached destination and type JSON and
 * calls bindTags directly. bindTags needs both lists set before it can fill the flows. Destination
 * and ask-type tag clicks are handled by listener classes that read the destinations and askTypes
 * fields back by position and pass the chosen IDs to the host activity.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanneto.http.rq.AskType;
import com.lanneto.http.rq.Destination;
import com.lanneto.http.rq.IntegralData;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.ConfigPreferences;
import com.ralnodex.lanneto.view.TagFlowLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AskFilterFragment extends Fragment 
{
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The application context is stored rather than the activity, so this reference stays
		// valid after the activity itself is destroyed.
		context = activity.getApplicationContext();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.ask_filter_view, container,false);
	    // The session key must be read before the integral thread starts, because IntegralLoader
	    // passes it to the points request.
	    sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
	    destinationFlow = (TagFlowLayout) view.findViewById(R.id.id_destination_flowlayout) ;
	    askTypeFlow =(TagFlowLayout) view.findViewById(R.id.id_askType_flowlayout);
	    rewardFlow = (TagFlowLayout)view.findViewById(R.id.choose_reward);
	    integralText = (TextView)view.findViewById(R.id.user_total_integral);
	    scrollView = (ScrollView)view.findViewById(R.id.filter_scrollview);
	    gson = new Gson();
	  
        // Runs off the main thread; IntegralLoader posts the label update back to the UI thread
        // through runOnUiThread.
        new Thread(new IntegralLoader(this)).start();

        String destinations = ConfigPreferences.getString(getActivity(), "MuDiDiJson");
		// A missing timestamp reads as -1, so the age check below treats the cache as stale: -1 +
		// 2,592,000,000 ms (30 days) lies far in the past. Only the destination cache carries a
		// timestamp, and the type cache is judged by it as well.
		long savedTime = ConfigPreferences.getLong(getActivity(), "MuDiDiJson-time",-1);
		String asktypes = ConfigPreferences.getString(getActivity(), "FenLeiJson");
		// Fetches when either cache is missing or older than 30 days. Otherwise the cached JSON is
		// parsed.
		if((destinations == null || asktypes== null )|| System.currentTimeMillis() >(savedTime + 30L * 24 * 3600 * 1000))
		{
			loadTask = new LoadDestinationsTask(this);
			loadTask.execute();
		}else
		{
			// Gson needs the TypeToken subclasses to recover the List element types that erasure
			// would otherwise lose.
			List<Destination> destinations2 = gson.fromJson(destinations,new DestinationListToken2(this).getType());
			List<AskType> ask = gson.fromJson(asktypes, new AskTypeListToken(this).getType());
		    this.destinations=destinations2; 
		    this.askTypes = ask;
		    bindTags();
		    
		}
		return view;
	}
	
	/**
	 * Fills the three flows only when both destinations and askTypes are non-null; if either is
	 * missing it shows a short toast and leaves every flow empty.
	 */
	final void bindTags()
	{
		if(destinations != null && askTypes != null)
		{
    	    
    	    destinationFlow = (TagFlowLayout) view.findViewById(R.id.id_destination_flowlayout);
    		LayoutInflater mInflater1 = LayoutInflater.from(getActivity());
    		destinationFlow.setAdapter(new DestinationTagAdapter(this, destinations, mInflater1));
    		destinationFlow.setOnTagClickListener(new DestinationTagClickListener(this));
    		
    			askTypeFlow = (TagFlowLayout)view.findViewById(R.id.id_askType_flowlayout);
    			LayoutInflater mInflater2 = LayoutInflater.from(getActivity());
    			askTypeFlow.setAdapter(new AskTypeTagAdapter(this,askTypes,mInflater2));
    			askTypeFlow.setOnTagClickListener(new AskTypeTagClickListener(this));
    			
                // The reward flow reuses the first inflater and takes its labels from
                // rewardOptions, so it does not depend on the loaded lists even though it is bound
                // only when they exist.
                rewardFlow.setAdapter(new StringTagAdapter(this, rewardOptions, mInflater1));
                rewardFlow.setOnTagClickListener(new RewardTagClickListener(this));
    	}
    	else
    		Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onDestroy() {
		// Cancels with interruption so a pending destination load stops with the fragment; the
		// null check covers the cached path, where no task is created.
		if(loadTask != null)
		loadTask.cancel(true);
		super.onDestroy();
	}
	@Override
	public void onPause() {
		super.onPause();
        // Page end and page start use the same page name so the analytics SDK can pair them into
        // one visible span.
        MobclickAgent.onPageEnd("Wenda_WoYaoWen_ViewPagerFragment1");
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("Wenda_WoYaoWen_ViewPagerFragment1");
	}
	
	   protected View view;
	    protected Context context;
	    List<Destination> destinations;
        List<AskType> askTypes;
        private List<AskType> selectedTypes = new ArrayList<AskType>();
        private LoadDestinationsTask loadTask;
        TagFlowLayout destinationFlow ;
        /**
         * Points total written by IntegralLoader; it stays 0 until that thread finishes.
         */
        int integrals;
        IntegralData integralData;
        TagFlowLayout askTypeFlow ;
        TextView integralText;
        ScrollView scrollView;
        String selectedKey;
        /**
         * Created lazily by IntegralLoader on its first run.
         */
        ApiService dataHelper;     
        String sessionKey ;  
    	Gson gson;
    	PopupWindow popup;
    	/**
    	 * Offered point amounts, shown as tags in this order by StringTagAdapter; the last entry
    	 * is a text label rather than a number.
    	 */
    	String[] rewardOptions = new String[]{"0","5","10","15 ","20","25","30","35","40","45","50","55","60","自定义"};
    	TagFlowLayout rewardFlow;
}
