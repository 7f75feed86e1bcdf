/*
 * Shows one user's profile fields in a read-only form and opens the interests editor when the
 * interests row is tapped. The User travels in the fragment arguments. onCreateView injects the
 * annotated views, reads the user back from the arguments and then binds it, so each text field is
 * filled from a getter.
 */
package com.ralnodex.lanneto.teamup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanneto.http.rq.User;
import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

/**
 * 个人资料
 */
public class VipMessageFragment extends Fragment {
	
	@ViewInject(R.id.textview_fragment_my_information)
	TextView nickNameText;
	@ViewInject(R.id.education_text_fragment_my_information)
	TextView educationText;
	@ViewInject(R.id.income_text_fragment_my_information)
	TextView incomeText;
	@ViewInject(R.id.interests_count_text_fragment_my_information)
	TextView interestCountText;
	@ViewInject(R.id.email_text_fragment_my_information)
	TextView emailText;
	@ViewInject(R.id.sex_text_fragment_my_information)
	TextView sexText;
	@ViewInject(R.id.birthday_text_fragment_my_information)
	TextView birthdayText;
	@ViewInject(R.id.maritalStatus_text_fragment_my_information)
	TextView maritalStatusText;
	
	@ViewInject(R.id.interestsLayout_fragment_my_information)
	RelativeLayout interestsLayout;
	
	User user;
	
	/**
	 * Stores the user in the arguments and in the field. onCreateView later replaces the field
	 * with the argument copy.
	 */
	public VipMessageFragment(User user){
		this.user = user;
		// Kept as an argument, so a fragment the system re-creates shows the same profile.
		Bundle args = new Bundle();
		args.putSerializable("user", user);
		setArguments(args);
	}
	
	public VipMessageFragment(){
	}
	
	/**
	 * Runs only after ViewUtils.inject, because every TextView used here is null until injection.
	 * Null text values leave the layout's default text in place.
	 */
	private void bindUserInfo(){
		
		if(user !=  null){
			String nickName = user.getCustomNick();
			if(nickName != null)
				nickNameText.setText(nickName);
			
			String birthDay = user.getBirthdayDay();
			if(birthDay != null)
				birthdayText.setText(birthDay);
			
			String email = user.getEmail();
			if(email != null)
				emailText.setText(email);
			
			Double income = user.getIncome();
			// The null check comes first, because comparing with 0 unboxes the Double. A value of
			// 0.0 shows the "not filled in" text.
			if(income != null && income != 0)
				incomeText.setText(income+"");
			else
				incomeText.setText("未填写");
			
			int maritalStatus = user.getMaritalStatus();
			// Codes 1 and 2 map to their own labels. Code 0 and any other value both show the
			// "private" label.
			if(maritalStatus == 0)
				maritalStatusText.setText("保密");
			else if(maritalStatus == 1)
				maritalStatusText.setText("未婚");
			else if(maritalStatus == 2)
				maritalStatusText.setText("已婚");
			else
				maritalStatusText.setText("保密");
			
			int techer = user.getTecher();
			// Codes 0 to 8 each map to a fixed education label, and any other value clears the
			// text. For example, 5 shows 本科.
			if(techer == 0)
				educationText.setText("未知");
			else if(techer == 1)
				educationText.setText("初中");
			else if(techer == 2)
				educationText.setText("高中");
			else if(techer == 3)
				educationText.setText("中专");
			else if(techer == 4)
				educationText.setText("大专");
			else if(techer == 5)
				educationText.setText("本科");
			else if(techer == 6)
				educationText.setText("硕士");
			else if(techer == 7)
				educationText.setText("博士");
			else if(techer == 8)
				educationText.setText("其他");
			else
				educationText.setText("");
				
			int sex = user.getSex();
			if(sex == 0)
				sexText.setText("保密");
			else if(sex == 1)
				sexText.setText("男");
			else if(sex == 2)
				sexText.setText("女");
			else
				sexText.setText("");
			
			String interests = user.getInterests();
			if(interests != null && !interests.isEmpty()){
				// Counts the comma-separated entries. For example, "a,b,c" shows "3个". split drops
				// trailing empty pieces, so "a,b," counts as 2.
				String[] interestsArray = interests.split(",");
				int interestsCount = interestsArray.length;
				interestCountText.setText(interestsCount+"个");
			}else
				interestCountText.setText("0个");
		
			interestsLayout.setOnClickListener(new VipMessageClickListener(this));
		}
		
		
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment9, container, false);
		ViewUtils.inject(this, rootView);
		// Requires a "user" argument. A fragment created by the no-argument constructor must have
		// arguments set before its view is created.
		user = (User) getArguments().getSerializable("user");
		bindUserInfo();
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("VIPMessageFragment");
		
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("VIPMessageFragment");
		
	}
}
