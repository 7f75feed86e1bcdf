/*
 * Collects the title, body text and up to three photos for a question being composed, and pushes
 * every change straight into the hosting WenDaWoYaoWen activity through setTitle, setContent and
 * setPicPaths. Tapping the add-photo view opens a multi-image picker with request code 2, and
 * onActivityResult stores the returned paths in selectedPaths. PhotoGridAdapter, PhotoItemHolder
 * and RemovePhotoClickListener all read or change that same list through this fragment. If
 * WenDaWoYaoWen.editingAsk is set when the view is created, the text fields are pre-filled and the
 * tips layout is hidden. Tapping a grid cell opens WendaImageMaxActivity with the whole path list
 * and the tapped position.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanneto.http.rq.Ask;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.WenDaWoYaoWen;
import com.ralnodex.lanneto.activity.WendaImageMaxActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class AskPhotoFragment extends Fragment implements AdapterView.OnItemClickListener {

    protected View rootView;

    EditText titleEdit, contentEdit;

    private RelativeLayout tipLayout;

    private DisplayImageOptions imageOptions;

    private ImageView addPhotoView;

    /**
     * Picked image paths, shared with the grid adapter and the delete listener; null until the
     * first pick returns, and the adapter then reports zero cells.
     */
    List<String> selectedPaths;

    private Ask ask;

    private GridView photoGrid;

    PhotoGridAdapter photoAdapter;
    private int selectedCount = 0;

    /**
     * Receives every title, content and photo-list change, so the host activity always holds the
     * latest draft.
     */
    WenDaWoYaoWen parentActivity;

    // Decodes a downsampled bitmap from a file and scales it to the requested size.
    public Bitmap decodeSampledBitmap(String pathName, int reqWidth,
                                      int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(pathName, options);
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
        // decoded.
        int bitmapWidth = options.outWidth;

        int bitmapHeight = options.outHeight;

        float bmWidthRatio = 0f;

        float bmHeightRatio = 0f;

        // For an image that already fits, both ratios stay 0, so inSampleSize is 0, which
        // BitmapFactory treats like 1 (full size).
        if (bitmapWidth > reqWidth || bitmapHeight > reqHeight) {

            bmWidthRatio = bitmapWidth / (float) reqWidth;

            bmHeightRatio = bitmapHeight / (float) reqHeight;
        }

        options.inJustDecodeBounds = false;
        // Example: a 1200x900 file with a 300x300 request gives ratios 4.0 and 3.0, so
        // inSampleSize is 4 and the decode is about 300x225; the decoder may round the sample size
        // down to a power of two.
        options.inSampleSize = (int) Math.max(bmWidthRatio, bmHeightRatio);

        // The final scale forces exactly reqWidth by reqHeight, so a non-square photo is stretched
        // to the square 300x300 the grid asks for.
        return Bitmap.createScaledBitmap(BitmapFactory.decodeFile(pathName, options), reqWidth, reqHeight, true);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the one PickPhotoClickListener2 uses when it starts the picker.
        if (requestCode == 2) {
            if (resultCode == getActivity().RESULT_OK) {
                // The new result replaces the whole list rather than adding to earlier picks.
                selectedPaths = data.getStringArrayListExtra("select_result");

                parentActivity.setPicPaths(selectedPaths);
                // Setting the adapter again makes the grid rebuild its cells from the new list.
                photoGrid.setAdapter(photoAdapter);
            }
        }
    }

    /**
     * Set in onAttach and used by PickPhotoClickListener2 to build the picker intent, so it is
     * only valid once the fragment is attached.
     */
    protected Context appContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appContext = activity.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_question_photo, container, false);

        tipLayout = (RelativeLayout) rootView.findViewById(R.id.fl_wenda_woyaowen_f2_tips);

        imageOptions = new DisplayImageOptions.Builder().cacheInMemory()
                .cacheOnDisc()
                .displayer(new RoundedBitmapDisplayer(0))
                .build();


        // Reads the static draft at view creation, so a draft set after this point is not shown.
        ask = WenDaWoYaoWen.editingAsk;

        // The host activity must be a WenDaWoYaoWen, or this cast throws.
        parentActivity = (WenDaWoYaoWen) getActivity();

        photoGrid = (GridView) rootView.findViewById(R.id.gv_wdwyw_images);

        photoAdapter = new PhotoGridAdapter(this);

        contentEdit = (EditText) rootView.findViewById(R.id.edt_wdwyw_f2_content);

        titleEdit = (EditText) rootView.findViewById(R.id.edt_woyaowen_f1_title);

        if (ask != null) {

            titleEdit.setText(ask.getTitle());

            String ti = titleEdit.getText().toString().trim();
            if (ti != null) {

                parentActivity.setTitle(ti);

            }
            contentEdit.setText(ask.getAskContext());

            String content = contentEdit.getText().toString().trim();
            if (content != null) {

                parentActivity.setContent(content);

            }
            // The tips are hidden only when an existing ask pre-fills the fields.
            tipLayout.setVisibility(View.GONE);

        }

        // After each edit, the trimmed title is sent to the activity, so it never holds leading or
        // trailing spaces.
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String i = s.toString().trim();

                if (i != null) {

                    parentActivity.setTitle(i);

                }

            }
        });

        // Works the same way as the title watcher, but for the body text.
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String i = s.toString().trim();

                if (i != null) {

                    parentActivity.setContent(i);

                }

            }
        });

        addPhotoView = (ImageView) rootView.findViewById(R.id.iv_wdwyw_add_photo);

        addPhotoView.setOnClickListener(new PickPhotoClickListener2(this));


        photoGrid.setOnItemClickListener(this);

        return rootView;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), WendaImageMaxActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("form", "this");

        // The list comes from getStringArrayListExtra as an ArrayList, which is what makes this
        // cast hold.
        intent.putExtra("mCutedImageDatas", (Serializable) selectedPaths);

        startActivity(intent);

    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart so the analytics session pairs
        // up.
        MobclickAgent.onPageEnd("Wenda_WoYaoWen_ViewPagerFragment2");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Wenda_WoYaoWen_ViewPagerFragment2");
    }

}
