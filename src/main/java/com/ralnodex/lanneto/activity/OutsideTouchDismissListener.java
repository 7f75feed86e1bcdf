/*
 * Dismisses the single-picker popup when a touch is released above the top edge of its confirm
 * view. The confirm view is looked up again on every touch event.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.ralnodex.lanneto.R;

//点击空白处
class OutsideTouchDismissListener implements View.OnTouchListener{
	  final YueBanCommitSinglePickerPopup dialog;
      OutsideTouchDismissListener(
    		  YueBanCommitSinglePickerPopup dialog){
    	  this.dialog = dialog;
      }
      @SuppressLint("ClickableViewAccessibility")
	@Override
      public boolean onTouch(View v, MotionEvent event) {
          View contentView = dialog.contentView.findViewById(R.id.yueban_photoselect_sure);
          final int   top = contentView.getTop();
         final int y=(int) event.getY();
          if(event.getAction()==MotionEvent.ACTION_UP){
              if (top>y){
                  dialog.dismiss();
              }
          }

          // Returning true consumes every touch, including downs and moves.
          return  true;
      }
  }
