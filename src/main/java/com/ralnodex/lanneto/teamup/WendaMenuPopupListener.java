/*
 * Builds and shows the Q&A drop-down menu on each menu-button tap. It inflates the menu layout and
 * attaches the ask listener and the three menu-type listeners, each of which holds this object to
 * reach the fragment. It then stores a new PopupWindow in the fragment's shared field so those
 * listeners can dismiss it.
 */
package com.ralnodex.lanneto.teamup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ralnodex.lanneto.R;

/**
 * Click listener for the wenda menu button.
 * Shows a popup window with menu options.
 */
class WendaMenuPopupListener implements View.OnClickListener {

    /**
     * Package-visible so the menu-item listeners can reach the fragment's activity, popup and
     * session key.
     */
    final WendaFragment fragment;

    WendaMenuPopupListener(WendaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        View view = View.inflate(fragment.getActivity(), R.layout.team_wenda_main_dropdown_new, null);
        view.findViewById(R.id.wenda_dropdown_ask).setOnClickListener(new WendaAskSubmitListener(this));
        view.findViewById(R.id.wenda_dropdown_menu1).setOnClickListener(new WendaMenuType1Listener(this));
        view.findViewById(R.id.wenda_dropdown_menu2).setOnClickListener(new WendaMenuType2Listener(this));
        view.findViewById(R.id.wenda_dropdown_menu3).setOnClickListener(new WendaMenuType3Listener(this));
        // Assigned before showing, so any item tap can dismiss it through the fragment.
        fragment.popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        fragment.popupWindow.setFocusable(true);
        fragment.popupWindow.setOutsideTouchable(true);
        // A focusable, outside-touchable popup with a non-null background is dismissed by a tap
        // outside it; the transparent drawable supplies that background without changing the look.
        fragment.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fragment.popupWindow.setAnimationStyle(R.style.AnimationPreview);
        // Shown below the top bar, shifted up 2 pixels so that it slightly overlaps the bar.
        fragment.popupWindow.showAsDropDown(fragment.anchorView, 0, -2);
    }
}
