/*
 * Feeds a two-level expandable guide list whose header row stays pinned at the top. Groups come
 * from fingers, and the children of group i come from subFingers at index i, so both lists must
 * line up by position. getGroupView draws each group row, picks an icon by matching the group
 * name, and keeps the activity's expandedGroups set in step with which groups are drawn expanded.
 * The pinned header list view calls getHeaderState, configureHeader and the group state pair.
 * configureHeader repeats the same name-to-icon choice for the pinned header.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.Finger;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.expand.PinnedHeaderAdapter;
import com.ralnodex.lanneto.expand.PinnedHeaderExpandableListView;

import java.util.List;

class FingerExpandableAdapter extends BaseExpandableListAdapter implements
        PinnedHeaderAdapter {


    /**
     * Group items; getFingerName of each must be non-null, as isEmpty is called on it.
     */
    private List<Finger> fingers;
    /**
     * Children per group, parallel to fingers: index i holds the children shown under group i.
     */
    private List<List<Finger>> subFingers;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Overwritten on every getGroupView call, so it holds only the name of the last group drawn.
     */
    private String currentFingerName;
    private PinnedHeaderExpandableListView listView;
    /**
     * Maps a group position to its state (1 expanded, 0 collapsed). setGroupState fills it.
     */
    private SparseIntArray flatPositionMap = new SparseIntArray();
    /**
     * Activity whose expandedGroups set getGroupView updates.
     */
    final PackTravelsGuideActivity activity;

    /**
     * subFingers and fingers are raw lists stored by reference; the argument order is children
     * first, then groups.
     */
    public FingerExpandableAdapter(PackTravelsGuideActivity packTravelsGuideActivity, List subFingers, List fingers, Context context,
                                   PinnedHeaderExpandableListView listView) {
        this.activity = packTravelsGuideActivity;
        this.fingers = fingers;
        this.subFingers = subFingers;
        this.context = context;
        this.listView = listView;
        inflater = LayoutInflater.from(this.context);
    }

    @SuppressLint("InflateParams")
    private View newChildView() {
        // Inflating with a null parent ignores the root layout parameters of the item layout,
        // hence the lint suppression.
        return inflater.inflate(R.layout.item_pack_travel_guide_subfinger, null);
    }

    @SuppressLint("InflateParams")
    private View newGroupView() {
        return inflater.inflate(R.layout.list_group_finger, null);
    }

    @Override
    public int getGroupState(int groupPosition) {
        // Groups that setGroupState never recorded report 0.
        if (flatPositionMap.indexOfKey(groupPosition) >= 0) {
            return (flatPositionMap.get(groupPosition));
        }
        return (0);
    }

    /*
     * pinned header state: 2 on the last child of a group, 0 for a collapsed group, else 1
     */
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // The last-child test comes first, so it wins: with 3 children, child 2 gives 2. For a
        // group with no children, count minus 1 is -1, so the group row itself also gives 2.
        if (childPosition == this.getChildrenCount(groupPosition) - 1) {
            return (2);
        } else if (childPosition == -1 && !listView.isGroupExpanded(groupPosition)) {
            // Only a collapsed group's own row (child -1) reports 0; every other case reports 1.
            return 0;
        }
        return (1);
    }

    @Override
    public void configureHeader(View headerView, int groupPosition,
                                      int childPosition, int alpha) {

        // Reads the group's name for the header; the header view is reused, so each call must set
        // both icon and text.
        String fingerName = fingers.get(groupPosition).getFingerName();


        ImageView image = (ImageView) headerView.findViewById(R.id.group_image_header);
        // An empty name hides the icon but, being INVISIBLE, keeps its space; a non-empty name
        // that matches none of the branches leaves the image already on the header.
        if (!fingerName.isEmpty()) {
            image.setVisibility(View.VISIBLE);
            if (fingerName.equals("概况")) {
                image.setImageResource(R.drawable.activity_pack_travels_guide_outline);
            } else if (fingerName.equals("交通")) {
                image.setImageResource(R.drawable.activity_pack_travels_guide_traffic);
            } else if (fingerName.equals("签证与出入境")) {
                image.setImageResource(R.drawable.activity_pack_travels_guide_visa);
            } else if (fingerName.equals("邮政通讯")) {
                image.setImageResource(R.drawable.activity_pack_travels_guide_post);
            } else if (fingerName.equals("旅游时间")) {
                image.setImageResource(R.drawable.activity_pack_travels_guide_time);
            } else if (fingerName.equals("货币帮助")) {
                image.setImageResource(R.drawable.activity_pack_travels_guide_currency);
            } else if (fingerName.equals("衣着用品")) {
                image.setImageResource(R.drawable.activity_pack_travels_guide_clothing);
            } else if (fingerName.equals("出行须知")) {
                image.setImageResource(R.drawable.activity_pack_travels_guide_notice);
            } else if (fingerName.equals("风俗与禁忌")) {
                image.setImageResource(R.drawable.activity_pack_travels_guide_folkways);
            } else if (fingerName.equals("潜水攻略")) {
                image.setImageResource(R.drawable.activity_pack_travels_guide_clothing);
            }
        } else {
            image.setVisibility(View.INVISIBLE);
        }
        // The text is set whatever the icon branch did, including for an empty name.
        TextView countryNameView = (TextView) headerView.findViewById(R.id.header_groupname);
        countryNameView.setText(fingerName);
    }

    @Override
    public void setGroupState(int groupPosition,
                                     int flatPosition) {
        // Records each group's state. getGroupState reads it
        // back.
        flatPositionMap.put(groupPosition, flatPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // When subFingers is null the result is the Integer 0 rather than a Finger.
        return (subFingers != null ? subFingers.get(groupPosition).get(
                childPosition) : 0);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within the group, so they repeat across groups.
        return (childPosition);
    }

    /*
     *  SET CHILD VIEW
     */
    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflates only when no recycled view is passed in; a recycled view is rebound with this
        // child's data.
        if (view == null) {
            view = newChildView();
        }
        TextView fingerNameView = (TextView) view.findViewById(R.id.text_subfinger_name);
        TextView fingerDescView = (TextView) view.findViewById(R.id.text_subfinger_desc);

        // Both lookups go through group index then child index, so subFingers must hold at least
        // childPosition + 1 items for this group.
        String subfingerName = subFingers.get(groupPosition).get(childPosition).getFingerName();
        String subfingerDesc = subFingers.get(groupPosition).get(childPosition).getFingerDesc();

        fingerNameView.setText(subfingerName);
        fingerNameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        fingerDescView.setText(subfingerDesc);

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null subFingers gives no children for any group.
        return (subFingers != null ? subFingers.get(groupPosition).size() : 0);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return fingers.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null fingers list gives an empty list.
        return (fingers != null ? fingers.size() : 0);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /*
     * GET GROUP VIEW
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = newGroupView();
        }
        ImageView groupIndicator = (ImageView) view.findViewById(R.id.group_indicator);
        ImageView groupIcon = (ImageView) view.findViewById(R.id.imageview_group);
        // Groups are tracked by position as strings, e.g. group 3 is "3".
        String groupNameOfExpanded = String.valueOf(groupPosition);
        // The set only changes when a group row is drawn: an expanded row adds its key once, and a
        // collapsed row removes it.
        if (isExpanded) {
            groupIndicator.setImageResource(R.drawable.indicator_group_expanded);
            if (!activity.expandedGroups.contains(groupNameOfExpanded)) {
                activity.expandedGroups.add(groupNameOfExpanded);
            }
        } else {
            if (activity.expandedGroups.contains(groupNameOfExpanded)) {
                activity.expandedGroups.remove(groupNameOfExpanded);
            }
            groupIndicator.setImageResource(R.drawable.indicator_group_collapse);
        }
        TextView countryName = (TextView) view.findViewById(R.id.text_group_title);
        // Same name-to-icon mapping as configureHeader; both chains must be changed together to
        // keep header and row icons matching.
        currentFingerName = fingers.get(groupPosition).getFingerName();
        if (!currentFingerName.isEmpty()) {
            groupIcon.setVisibility(View.VISIBLE);
            if (currentFingerName.equals("概况")) {
                groupIcon.setImageResource(R.drawable.activity_pack_travels_guide_outline);
            } else if (currentFingerName.equals("交通")) {
                groupIcon.setImageResource(R.drawable.activity_pack_travels_guide_traffic);
            } else if (currentFingerName.equals("签证与出入境")) {
                groupIcon.setImageResource(R.drawable.activity_pack_travels_guide_visa);
            } else if (currentFingerName.equals("邮政通讯")) {
                groupIcon.setImageResource(R.drawable.activity_pack_travels_guide_post);
            } else if (currentFingerName.equals("旅游时间")) {
                groupIcon.setImageResource(R.drawable.activity_pack_travels_guide_time);
            } else if (currentFingerName.equals("货币帮助")) {
                groupIcon.setImageResource(R.drawable.activity_pack_travels_guide_currency);
            } else if (currentFingerName.equals("衣着用品")) {
                groupIcon.setImageResource(R.drawable.activity_pack_travels_guide_clothing);
            } else if (currentFingerName.equals("出行须知")) {
                groupIcon.setImageResource(R.drawable.activity_pack_travels_guide_notice);
            } else if (currentFingerName.equals("风俗与禁忌")) {
                groupIcon.setImageResource(R.drawable.activity_pack_travels_guide_folkways);
            } else if (currentFingerName.equals("潜水攻略")) {
                groupIcon.setImageResource(R.drawable.activity_pack_travels_guide_clothing);
            }
        } else {
            groupIcon.setVisibility(View.INVISIBLE);
        }
        countryName.setText(currentFingerName);
        countryName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Declares ids stable; getGroupId returns the position.
        return (true);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so child clicks reach the list's listeners.
        return (true);
    }


}
