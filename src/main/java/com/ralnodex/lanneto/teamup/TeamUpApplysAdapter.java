/*
 * Binds the host fragment's applys list to rows of list_item_apply. The row count and items come
 * straight from fragment.applys, so the list changes when that list is replaced or appended to and
 * notifyDataSetChanged is called. Each row shows the applicant's avatar, nickname, sex, age band,
 * level picture, apply time, status and non-empty contacts. Its agree and reject buttons get
 * listeners that start an ApplyDecisionTask for that row's position.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;

class TeamUpApplysAdapter extends BaseAdapter {

	final TeamUpApplysFragment fragment;

	TeamUpApplysAdapter(TeamUpApplysFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// A null list, as before the first load completes, gives 0 rows.
		return this.fragment.applys != null ? this.fragment.applys.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		if (this.fragment.applys != null) {
			return this.fragment.applys.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the item ID, so a given apply can get a different ID after a
		// reload.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ApplyItemViewHolder holder;
		// A new row is inflated and its holder injected once. Recycled rows take the holder back
		// from the tag.
		if (convertView == null) {
			convertView = View.inflate(this.fragment.getActivity(),
					R.layout.list_item_apply, null);
			holder = new ApplyItemViewHolder(this.fragment);
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ApplyItemViewHolder) convertView.getTag();
		}

		String avatarUrl = this.fragment.applys.get(position).getTeamupUser()
				.getFace();
		// An empty avatar URL also goes to the loader, which clears a recycled row's image.
		this.fragment.imageLoader.displayImage(avatarUrl,
				holder.avatarImage, this.fragment.imageOptions);

		String nickname = this.fragment.applys.get(position).getTeamupUser()
				.getCustomNick();
		holder.nicknameText.setText(nickname);

		int orignSex = this.fragment.applys.get(position).getTeamupUser()
				.getUserSex();
		// Sex code 0 gets the male icon and code 1 the female icon. Any other code leaves the icon
		// as it was, which on a recycled row is the previous row's icon.
		if (orignSex == 0) { // male
			holder.sexImage.setBackgroundResource(R.drawable.male_icon);
		} else if (orignSex == 1) { // female
			holder.sexImage.setBackgroundResource(R.drawable.female_icon);
		}

		int ageType = this.fragment.applys.get(position).getTeamupUser()
				.getUserAge();
		// Age codes 1 to 6 each map to a band label. The text color is blue for sex 0 and orange
		// for anything else. A code outside 1 to 6 sets nothing, so the row keeps its previous
		// text.
		if (ageType == 1) {// 60
			holder.ageText.setText("60后");
			if (orignSex == 0) {
				holder.ageText.setTextColor(this.fragment.getActivity()
						.getResources().getColor(R.color.bluecolorOne));
			} else {
				holder.ageText.setTextColor(this.fragment.getActivity()
						.getResources().getColor(R.color.orangecolorOne));
			}
		} else if (ageType == 2) {// 70
			holder.ageText.setText("70后");
			if (orignSex == 0) {
				holder.ageText.setTextColor(this.fragment.getActivity()
						.getResources().getColor(R.color.bluecolorOne));
			} else {
				holder.ageText.setTextColor(this.fragment.getActivity()
						.getResources().getColor(R.color.orangecolorOne));
			}
		} else if (ageType == 3) {// 80
			holder.ageText.setText("80后");
			if (orignSex == 0) {
				holder.ageText.setTextColor(this.fragment.getActivity()
						.getResources().getColor(R.color.bluecolorOne));
			} else {
				holder.ageText.setTextColor(this.fragment.getActivity()
						.getResources().getColor(R.color.orangecolorOne));
			}
		} else if (ageType == 4) {// 85
			holder.ageText.setText("85后");
			if (orignSex == 0) {
				holder.ageText.setTextColor(this.fragment.getActivity()
						.getResources().getColor(R.color.bluecolorOne));
			} else {
				holder.ageText.setTextColor(this.fragment.getActivity()
						.getResources().getColor(R.color.orangecolorOne));
			}
		} else if (ageType == 5) {// 90
			holder.ageText.setText("90后");
			if (orignSex == 0) {
				holder.ageText.setTextColor(this.fragment.getActivity()
						.getResources().getColor(R.color.bluecolorOne));
			} else {
				holder.ageText.setTextColor(this.fragment.getActivity()
						.getResources().getColor(R.color.orangecolorOne));
			}
		} else if (ageType == 6) {// 00
			holder.ageText.setText("00后");
			if (orignSex == 0) {
				holder.ageText.setTextColor(this.fragment.getActivity()
						.getResources().getColor(R.color.bluecolorOne));
			} else {
				holder.ageText.setTextColor(this.fragment.getActivity()
						.getResources().getColor(R.color.orangecolorOne));
			}
		}

		// level pic
		String levelPicUrl = this.fragment.applys.get(position)
				.getTeamupUser().getLevalPic();
		// The level picture goes through the same loader and display options as the avatar.
		this.fragment.imageLoader.displayImage(levelPicUrl, holder.levelImage, fragment.imageOptions);

		String applyTime = this.fragment.applys.get(position).getApplyTime();
        holder.applyTimeText.setText(applyTime);

		// Status 0 is pending and shows the agree and reject bar. Statuses 1 and 2 hide the bar,
		// so an apply that has already been decided offers no buttons. Other codes leave the bar's
		// visibility unchanged.
		int applyStatus = this.fragment.applys.get(position).getApplyStatus();
		if (applyStatus == 0) {
			holder.statusImage.setBackgroundResource(R.drawable.pending_icon);
			holder.actionBar.setVisibility(View.VISIBLE);
		} else if (applyStatus == 1) {
			holder.statusImage.setBackgroundResource(R.drawable.not_rejected);
			holder.actionBar.setVisibility(View.GONE);
		} else if (applyStatus == 2) {
			holder.statusImage.setBackgroundResource(R.drawable.rejected_icon);
			holder.actionBar.setVisibility(View.GONE);
		}

		String mobileContact = this.fragment.applys.get(position)
				.getTeamupUser().getMobileContact();
		// An empty or null value hides the row; otherwise the row is shown and the text is set.
		if (mobileContact == null || mobileContact.equals("")) {
			holder.mobileRow.setVisibility(View.GONE);
		} else {
			holder.mobileRow.setVisibility(View.VISIBLE);
			holder.mobileText.setText(mobileContact);
		}
		// The other three contact rows follow the same rule as the mobile row.
		String wxContact = this.fragment.applys.get(position).getTeamupUser()
				.getWxContact();
		if (wxContact == null || wxContact.equals("")) {
			holder.wxRow.setVisibility(View.GONE);
		} else {
			holder.wxRow.setVisibility(View.VISIBLE);
			holder.wxText.setText(wxContact);
		}
		String qqContact = this.fragment.applys.get(position).getTeamupUser()
				.getQQContact();
		if (qqContact == null || qqContact.equals("")) {
			holder.qqRow.setVisibility(View.GONE);
		} else {
			holder.qqRow.setVisibility(View.VISIBLE);
			holder.qqText.setText(qqContact);
		}
		String emailContact = this.fragment.applys.get(position)
				.getTeamupUser().getEmailContact();
		if (emailContact == null || emailContact.equals("")) {
			holder.emailRow.setVisibility(View.GONE);
		} else {
			holder.emailRow.setVisibility(View.VISIBLE);
			holder.emailText.setText(emailContact);
		}

		// New listeners are set on every bind, so a recycled row's buttons act on its current
		// position rather than the one it was first built for.
		holder.agreeButton.setOnClickListener(new AgreeClickListener(this, position));
		holder.rejectButton.setOnClickListener(new RejectClickListener(this, position));

		return convertView;
	}
}
