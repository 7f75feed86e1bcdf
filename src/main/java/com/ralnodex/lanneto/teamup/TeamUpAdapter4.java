/*
 * Binds the fragment's teamUps and destinationNames, read directly on every call, to rows of my
 * team-up list, and wires each row's delete and edit icons. Each row is inflated once and reused
 * through a TeamUpViewHolder4 stored as its view tag. Delete goes to DeleteClickListener when a
 * non-empty session key exists; otherwise it shows a toast and opens LoginActivity.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.lanneto.http.rq.TeamUp;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.LoginActivity;
import com.lidroid.xutils.ViewUtils;

/**
 * 定义约伴列表的适配器
 * 
 */
public class TeamUpAdapter4 extends BaseAdapter {

	final MyTeamUpFragment fragment;

	public TeamUpAdapter4(MyTeamUpFragment paramFragment) {
		this.fragment = paramFragment;
	}

	/**
	 * Null teamUps, before the first load finishes or after a failed one, counts as zero rows.
	 */
	public int getCount() {
		int count = 0;
		if (this.fragment.teamUps != null) {
			count = this.fragment.teamUps.size();
		}
		return count;
	}

	public Object getItem(int paramInt) {
		TeamUp teamUp = null;
		if (this.fragment.teamUps != null) {
			teamUp = this.fragment.teamUps.get(paramInt);
		}
		return teamUp;
	}

	/**
	 * The row id is just the position, so ids shift when rows are added or removed.
	 */
	public long getItemId(int paramInt) {
		return paramInt;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TeamUpViewHolder4 holder;
		// A new row is inflated without a parent, its holder fields are injected from it, and the
		// holder is kept as the tag for later reuse.
		if (convertView == null) {
			convertView = LayoutInflater
					.from(this.fragment.getActivity()).inflate(
							R.layout.yueban_myyueban_listview_item, null,
							false);
			holder = new TeamUpViewHolder4(this.fragment);
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (TeamUpViewHolder4) convertView.getTag();
		}
		// 出发地
		String fromAddress = this.fragment.teamUps.get(position)
				.getFromAddr();
		// Keeps the text after the first comma, so "Guangdong,Shenzhen" shows "Shenzhen". With no
		// comma, indexOf gives -1 and the whole string is kept.
		String fromAddr = fromAddress.substring(fromAddress.indexOf(",") + 1);
		holder.addressView.setText(fromAddr);
		// 目的地
		if ((this.fragment.destinationNames != null)
				&& (this.fragment.destinationNames.size() > 0)) {
			// position must be a valid index here too; LoadTeamUpTask keeps this list in step with
			// teamUps.
			holder.destinationView.setText(this.fragment.destinationNames
					.get(position));
		}
		// 天数
		String days = new StringBuilder(String.valueOf(
				this.fragment.teamUps.get(position).getDays())).toString();
		holder.daysView.setText("(" + days + "天)");
		// 时间
		String startTime = this.fragment.teamUps.get(position).getStartTime();
		// The search starts at the first space's own index, so it finds that same space. "yyyy/M/d
		// HH:mm" keeps "yyyy/M/d" and shows "yyyy-M-d". startTime needs a space: with none the
		// index is -1 and substring throws.
		int secondEmptyIndex = startTime.indexOf(" ", startTime.indexOf(" "));
		String timeStr = startTime.substring(0, secondEmptyIndex);
		holder.timeView.setText(timeStr.replace("/", "-"));
		// 标题
		String title = this.fragment.teamUps.get(position).getTitle();
		holder.titleView.setText(title);
		// 描述
		String desc = this.fragment.teamUps.get(position).getDesc();
		holder.descView.setText(desc);
		// 统计
		// 申请约伴的人数
		int applys = this.fragment.teamUps.get(position).getApplys();
		holder.applysView.setText(String.valueOf(applys) + "人申请");
		// 回复数
		int replys = this.fragment.teamUps.get(position).getReplys();
		holder.replysView.setText(String.valueOf(replys));
		// 如果回复数和申请数都为0,则显示无统计布局
		if ((replys == 0) && (applys == 0)) {
			holder.noStatsLayout.setVisibility(View.VISIBLE);
		} else {
			holder.noStatsLayout.setVisibility(View.GONE);
		}
		// 删除
		if (this.fragment.sessionKey != null
				&& !this.fragment.sessionKey.equals("")) {
			// A new listener is made on every bind, so a reused view always deletes the row it
			// currently shows.
			holder.deleteView.setOnClickListener(new DeleteClickListener(this,
					position));
		} else {
			holder.deleteView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Toast.makeText(fragment.getActivity(), "请先登录",
							Toast.LENGTH_SHORT).show();
					Intent localIntent = new Intent(fragment.getActivity(),
							LoginActivity.class);
					fragment.startActivity(localIntent);
				}
			});
		}
		// 编辑
		holder.editView.setOnClickListener(new EditTeamUpClickListener(this,
				position));
		return convertView;
	}
}
