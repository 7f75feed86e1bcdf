/*
 * Reacts to a popup closing on ReleaseTravelsActivity by saving the travel in the background. With
 * no session key it only shows a toast. When isNew or isNewFlag is set, or flagAn is false, it
 * does nothing. Otherwise it copies the location view's text into travelTitle, picks uploadMode
 * and starts a SaveTravelTask.
 */
package com.ralnodex.lanneto.activity;

import android.widget.PopupWindow;
import android.widget.Toast;

class MoodDismissListener implements PopupWindow.OnDismissListener
{
	final ReleaseTravelsActivity activity;

	MoodDismissListener(ReleaseTravelsActivity paramReleaseTravelsActivity)
	{
		this.activity = paramReleaseTravelsActivity;
	}

	@Override
	public void onDismiss()
	{
		if (((activity.sessionKey == null) || (activity.sessionKey.isEmpty())))
			Toast.makeText(activity, "你还没有登陆", Toast.LENGTH_SHORT).show();
		else if (((activity.isNew) || (activity.isNewFlag) || (!activity.flagAn)))
		{}
		else
		{
			activity.travelTitle = activity.locationView.getText().toString();
			// Only launches from the track or personal-center screens reset uploadMode: isPrestate
			// gives 2, otherwise 0. Other launches keep the mode set elsewhere, and a value other
			// than 0 or 2 starts no task.
			if ((("From_MyTrack".equals(activity.launchIntent.getAction())) || ("From_MyCenter".equals(activity.launchIntent.getAction()))))
				if (activity.isPrestate)
					activity.uploadMode = 2;
				else
					activity.uploadMode = 0;
			
			// Both modes run the same SaveTravelTask; they differ only in whether secondTask or
			// uploadTask holds it.
			if (activity.uploadMode == 0)
			{
				activity.secondTask = new SaveTravelTask(activity);
				activity.secondTask.execute(new Void[0]);
				
			} else if (activity.uploadMode == 2)
			{
				activity.uploadTask = new SaveTravelTask(activity);
				activity.uploadTask.execute(new Void[0]);
			}
		}
	}
}
