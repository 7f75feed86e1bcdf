/*
 * Shows the title and text of a ControlItem, passed in as the serializable "insurance_controlItem"
 * extra, under a back button.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.ControlItem;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ShoppingInsuranceLayoutActivity extends Activity {
    @ViewInject(R.id.insurance_backBut)
    ImageView backButton;

    @ViewInject(R.id.insurance_title)
    TextView titleView;

    @ViewInject(R.id.insurance_content)
    TextView contentView;

    private ControlItem controlItem;

    /**
     * With no item, both text views keep their layout text, but the back listener is still
     * attached.
     */
    private void bindData() {
	backButton.setOnClickListener(new InsuranceBackClickListener(this));
	if (controlItem != null) {
	    String title = controlItem.getTitle();
	    titleView.setText(title);
	    String content = controlItem.getContent();
	    contentView.setText(content);
	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_insurance_layout);
	// Fills the @ViewInject fields from the layout just set, so it must come after setContentView
	// and before bindData.
	ViewUtils.inject(this);
	StatisticsRecorder.recordEvent(this,
		"ShoppingInsuranceLayoutActivity");

	Intent intent = getIntent();
	Bundle bundle_data = intent.getExtras();
	// getExtras is dereferenced directly, so this screen expects to be started with an extras
	// bundle.
	controlItem = (ControlItem) bundle_data.getSerializable("insurance_controlItem");

	bindData();
    }
}
