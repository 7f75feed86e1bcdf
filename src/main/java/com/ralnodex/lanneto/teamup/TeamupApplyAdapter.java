/*
 * Binds each entry of TeamupApplyFragment.applys to a teamup_apply_item row. The avatar and level
 * picture go through the fragment's image loader; the row also shows nickname, sex icon, coloured
 * age label, apply time and status icon, plus the applicant's mobile, WeChat, QQ and email lines
 * when present. It keeps no copy of the data and reads the fragment's fields on each call, so the
 * load task changes rows by replacing or extending applys and notifying. Views are found once per
 * inflated row through a TeamupApplyViewHolder stored as the view's tag.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanneto.http.rq.TeamupApply;
import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;

class TeamupApplyAdapter extends BaseAdapter {
    /**
     * Source of the data, the image settings and the activity used for inflation and colour
     * lookups.
     */
    final TeamupApplyFragment fragment;

    TeamupApplyAdapter(TeamupApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null applys, as before page 1 arrives, gives zero rows, which keeps getView from
        // reading the null list.
        return fragment.applys != null ? fragment.applys.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return fragment.applys != null ? fragment.applys.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        TeamupApplyViewHolder holder;

        // Inflation and injection happen only for a new row. A recycled row takes its holder from
        // the tag, which is why every view is set again below.
        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(), R.layout.teamup_apply_item, null);
            holder = new TeamupApplyViewHolder(fragment);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (TeamupApplyViewHolder) convertView.getTag();
        }

        String imageUrl = fragment.applys.get(position).getTeamupUser().getFace();
        // Null or empty avatar URLs are passed through so the recycled image is cleared.
        fragment.imageLoader.displayImage(imageUrl, holder.avatar, fragment.imageOptions);

        String nickName = fragment.applys.get(position).getTeamupUser().getCustomNick();
        holder.nickName.setText(nickName);

        // Only 0 and 1 pick a sex background; any other value sets none.
        int  sex = fragment.applys.get(position).getTeamupUser().getUserSex();
        if (sex == 0){
            holder.sexIcon.setBackgroundResource(R.drawable.sex_male_bg);
        }else if (sex == 1){
            holder.sexIcon.setBackgroundResource(R.drawable.sex_female_bg);
        }

        // Codes 1 to 6 give the six age labels, and other codes set no text. The label is blue
        // when sex is 0 and orange otherwise, so age 2 with sex 0 reads 70后 in blue.
        int age  = fragment.applys.get(position).getTeamupUser().getUserAge();

        if(age == 1) {
            holder.ageText.setText("60后");
            if(sex == 0)
                holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.bg_blue));
            else
                holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.bg_orange));
        }else if(age == 2) {
            holder.ageText.setText("70后");
            if (sex == 0)
                holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.bg_blue));
            else
                holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.bg_orange));
        }else if(age == 3) {
            holder.ageText.setText("80后");
            if (sex == 0)
                holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.bg_blue));
            else
                holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.bg_orange));
        }else if(age == 4) {
            holder.ageText.setText("85后");
            if (sex == 0)
                holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.bg_blue));
            else
                holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.bg_orange));
        }else if(age == 5) {
            holder.ageText.setText("90后");
            if (sex == 0)
                holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.bg_blue));
            else
                holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.bg_orange));
        }else if(age == 6){
            holder.ageText.setText("00后");
            if (sex == 0)
                holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.bg_blue));
            else
                holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.bg_orange));
        }

        // Shown with the same loader and options as the avatar.
        String levelImageUrl = fragment.applys.get(position).getTeamupUser().getLevalPic();
        fragment.imageLoader.displayImage(levelImageUrl, holder.levelPic, fragment.imageOptions);

        String applyTimeText = fragment.applys.get(position).getApplyTime();
        holder.applyTimeText.setText(applyTimeText);

        // Only status 0 keeps statusLayout visible, with the accept icon. Status 1 and 2 hide it
        // and show the refuse or complete icon. Other values leave both views as they were.
        int status = fragment.applys.get(position).getApplyStatus();
        if (status == 0) {
            holder.statusIcon.setBackgroundResource(R.drawable.teamup_apply_status_accept);
            holder.statusLayout.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            holder.statusIcon.setBackgroundResource(R.drawable.teamup_apply_status_refuse);
            holder.statusLayout.setVisibility(View.GONE);
        } else if (status == 2) {
            holder.statusIcon.setBackgroundResource(R.drawable.teamup_apply_status_complete);
            holder.statusLayout.setVisibility(View.GONE);
        }

        //显示申请人的手机号
        String mobilePhoneContact = fragment.applys.get(position).getTeamupUser().getMobileContact();
        // Every contact field follows one rule: a non-null, non-empty value gets its text and
        // VISIBLE, while null or "" gets GONE, so recycled rows do not show an earlier applicant's
        // contacts.
        if(mobilePhoneContact != null && !mobilePhoneContact.equals("")) {
            holder.mobileText.setText(mobilePhoneContact);
            holder.mobileLayout.setVisibility(View.VISIBLE);
        } else
            holder.mobileLayout.setVisibility(View.GONE);
        //显示申请人的微信
        String wexinContact = fragment.applys.get(position).getTeamupUser().getWxContact();
        if(wexinContact != null && ! wexinContact.equals("") ) {
            holder.wxText.setText(wexinContact);
            holder.wxLayout.setVisibility(View.VISIBLE);
        } else
            holder.wxLayout.setVisibility(View.GONE);
        //显示申请人的QQ
        String qqContact = fragment.applys.get(position).getTeamupUser().getQQContact();
        if(qqContact != null && !qqContact.equals("") ) {
            holder.qqText.setText(qqContact);
            holder.qqLayout.setVisibility(View.VISIBLE);
        } else
            holder.qqLayout.setVisibility(View.GONE);
        //显示申请人的email
        String emailContact = fragment.applys.get(position).getTeamupUser().getEmailContact();
        if(emailContact != null && !emailContact.equals("")) {
            holder.emailText.setText(emailContact);
            holder.emailLayout.setVisibility(View.VISIBLE);
        } else
            holder.emailLayout.setVisibility(View.GONE);

        return convertView;
    }
}
