/*
 * Feeds the panel fragment's applys list to a ListView, one row per apply. getView reuses rows
 * through an ApplyViewHolder kept as the view tag. It then fills the avatar, level, name, sex,
 * age, time, status and contact fields from the apply and its team-up user. The agree and reject
 * controls get fresh listeners that carry the row position; on click they write actionType and
 * applyId back into the same fragment and start its decision task. The list is read from the
 * fragment on every call, so changes to it show only after notifyDataSetChanged or a new
 * setAdapter.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;

class ApplyListAdapter extends BaseAdapter {

	final TeamUpApplysPanelFragment owner;

	ApplyListAdapter(
			final TeamUpApplysPanelFragment teamUpApplysPanelFragment) {
		owner = teamUpApplysPanelFragment;
	}

	/**
	 * A null list counts as zero rows, so the adapter can be attached before any data is set.
	 */
	@Override
	public int getCount() {
		if (owner.applys != null) {
			return owner.applys.size();
		}

		return 0;
	}

	/**
	 * With no list this returns null instead of throwing; with a list, an out-of-range position
	 * throws from List.get.
	 */
	@Override
	public Object getItem(int position) {
		if (owner.applys != null) {
			return owner.applys.get(position);
		}
		return null;
	}

	/**
	 * The row position doubles as its ID.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {
		ApplyViewHolder holder = null;
		// A row is inflated only when the ListView offers no recycled view. The holder is injected
		// once and stored as the tag, so later binds skip the view lookup.
		if (contentView == null) {
			contentView = View.inflate(owner.getActivity(),
					R.layout.team_up_apply_list_item, null);

			holder = new ApplyViewHolder(owner);
			ViewUtils.inject(holder, contentView);
			contentView.setTag(holder);
		} else {
			// A recycled row always carries the holder it was given when it was created.
			holder = (ApplyViewHolder) contentView.getTag();
		}

		String avatarUrl = owner.applys.get(position).getTeamupUser()
				.getFace();
		// An empty avatar URL also goes to the loader, which clears a recycled row's image.
		owner.imageLoader.displayImage(avatarUrl,
				holder.avatarImage, owner.imageOptions);

		String nickName = owner.applys.get(position).getTeamupUser()
				.getCustomNick();
		holder.nickNameText.setText(nickName);

		int sex = owner.applys.get(position).getTeamupUser().getUserSex();
		// Sex 0 picks the male icon and 1 the female icon. Any other value leaves whatever icon a
		// recycled row had before.
		if (sex == 0) {
			holder.sexIcon
					.setBackgroundResource(R.drawable.team_up_details_sex_male);
		} else if (sex == 1) {
			holder.sexIcon
					.setBackgroundResource(R.drawable.team_up_details_sex_female);
		}

		int age = owner.applys.get(position).getTeamupUser().getUserAge();
		// Age codes 1 to 6 map to generation labels from 60后 to 00后; for example, 3 gives 80后. The
		// text uses the male color only for sex 0 and the female color for every other sex value.
		// Codes outside 1 to 6 leave the previous text and color of a recycled row.
		if (age == 1) {
			holder.ageText.setText("60后");
			if (sex == 0) {
				holder.ageText.setTextColor(owner.getActivity()
						.getResources().getColor(R.color.male_age_tv));
			} else {
				holder.ageText.setTextColor(owner.getActivity()
						.getResources()
						.getColor(R.color.female_age_tv));
			}

		} else if (age == 2) {
			holder.ageText.setText("70后");
			if (sex == 0) {
				holder.ageText.setTextColor(owner.getActivity()
						.getResources().getColor(R.color.male_age_tv));
			} else {
				holder.ageText.setTextColor(owner.getActivity()
						.getResources()
						.getColor(R.color.female_age_tv));
			}
		} else if (age == 3) {
			holder.ageText.setText("80后");
			if (sex == 0) {
				holder.ageText.setTextColor(owner.getActivity()
						.getResources().getColor(R.color.male_age_tv));
			} else {
				holder.ageText.setTextColor(owner.getActivity()
						.getResources()
						.getColor(R.color.female_age_tv));
			}
		} else if (age == 4) {
			holder.ageText.setText("85后");
			if (sex == 0) {
				holder.ageText.setTextColor(owner.getActivity()
						.getResources().getColor(R.color.male_age_tv));
			} else {
				holder.ageText.setTextColor(owner.getActivity()
						.getResources()
						.getColor(R.color.female_age_tv));
			}
		} else if (age == 5) {
			holder.ageText.setText("90后");
			if (sex == 0) {
				holder.ageText.setTextColor(owner.getActivity()
						.getResources().getColor(R.color.male_age_tv));
			} else {
				holder.ageText.setTextColor(owner.getActivity()
						.getResources()
						.getColor(R.color.female_age_tv));
			}
		} else if (age == 6) {
			holder.ageText.setText("00后");
			if (sex == 0) {
				holder.ageText.setTextColor(owner.getActivity()
						.getResources().getColor(R.color.male_age_tv));
			} else {
				holder.ageText.setTextColor(owner.getActivity()
						.getResources()
						.getColor(R.color.female_age_tv));
			}
		}

		// The level picture goes through the same loader and display options as the avatar.
		String levelUrl = owner.applys.get(position).getTeamupUser()
				.getLevalPic();

		owner.imageLoader.displayImage(levelUrl,
				holder.levelImage, owner.imageOptions);

		String applyTime = owner.applys.get(position).getApplyTime();
		holder.applyTimeText.setText(applyTime);

		int applyStatus = owner.applys.get(position).getApplyStatus();
		// Status 0 shows the waiting icon and the action layout. Status 1 or 2 shows the agreed or
		// refused icon and hides the layout, so decided rows offer no buttons. Other values keep
		// the row's earlier state.
		if (applyStatus == 0) {
			holder.statusIcon.setBackgroundResource(R.drawable.main_wait_agree);
			holder.actionLayout.setVisibility(View.VISIBLE);
		} else if (applyStatus == 1) {
			holder.statusIcon.setBackgroundResource(R.drawable.main_been_agreed);
			holder.actionLayout.setVisibility(View.GONE);
		} else if (applyStatus == 2) {
			holder.statusIcon.setBackgroundResource(R.drawable.main_been_refused);
			holder.actionLayout.setVisibility(View.GONE);
		}

		String mobile = owner.applys.get(position)
				.getTeamupUser().getMobileContact();
		// A contact line shows only when its value is non-null and non-empty; otherwise its whole
		// layout is hidden, so a recycled row cannot show another user's contact.
		if (mobile != null && !(mobile.equals(""))) {
			holder.mobileText.setText(mobile);
			holder.mobileLayout.setVisibility(View.VISIBLE);
		} else {
			holder.mobileLayout.setVisibility(View.GONE);
		}

		String wx = owner.applys.get(position).getTeamupUser()
				.getWxContact();
		if (wx != null && !(wx.equals(""))) {
			holder.wxText.setText(wx);
			holder.wxLayout.setVisibility(View.VISIBLE);
		} else {
			holder.wxLayout.setVisibility(View.GONE);
		}

		String qq = owner.applys.get(position).getTeamupUser()
				.getQQContact();
		if (qq != null && !(qq.equals(""))) {
			holder.qqText.setText(qq);
			holder.qqLayout.setVisibility(View.VISIBLE);
		} else {
			holder.qqLayout.setVisibility(View.GONE);
		}

		String email = owner.applys.get(position)
				.getTeamupUser().getEmailContact();
		if (email != null && !(email.equals(""))) {
			holder.emailText.setText(email);
			holder.emailLayout.setVisibility(View.VISIBLE);
		} else {
			holder.emailLayout.setVisibility(View.GONE);
		}

		// Listeners are replaced on every bind because a recycled row may now stand for a
		// different position. Each listener keeps the position it was given here.
		holder.agreeButton.setOnClickListener(new AgreeClickListener2(this,
				position));
		holder.rejectButton.setOnClickListener(new RejectClickListener2(this,
				position));

		return contentView;
	}

}
