/*
 * Opens the large-picture screen for a tapped grid cell and ignores fast repeat taps. When the
 * loader swapped in thumbnails, it first puts the original URLs from pendingTags back into the
 * team-up, then passes the URL array and the tapped position in the intent.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.TeamUp;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class PicItemClickListener implements AdapterView.OnItemClickListener {
final LoadTeamUpTask task;
	PicItemClickListener(LoadTeamUpTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (NetworkUtils.isFastDoubleClick())
            return;
        
        task.activity.picUrls = task.activity.teamUps.get(0).getTeamupPics();
        if (task.activity.picUrls.length > 0
                && !task.activity.picUrls[0].equals("")) {
            // A matching thumbnail count is the same test the loader used before swapping, so the
            // originals are restored only when a swap happened.
            if (task.activity.picUrls.length == task.thumbUrls.size()) {
                for (int i = 0; i < task.activity.picUrls.length; i++) {
                    task.activity.teamUps.get(0).getTeamupPics()[i] = task.activity.pendingTags
                            .get(i);

                }
            }
        }
        if (task.activity.picUrls.length > 0) {
            Intent intent = new Intent();
            intent.putExtra("position", position);
            intent.putExtra("form", "mesh");
            Bundle b = new Bundle();
            // The large-picture screen receives the URL array under "mCutedImageDatas", the tapped
            // index as "position", and "form" set to "mesh".
            b.putStringArray("mCutedImageDatas", task.activity.picUrls);

            intent.putExtras(b);
            
            intent.setClass(task.activity.getApplicationContext(),
                    YueBanBigPictureActivity.class);
            task.activity.startActivity(intent);
        } else {
            ToastUtil.show(task.activity.getApplicationContext(), "没有图片");
        }
	}

}
