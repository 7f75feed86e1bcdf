/*
 * Shows a grid of photo folders from FolderAdapter, with a text view shown when the grid is empty,
 * and a confirm button handled by ChoiceDoneClickListener.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.adapter.FolderAdapter;
import com.ralnodex.lanneto.utils.StatisticsRecorder;

public class TravelsPhotoChoiceFileActivity extends Activity {

	private FolderAdapter fileAdapter;
	private Button confirmButton;
	/**
	 * Set to this in onCreate.
	 */
	TravelsPhotoChoiceFileActivity self;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travels_choice_file);
		StatisticsRecorder.recordEvent(this, "TravelsPhotoChoiceFileActivity");
		self = this;
		confirmButton = (Button) findViewById(R.id.button_next);
		confirmButton.setOnClickListener(new ChoiceDoneClickListener(this));
		GridView grid = (GridView) findViewById(R.id.choice_grid);
		TextView emptyView = (TextView) findViewById(R.id.emptyTextView);
		fileAdapter = new FolderAdapter(this);
		grid.setEmptyView(emptyView);
		grid.setAdapter(fileAdapter);
	}

}
