/*
 * Reacts to a photo's toggle in the grid. A check marks the cell's button selected and adds the
 * item to the shared list. An uncheck removes the item and restores the plain button.
 */
package com.ralnodex.lanneto.activity;

import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.adapter.OnCheckChangedListener;
import com.ralnodex.lanneto.data.BitmapLoader;
import com.ralnodex.lanneto.common.SelectionConfig;

/**
 * Tracks photo picks in the shared BitmapLoader.selectedImages, capped at
 * SelectionConfig.maxCount.
 */
class TravelsPhotoSelectionListener implements OnCheckChangedListener {
    final TravelsPhotoActivity activity;

    TravelsPhotoSelectionListener(TravelsPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckChanged(ToggleButton buttonView, int position, boolean isChecked, Button button) {
        // At or above the cap, the toggle is reverted to unchecked, the plain button image
        // returns, and the item goes to activity.deselectItem. The toast appears only when
        // deselectItem returns false.
        if (BitmapLoader.selectedImages.size() >= SelectionConfig.maxCount) {
            buttonView.setChecked(false);
            button.setBackgroundResource(R.drawable.icon_data_select_btn);
            if (!activity.deselectItem(activity.imageItems.get(position))) {
                Toast.makeText(activity, "最多只能选9张哦", 200).show();
            }
            return;
        }
        if (isChecked) {
            button.setBackgroundResource(R.drawable.icon_data_select_btn_selected);
            BitmapLoader.selectedImages.add(activity.imageItems.get(position));
        } else {
            BitmapLoader.selectedImages.remove(activity.imageItems.get(position));
            button.setBackgroundResource(R.drawable.icon_data_select_btn);
        }
    }
}
