/*
 * Holds the views of one profile layout for YueBanHotFragment. xUtils fills each field through
 * @ViewInject, with every field bound to its own view ID. The holder keeps a reference to the host
 * fragment but reads nothing from it.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.uiutil.RoundAngleImageView;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ProfileViewHolder {

    final YueBanHotFragment host;

    public ProfileViewHolder(YueBanHotFragment host) {
        this.host = host;
    }

    @ViewInject(R.id.avatest_image)
    @SuppressLint("SimpleDateFormat")
    ImageView avatarImage;        //头像
    @ViewInject(R.id.profile_nickname_text)
    TextView nicknameText;        //昵称
    @ViewInject(R.id.profile_age_text)
    TextView ageText;            //年纪
    @ViewInject(R.id.profile_sex_image)
    ImageView sexImage;            //性别

    @ViewInject(R.id.salary_text)
    TextView salaryText;        //薪水
    @ViewInject(R.id.identity_image)
    ImageView idImage;            //身份标识

    @ViewInject(R.id.height_text)
    TextView heightText;        //身高
    @ViewInject(R.id.married_text)
    TextView marriageText;            //婚姻
    @ViewInject(R.id.education_text)
    TextView educationText;        //教育

    @ViewInject(R.id.job_text)
    TextView jobText;
    @ViewInject(R.id.city_text)
    TextView cityText;        //城市
    @ViewInject(R.id.house_text)
    TextView houseText;

    @ViewInject(R.id.income_text)
    TextView incomeText;            //收入
    @ViewInject(R.id.car_text)
    TextView carText;            //车辆

    @ViewInject(R.id.hobby_text)
    TextView hobbyText;
    @ViewInject(R.id.signature_text)
    TextView signatureText;            //签名

    /**
     * Five photo slots use RoundAngleImageView, each bound to its own avatar ID.
     */
    @ViewInject(R.id.avatar_one_image)
    RoundAngleImageView photoOne;        //第一张照片
    @ViewInject(R.id.avatar_two_image)
    RoundAngleImageView photoTwo;        //第二张照片
    @ViewInject(R.id.avatar_three_image)
    RoundAngleImageView photoThree;
    @ViewInject(R.id.avatar_four_image)
    RoundAngleImageView photoFour;
    @ViewInject(R.id.avatar_five_image)
    RoundAngleImageView photoFive;
}
