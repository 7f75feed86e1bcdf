/*
 * Opens the team-up editor for one row of my team-up list. It copies the row's fields into string
 * fields, joins the tags with commas, and passes them to YueBanCommitActivity as Intent extras,
 * together with the picture array and a fixed deptnumber of 2. It also stores the row's id in
 * fragment.teamUpId, the same field the delete task reads.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnodex.lanneto.activity.YueBanCommitActivity;

/**
 * 
 * 编辑约伴点击事件监听器
 * 
 */
class EditTeamUpClickListener implements View.OnClickListener {
	private String address;
	private String destinationId;
	private String startTime;
	private String endTime;
	private String id;
	final TeamUpAdapter4 adapter;
	private String title;
	private String description;
	private String tags;
	private String days;
	private String[] pictures;
	/**
	 * List index captured when the adapter bound the row; it is used as an index into
	 * fragment.teamUps at click time.
	 */
	private final int position;


	EditTeamUpClickListener(TeamUpAdapter4 teamUpAdapter, int position) {
		this.adapter = teamUpAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View paramView) {
		int position = this.position;
		this.adapter.fragment.teamUpId = this.adapter.fragment.teamUps
				.get(position).getID();
		this.address = this.adapter.fragment.teamUps.get(position)
				.getFromAddr();
		// Numeric fields are sent as strings, so a destination id of 7 goes out as "7".
		this.destinationId = new StringBuilder(String.valueOf(
				this.adapter.fragment.teamUps.get(position)
						.getDestinationID())).toString();
		this.startTime = this.adapter.fragment.teamUps.get(position)
				.getStartTime();
		this.endTime = this.adapter.fragment.teamUps.get(position)
				.getEndTime();
		this.title = this.adapter.fragment.teamUps.get(position).getTitle();
		this.description = this.adapter.fragment.teamUps.get(position)
				.getDesc();
		this.id = new StringBuilder(String.valueOf(
				this.adapter.fragment.teamUps.get(position).getID()))
				.toString();
		this.days = new StringBuilder(String.valueOf(
				this.adapter.fragment.teamUps.get(position).getDays()))
				.toString();

		// 获取数组里面的标签,以","隔开
		String[] teamupTags = this.adapter.fragment.teamUps.get(position)
				.getTeamupTags();
		// An empty tag array sends a null tags extra. Two tags {"a","b"} are joined as "a,b", and
		// three as "a,b,c".
		if (teamupTags.length == 0) {
			this.tags = null;
		}
		if (teamupTags.length == 1) {
			this.tags = teamupTags[0];
		}
		if (teamupTags.length == 2) {
			this.tags = (teamupTags[0] + "," + teamupTags[1]);
		}
		if (teamupTags.length == 3) {
			this.tags = (teamupTags[0] + "," + teamupTags[1] + ","
					+ teamupTags[2]);
		}

		this.pictures = this.adapter.fragment.teamUps.get(position)
				.getTeamupPics();
		Intent localIntent = new Intent();
		localIntent.setClass(this.adapter.fragment.getActivity(),
				YueBanCommitActivity.class);
		// These extra keys are what YueBanCommitActivity receives, so a key renamed here alone
		// breaks the hand-off.
		localIntent.putExtra("XiangQinID", this.id);
		localIntent.putExtra("adress", this.address);
		localIntent.putExtra("destination", this.destinationId);
		localIntent.putExtra("gotime", this.startTime);
		localIntent.putExtra("returntime", this.endTime);
		localIntent.putExtra("title", this.title);
		localIntent.putExtra("content", this.description);
		localIntent.putExtra("tags", this.tags);
		localIntent.putExtra("mDays", days);
		Bundle localBundle = new Bundle();
		// deptnumber and the picture array travel in one Bundle, which is merged into the Intent's
		// extras next to the strings.
		localBundle.putInt("deptnumber", 2);
		localBundle.putStringArray("mCutedImageDatas", this.pictures);
		localIntent.putExtras(localBundle);
		this.adapter.fragment.startActivity(localIntent);
	}
}
