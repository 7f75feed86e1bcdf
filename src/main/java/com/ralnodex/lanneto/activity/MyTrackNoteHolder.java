/*
 * Caches the views of one note row so MyTrackNoteAdapter can rebind them without searching the
 * layout each time. ViewUtils.inject fills every annotated field from the inflated view. The
 * holder then stores itself as the view's tag, and the adapter reads it back with getTag. The
 * layout fields are the tap areas the adapter wires to listeners, and the text fields show the
 * row's values.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class MyTrackNoteHolder {
    
    final TravelsMyTrackActivity activity;
    
    View rootView;
    
    /** 照片编辑框 */
    @ViewInject(R.id.mytrack_note_photo)
    ImageView photoView;
    
    /** 图片清楚按钮 */
    @ViewInject(R.id.mytrack_note_clear)
    Button clearButton;
    
    /** 游记编辑框 */
    @ViewInject(R.id.mytrack_note_text_layout)
    RelativeLayout textLayout;
    
    /** 游记框 */
    @ViewInject(R.id.mytrack_note_text)
    TextView noteView;
    
    /** 录音框 */
    @ViewInject(R.id.mytrack_note_record_layout)
    RelativeLayout recordLayout;
    
    /** 时间 */
    @ViewInject(R.id.mytrack_note_date_layout)
    RelativeLayout dateLayout;
    
    /** 景点 */
    @ViewInject(R.id.mytrack_note_scenery_layout)
    RelativeLayout sceneryLayout;
    
    /** 时间控件 */
    @ViewInject(R.id.mytrack_note_date)
    TextView timeView;

    /** 景点控件 */
    @ViewInject(R.id.mytrack_note_spot)
    TextView spotView;
    
    /** 录音时长 */
    @ViewInject(R.id.mytrack_note_sound)
    TextView soundView;
    
    
    
    
    public MyTrackNoteHolder(TravelsMyTrackActivity activity, View view) {
        this.activity = activity;
        rootView = view;
        // Every annotated id must exist in the row layout, since the adapter uses these fields
        // right after construction.
        ViewUtils.inject(this, view);
        view.setTag(this);
    }
    
}
