/*
 * Binds the owning WenDaListFragment's ask list to list rows. getCount and getItem read
 * owner.askList, and getView inflates or recycles a row, keeps its child views in an
 * AskViewHolder4 tag, then fills the row from the ask at that position. The data, image options,
 * context and image loader all come from the owner. Destination names are read from
 * owner.destinationNames at the same position, so that list must stay index-aligned with askList.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.Ask;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnodex.lanneto.R;

import java.util.List;

public class WenDaAskAdapter extends BaseAdapter {
    /**
     * Holds no copy of the data; rows always reflect the owner's current lists once the adapter is
     * notified.
     */
    final WenDaListFragment owner;

    public WenDaAskAdapter(WenDaListFragment arg2) {
        super();
        this.owner = arg2;
    }

    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before any load has
        // finished.
        return this.owner.askList != null ? this.owner.askList.size() : 0;
    }

    public Object getItem(int position) {
        return this.owner.askList != null ? this.owner.askList.get(position) : null;
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v1;
        AskViewHolder4 askViewHolder;
        // A new row is inflated once and its views are looked up once into the holder stored as
        // its tag; a recycled row skips both and reuses the holder.
        if (convertView == null) {
            v1 = View.inflate(this.owner.context, R.layout.wenda_viewpragelistview_2, null);

            askViewHolder = new AskViewHolder4(this.owner);

            v1.setTag(askViewHolder);

            askViewHolder.avatar = (ImageView)v1.findViewById(R.id.avatar_image_05ed);
            askViewHolder.rewardText = (TextView)v1.findViewById(R.id.rewards_text_05e2);
            askViewHolder.nickText = (TextView)v1.findViewById(R.id.nick_text_00a4);
            askViewHolder.destinationText = (TextView)v1.findViewById(R.id.destination_text_05df);
            askViewHolder.typeText = (TextView)v1.findViewById(R.id.type_text_05e0);
            askViewHolder.titleText = (TextView)v1.findViewById(R.id.title_text_05e4);
            askViewHolder.contentText = (TextView)v1.findViewById(R.id.content_text_05e5);
            askViewHolder.picOne = (ImageView)v1.findViewById(R.id.pic_image1_05e6);
            askViewHolder.picTwo = (ImageView)v1.findViewById(R.id.pic_image2_05e7);
            askViewHolder.picThree = (ImageView)v1.findViewById(R.id.pic_image3_05e8);
            askViewHolder.replyCountText = (TextView)v1.findViewById(R.id.reply_count_text_05ea);
            askViewHolder.timeText = (TextView)v1.findViewById(R.id.time_text_05e3);
        }
        else {
        	v1 = convertView;
            askViewHolder = (AskViewHolder4)convertView.getTag();
        }

        // Reads askList without a null check, relying on getCount having reported this position.
        String nick = owner.askList.get(position).getUser().getCustomNick();
        
        askViewHolder.nickText.setText(nick);

        String faceUrl = owner.askList.get(position).getUser().getFace();
              
        ImageLoader.getInstance().displayImage(faceUrl, askViewHolder.avatar, owner.displayOptions);
        
        String time = owner.askList.get(position).getPostTime();
        askViewHolder.timeText.setText(time);

        String title = owner.askList.get(position).getTitle();
        askViewHolder.titleText.setText(title);

        String context = owner.askList.get(position).getAskContext();
         
        askViewHolder.contentText.setText(context);
        
        // Placeholders are set first because a recycled row still shows the previous ask's
        // pictures until the loader replaces them.
        askViewHolder.picOne.setImageResource(R.drawable.ask_pic_placeholder_0341);
        askViewHolder.picTwo.setImageResource(R.drawable.ask_pic_placeholder_0341);
        askViewHolder.picThree.setImageResource(R.drawable.ask_pic_placeholder_0341);

        List pics = owner.askList.get(position).getPics();

        // Shows one image view per picture, up to three; for example, two pictures show picOne and
        // picTwo and hide picThree, and more than three show only the first three.
        if(pics.size() <= 0) {
            askViewHolder.picThree.setVisibility(View.GONE);
            askViewHolder.picTwo.setVisibility(View.GONE);
            askViewHolder.picOne.setVisibility(View.GONE);
        }
        else {
            askViewHolder.picOne.setVisibility(View.VISIBLE);
            owner.imageLoader.displayImage(pics.get(0).toString(), askViewHolder.picOne, owner.displayOptions);
            if(pics.size() > 1) {
                askViewHolder.picTwo.setVisibility(View.VISIBLE);
                owner.imageLoader.displayImage(pics.get(1)
                        .toString(), askViewHolder.picTwo, owner.displayOptions);
                if(pics.size() > 2) {
                    askViewHolder.picThree.setVisibility(View.VISIBLE);
                    owner.imageLoader.displayImage(pics.get(2)
                            .toString(), askViewHolder.picThree, owner.displayOptions);
                }
                else {
                    askViewHolder.picThree.setVisibility(View.GONE);
                }
            }
            else {
                askViewHolder.picTwo.setVisibility(View.GONE);
                askViewHolder.picThree.setVisibility(View.GONE);
            }
        }

        int replys = owner.askList.get(position).getReplys();
        // Records the last bound position in the owner's loadState field.
        owner.loadState = position;
        askViewHolder.replyCountText.setText(replys + "");

        String typeName = owner.askList.get(position).getTypeName();
        askViewHolder.typeText.setText(typeName);
        // Indexed by position, so destinationNames must hold one entry per ask in the same order.
        askViewHolder.destinationText.setText(owner.destinationNames.get(position));
        // The reward number is shown with the 分 suffix appended.
        askViewHolder.rewardText.setText(owner.askList.get(position)
                .getRewards() + "分");

        return v1;
    }
    
}
