/*
 * Lets the user choose no invoice, a personal invoice or a company invoice and type a title. The
 * constructor inflates the layout, preselects a button from the order screen's discountUsed code
 * and restores its saved title, then attaches three selection listeners that set invoiceType and
 * restyle the buttons, and a confirm listener that writes the choice back to the order screen.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PopupWindowUtils;

public class InvoiceTypePopupWindow extends PopupWindow {

	private View contentView;
	
	/**
	 * Package-private, like the other buttons and the title field, so the listeners in this
	 * package can restyle them.
	 */
	Button  noInvoiceButton;//不开发票
	
	Button  personalButton;//开发票

	Button  companyButton;//开发票
	
	private Button confirmButton;//确认
	
	EditText  titleEdit;

	/**
	 * 1 means no invoice, 2 personal and 3 company; it stays 0 when discountUsed matches no code,
	 * and the confirm listener answers 0 with a prompt.
	 */
	int invoiceType;
	
	final ShoppingConfirmIndentaActivity owner;

	public InvoiceTypePopupWindow(ShoppingConfirmIndentaActivity activity, Activity act) {
		super(act);
		owner=activity;

		final LayoutInflater layoutInflater = (LayoutInflater)  act.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		contentView = layoutInflater.inflate(R.layout.pop_window_invoice_type, null);
		
		noInvoiceButton = (Button) contentView.findViewById(R.id.no_invoice_button);
		personalButton = (Button) contentView.findViewById(R.id.personal_invoice_button);
		companyButton = (Button) contentView.findViewById(R.id.company_invoice_button);
		confirmButton = (Button) contentView.findViewById(R.id.invoice_type_btn);
		titleEdit = (EditText) contentView.findViewById(R.id.invoice_title_detail);
		
		// Only the preselected button is restyled here; the other buttons keep the look they have
		// in the layout.
		if ("0".equals(owner.discountUsed)) {
			noInvoiceButton.setBackgroundResource(R.drawable.rect_while_ye_co_solid);
			noInvoiceButton.setTextColor(Color.parseColor("#FFFFFF"));
			titleEdit.setEnabled(false);
			titleEdit.setText("");
			invoiceType=1;
		} else if ("1".equals(owner.discountUsed)){
			personalButton.setBackgroundResource(R.drawable.rect_while_ye_co_solid);
			personalButton.setTextColor(Color.parseColor("#FFFFFF"));
			titleEdit.setEnabled(true);
			// Requires owner.invoiceType to be non-null whenever discountUsed is "1" or "2"; the
			// confirm listener always sets the two together.
			if (!owner.invoiceType.isEmpty()) {
				titleEdit.setText(owner.invoiceType);
			}
			invoiceType=2;
		} else if("2".equals(owner.discountUsed)){
			companyButton.setBackgroundResource(R.drawable.rect_while_ye_co_solid);
			companyButton.setTextColor(Color.parseColor("#FFFFFF"));
			titleEdit.setEnabled(true);
			if (!owner.invoiceType.isEmpty()) {
				titleEdit.setText(owner.invoiceType);
			}
			invoiceType=3;
		}
		
		//初始化监听事件
		noInvoiceButton.setOnClickListener(new NoInvoiceClickListener(this));
		personalButton.setOnClickListener(new PersonalInvoiceClickListener(this));
		companyButton.setOnClickListener(new CompanyInvoiceClickListener(this));
		confirmButton.setOnClickListener(new InvoiceConfirmClickListener(this));

		PopupWindowUtils.setupPopupWindow(this, contentView);
	}
	
}
