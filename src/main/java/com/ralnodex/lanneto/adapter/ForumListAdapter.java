/*
 * ListView adapter that renders forum topics: title, forum name, author nick and avatar, date,
 * cover image, and picture, sound and reply counts. getView inflates a row only when none is given
 * and otherwise reuses the ForumViewHolder kept in the row's tag. The avatar gets a
 * ForumUserClickListener that reads type and topics back from this adapter. The type field picks
 * where the cover comes from: types 1 and 3 use each topic's surface image URL, and type 0 uses
 * the parallel images list at the same position.
 */
package com.ralnodex.lanneto.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanneto.http.rq.ForumTopical;
import com.lanneto.http.rq.ForumUser;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.text.SimpleDateFormat;
import java.util.List;

public class ForumListAdapter extends BaseAdapter {

	List<ForumTopical> topics;
	Context context;
	private List<String> images;

	int type;
	private ImageSize imageSize;
	private SimpleDateFormat dateFormat;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	private int screenWidth;
	private int imageHeight;

	private ForumViewHolder holder;
	
	public ForumListAdapter() {
	}

	public ForumListAdapter(Context context, List<ForumTopical> topics,
							int type, List<String> list) {
		this.context = context;
		this.topics = topics;
		this.type = type;
		this.images = list;
		displayOptions = LanneToApplication.getInstance().createRoundedOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		this.dateFormat = new SimpleDateFormat("yyyy-MM-dd ");

		// The context is cast to Activity to read the screen width, so it must be an Activity.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		// The cover size is the full screen width by 210 dp converted to pixels.
		imageHeight = DensityUtil.dipToPx(context, 210);
		imageSize = new ImageSize(screenWidth, imageHeight);
	}

	@Override
	public int getCount() {
		// topics must not be null. getItem and getItemId return fixed placeholders, so rows are
		// identified only by position.
		return topics.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_forum_list, null);
			// The holder's constructor stores itself as the view's tag, which the next line reads
			// back for both new and recycled rows.
			holder = new ForumViewHolder(this, convertView);
		}

		holder = (ForumViewHolder) convertView.getTag();
		String topical = topics.get(position).getTopical();
		holder.topicText.setText(topical);
		String forumName = topics.get(position).getForumName();
		holder.forumName.setText(forumName);
		ForumUser user = topics.get(position).getUser();
		// The nick and avatar are reset first because a recycled row may still show the previous
		// topic's user. A null URL passed to displayImage replaces whatever the view held.
		holder.nickName.setText("");
		imageLoader.displayImage(null, holder.avatar, displayOptions);
		if (user != null) {
			String nick = user.getCustomNick();
			holder.nickName.setText(nick);
			String face = user.getFace();
			// The avatar is loaded only for a non-empty face URL; otherwise the view stays
			// cleared.
			if (face != null && !face.isEmpty()) {
				imageLoader.displayImage(face, holder.avatar, displayOptions);
			}
		}
		String time1 = topics.get(position).getCreateTime();
		// createTime must have at least ten characters. Only the first ten, a year-month-day
		// prefix, are shown.
		String time2 = time1.substring(0, 10);
		holder.dateText.setText(time2);

		// The cover is cleared for the same recycling reason before its new source is chosen.
		imageLoader.displayImage(null, holder.cover, displayOptions);
		if (topics.get(position).getTrevalBody().getSurfaceImageUrl() == null
				|| topics.get(position).getTrevalBody().getSurfaceImageUrl()
				.isEmpty()) {
			// With no surface URL, the default drawable is set as the cover's background.
			holder.cover.setBackgroundResource(R.drawable.dmhm_default_svg);
		} else {
			if (type == 1 || type == 3) {
				String imageUrl = topics.get(position).getTrevalBody()
						.getSurfaceImageUrl();
				imageLoader.displayImage(imageUrl, holder.cover,
						displayOptions);
			} else if (type == 0) {
				// For type 0, images needs an entry for every position shown. If the list is null,
				// the cover stays cleared.
				if (images != null) {
					String imageUrl = images.get(position);
					imageLoader.displayImage(imageUrl, holder.cover,
							displayOptions);
				}
			}
		}

		// A new listener on each bind captures this row's position, so a recycled avatar opens the
		// author of the topic it now shows.
		holder.avatar.setOnClickListener(new ForumUserClickListener(this, position));
        
		int picCount = topics.get(position).getTrevalBody().getAllPictures();
		int soundCount = topics.get(position).getTrevalBody().getAllSounds();

		String picCountString = String.valueOf(picCount);
		String soundCountString = String.valueOf(soundCount);
		holder.pictureCount.setText("图片:  " + picCountString);
		holder.soundCount.setText("录音: " + soundCountString);
		topics.get(position).getBrowsers();
		topics.get(position).getFavs();
		int replyCount = topics.get(position).getReplys();

		// The count is joined to an empty string to make it text, because setText with an int
		// would be read as a resource id.
		holder.replyCount.setText(replyCount + "");
		topics.get(position).getLikes();
        
		return holder.root;
	}

}
