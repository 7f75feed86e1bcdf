/*
 * Loads one page of team-up entries for the owning fragment and shows them. onPreExecute copies
 * pageNumber into category and resets duplicateFound. doInBackground fetches the page, looks up
 * each entry's destination name and asks for resized copies of its pictures. It then publishes
 * progress so that publishTeamUps runs on the main thread, and onPostExecute ends the
 * pull-to-refresh animation. Page 1 replaces the fragment's teamUps, while later pages are held in
 * pageTeamUps and appended only when none of their IDs is already listed.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.Destination;
import com.lanneto.http.rq.ForumTopical;
import com.lanneto.http.rq.TeamUp;
import com.lanneto.http.rq.TeamUpByUserIDListGetResponse;
import com.lanneto.http.rq.TeamUpUser;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class TeamUpLoadTask6 extends AsyncTask<Void, List<ForumTopical>, Boolean>
{
	private List<TeamUp> pageTeamUps;
	private TeamUpByUserIDListGetResponse response;
    private TeamUpByUserIDListGetResponse moreResponse;
    private int imageWidth;
    private int imageHeight;
    final TeamUpListFragment4 owner;

    TeamUpLoadTask6(TeamUpListFragment4 teamupListFragment)
    {
        owner = teamupListFragment;
    }

    protected Boolean loadTeamUps(Void args[])
    {
    	ApiService apiservice = new ApiService();
        if(owner.pageNumber == 1)
        {
        	// The keyword and the page number held in category are the request arguments; a null
        	// response leaves teamUps as it was.
        	response = apiservice.listTeamUpsByUserId(owner.getActivity(), owner.keyword, owner.category);
        	if (response != null) 
        	{
        		owner.teamUps = response.getTeamUps();
			}
            if(owner.teamUps != null)
            {    
            	for (int i  = 0; i < owner.teamUps.size(); i++) 
            	{
            		int m = owner.teamUps.get(i).getDestinationID();
            		String mm = String.valueOf(m);
            		List<Destination> destinationList = apiservice.listDestinationsById(owner.getActivity(),mm);
            		// Only the first destination returned is used. An empty list gives an empty
            		// name so that names stay paired with entries.
            		Destination destination = destinationList.isEmpty() ? null : destinationList.get(0);
            		String dName = destination == null ? "" : destination.getDestinationName();
            		owner.destinationNames.add(dName);
            		
            		String[] teamupPics = owner.teamUps.get(i).getTeamupPics();
            		// Pictures are resized only when the first URL is not empty. The URLs are
            		// joined into one comma list, so a and b become a,b once the trailing comma is
            		// cut.
            		if(teamupPics.length > 0 && (!(teamupPics[0].equals(""))))
            		{
            			String tempString = "";
            			for (int j = 0; j < teamupPics.length; j++) 
            			{
            				tempString = tempString+ teamupPics[j]+",";
						}
            			String testedString = tempString.substring(0, tempString.length()-1);
            			// The size is sent as width x height in pixels, for example 150x135 at
            			// density 1.5.
            			owner.resizedPics = apiservice.cutImage(owner.getActivity(), testedString, imageWidth + "x" + imageHeight);
            			// Resized URLs are written back only when the counts match; a null or
            			// shorter list keeps the original URLs.
            			if (owner.resizedPics != null && teamupPics.length == owner.resizedPics.size()) 
            			{
            				for (int j = 0; j < teamupPics.length; j++) 
            				{
            					owner.teamUps.get(i).getTeamupPics()[j] = owner.resizedPics.get(j);
							}
						}
            		}         		
				}            
            }
        } else
        {
        	// A later page goes into pageTeamUps so it can be checked against the listed entries
        	// before anything is added.
        	moreResponse = apiservice.listTeamUpsByUserId(owner.getActivity(), owner.keyword, owner.category);
        	if (moreResponse != null) 
        	{
        		pageTeamUps = moreResponse.getTeamUps();
			}
            if(pageTeamUps != null)
            {
            	for (int i  = 0; i < pageTeamUps.size(); i++) 
            	{
            		int m = pageTeamUps.get(i).getDestinationID();
            		String mm = String.valueOf(m);
            		List<Destination> destinationList = apiservice.listDestinationsById(owner.getActivity(),mm);
            		Destination destination = destinationList.isEmpty() ? null : destinationList.get(0);
            		String dName = destination == null ? "" : destination.getDestinationName();
            		owner.destinationNames.add(dName);
            		
            		String[] teamupPics = pageTeamUps.get(i).getTeamupPics();
            		if(teamupPics.length > 0 && (!(teamupPics[0].equals(""))))
            		{
            			String tempString = "";
            			for (int j = 0; j < teamupPics.length; j++) 
            			{
							tempString = tempString +teamupPics[j]+",";
						}
            			String testedString = tempString.substring(0, tempString.length()-1);
            			owner.resizedPics = apiservice.cutImage(owner.getActivity(), testedString, imageWidth + "x" + imageHeight);
            			if (owner.resizedPics != null && teamupPics.length == owner.resizedPics.size()) 
            			{
            				for (int j = 0; j < teamupPics.length; j++) 
            				{
								pageTeamUps.get(i).getTeamupPics()[j] = owner.resizedPics.get(j);
							}
						}
            		}         		
				}	
            }		
        }
        // An empty array is published; the UI step reads the task's and fragment's fields rather
        // than progress values.
        publishProgress(new List[0]);
        return Boolean.valueOf(true);
    }

    protected void finishLoad(Boolean refresh)
    {
        // Runs for every load, stopping whichever header or footer animation was started.
        owner.listView.onRefreshComplete();
        if(owner.pageNumber != 1)
        {
        }
        super.onPostExecute(refresh);
    }

    protected void publishTeamUps(List<ForumTopical> forumTopicals[])
    {
        if(owner.pageNumber == 1)
        {
            // A new first page sets the adapter again, so the rows are rebuilt from the new
            // teamUps.
            if(owner.teamUps != null) owner.listView.setAdapter(owner.adapter);
            
        } else
        {
        	if((moreResponse != null) && (pageTeamUps != null))	
            {
            	// a page that repeats already listed entries means there is no more data
            	for(int i = 0; i < pageTeamUps.size(); i++)
                {
                	int topicalID = pageTeamUps.get(i).getID();
                	for(int j = 0; j < owner.teamUps.size(); j++)
                    {
                        if(topicalID == owner.teamUps.get(j).getID())
                        {
                            owner.duplicateFound = true;
                            break;
                        }
                    }
                }

                if(!(owner.duplicateFound))
                {
                	owner.teamUps.addAll(owner.teamUps.size(), pageTeamUps);
                }
                if(!(owner.duplicateFound))
                {
                	if (pageTeamUps != null) 
    				{
    					owner.adapter.notifyDataSetChanged();
    				}
                	
                } else
                {
                	// The discarded page's names were appended in the background; drop them again.
                	int namesSize = owner.destinationNames.size();
                	owner.destinationNames.subList(namesSize - pageTeamUps.size(), namesSize).clear();
                	ToastUtil.show(owner.getActivity(), "亲，已经没有新数据了~");
                }
            } else
            {
            	ToastUtil.show(owner.getActivity(), "连接超时,没有新数据了~");
            	// The failed page is asked for again by the next pull.
            	owner.pageNumber--;
            	return;
            }
        }
        // The level header uses the first entry's poster. An empty icon URL hides it, and a poster
        // with no user data leaves both layouts as they were.
        if(owner.teamUps != null && owner.teamUps.size() != 0)
        {
        	TeamUpUser teamupUser = owner.teamUps.get(0).getTeamupUser();
        	if (teamupUser != null) 
        	{
        		String levelIconUrl = teamupUser.getLevalPic();
    			if(levelIconUrl != null && (!(levelIconUrl.isEmpty())))
    			{
    				owner.imageLoader.displayImage(levelIconUrl, owner.levelIcon, owner.imageOptions);
    			} else
    			{
    				owner.levelLayout.setVisibility(View.GONE);
    			}
    			owner.emptyLayout.setVisibility(View.GONE);
			}
        } else
        {
        	// With no entries, the level header is hidden and the empty-state layout is shown.
        	owner.levelLayout.setVisibility(View.GONE);
            owner.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Boolean doInBackground(Void args[])
    {
        return loadTeamUps(args);
    }

    @Override
    protected void onPostExecute(Boolean result)
    {
        finishLoad(result);
    }

    @Override
    protected void onPreExecute()
    {
        owner.category = String.valueOf(owner.pageNumber);
        owner.duplicateFound = false;
        // The thumbnail size is fixed at 100 by 90 dp and is converted to pixels here, on the main
        // thread, before the background request uses it.
        imageWidth = TeamUpListFragment4.dpToPx(owner.getActivity(), 100.0F);
        imageHeight = TeamUpListFragment4.dpToPx(owner.getActivity(), 90F);
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(List[] forumTopicals)
    {
        publishTeamUps(forumTopicals);
    }
}
