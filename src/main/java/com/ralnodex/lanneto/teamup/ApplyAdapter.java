/*
 * Turns the fragment's applys list into rows of the teamup_apply_item layout, one row per
 * application, showing the applicant's avatar, nickname, sex icon, age label, level picture, apply
 * time, status and any contact details. The adapter keeps no data of its own: every call reads the
 * fragment's applys list, image loader and image options. For rows to change, the fragment must
 * change applys and notify the adapter. Rows are recycled through a view holder stored in each
 * view's tag.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanneto.http.rq.TeamupApply;
import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;

/**
 *
 * 约伴申请列表的adapter
 */
class ApplyAdapter extends BaseAdapter {
    /**
     * Supplies the applys list, the image loader and options, and the activity used to inflate
     * rows and look up colours.
     */
    final TeamUpApplyFragment fragment;

    ApplyAdapter(TeamUpApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as no rows, so getView runs only after applys is set; getView itself
        // reads applys without a null check.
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ApplyFragmentViewHolder holder;

        // A fresh row is inflated and injected once, and its holder is kept in the tag. A recycled
        // row reuses that holder, so every view below is set again on each call.
        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(), R.layout.teamup_apply_item, null);
            holder = new ApplyFragmentViewHolder(fragment);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            // The tag holds the holder stored when this view was first inflated.
            holder = (ApplyFragmentViewHolder) convertView.getTag();
        }

        String imageUrl = fragment.applys.get(position).getTeamupUser().getFace();
        // A null or empty avatar URL still goes to the loader, so the recycled row's image is replaced.
        fragment.imageLoader.displayImage(imageUrl, holder.avatarImage, fragment.imageOptions);

        String nickName = fragment.applys.get(position).getTeamupUser().getCustomNick();
        holder.nickNameText.setText(nickName);

        // Sex 0 selects the male background and 1 the female one; any other value sets no
        // background.
        int  sex = fragment.applys.get(position).getTeamupUser().getUserSex();
        if (sex == 0){
            holder.sexIcon.setBackgroundResource(R.drawable.sex_male_bg);
        }else if (sex == 1){
            holder.sexIcon.setBackgroundResource(R.drawable.sex_female_bg);
        }

        // Age codes 1 to 6 map to the labels 60后, 70后, 80后, 85后, 90后 and 00后; other codes leave
        // the text as it was. The colour goes by sex: blue for 0 and orange for any other value,
        // so age 4 with sex 1 shows 85后 in orange.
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

        // The level picture uses the same loader and options as the avatar.
        String levelImageUrl = fragment.applys.get(position).getTeamupUser().getLevalPic();
        fragment.imageLoader.displayImage(levelImageUrl, holder.levelImage, fragment.imageOptions);

        String applyTimeText = fragment.applys.get(position).getApplyTime();
        holder.applyTimeText.setText(applyTimeText);

        // Status 0 shows the accept icon and makes actionLayout visible. Status 1 and 2 show the
        // refuse or complete icon and hide it. Other values change neither view.
        int status = fragment.applys.get(position).getApplyStatus();
        if (status == 0) {
            holder.statusIcon.setBackgroundResource(R.drawable.teamup_apply_status_accept);
            holder.actionLayout.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            holder.statusIcon.setBackgroundResource(R.drawable.teamup_apply_status_refuse);
            holder.actionLayout.setVisibility(View.GONE);
        } else if (status == 2) {
            holder.statusIcon.setBackgroundResource(R.drawable.teamup_apply_status_complete);
            holder.actionLayout.setVisibility(View.GONE);
        }

        //显示申请人的手机号
        String mobilePhoneContact = fragment.applys.get(position).getTeamupUser().getMobileContact();
        // Each contact below is shown only when it is non-null and non-empty, and its layout is
        // set GONE otherwise, so a recycled row does not show an earlier applicant's contact.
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
