/*
 * Robolectric checks of the extra-information form screen. formIntent builds a CallBackTemplet
 * from a one-panel JSON with Gson and passes it as a serializable extra. The screen lays the
 * controls out in rows: a Colspan of 2 fills a row, and two Colspan 1 controls share one.
 * cancelButton submits the form. When required fields are filled it returns result code 201 with
 * the edited template and the echoed map position. Before each submit, the tests let 600 ms of
 * main-looper time pass.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanneto.http.rq.CallBackTemplet;
import com.ralnodex.lanneto.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The extra order information form checks its required fields and returns the filled template. */
@RunWith(RobolectricTestRunner.class)
public class OrderFormTest extends com.ralnodex.lanneto.AppTestBase {

	/** The extra information form's intent, with one panel, Insured, of the given controls. */
	private static Intent formIntent(String controls) {
		// Single quotes are swapped for double quotes so the JSON can be written without escapes;
		// the panel's title is Insured.
		CallBackTemplet form = new Gson().fromJson(("{'ID':1,'PanelList':[{'Title':'Insured','ControlList':[" + controls + "]}]}").replace('\'', '"'),
				CallBackTemplet.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingConfirmIndentaOtherMessage.class);
		intent.putExtra("insurance_controlItem", form);
		return intent;
	}

	@Test
	public void requiredFieldMustBeFilledBeforeTheFormReturns() {
		// A full-width required control, then two half-width controls that share the second row.
		Intent intent = formIntent("{'ControlType':'1','Colspan':2,'Title':'Name','Tips':'your name','IsRequired':true,'ControlKey':'n'},"
				+ "{'ControlType':'1','Colspan':1,'Tips':'cm','ControlKey':'h'},{'ControlType':'7','Colspan':1,'Tips':'kg','ControlKey':'w'}");
		intent.putExtra("insurance_controlItem_list_position", 0);
		// The map position comes back unchanged as shopping_other_message_position_result, which
		// is 3 below.
		intent.putExtra("insurance_controlItem_map_position", 3);
		ShoppingConfirmIndentaOtherMessage page = Robolectric.buildActivity(ShoppingConfirmIndentaOtherMessage.class, intent).setup().get();
		// The title is the panel title followed by a fixed suffix.
		assertEquals("Insured信息", page.titleView.getText().toString());
		assertEquals(2, page.itemContainer.getChildCount()); // the name, then the two half-width fields together
		assertFalse(page.findViewById(R.id.footer).isShown()); // the network bar waits for the network event

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		// The required Name is still empty, so submitting only raises a toast and sets no result.
		page.cancelButton.performClick();
		assertEquals("您还有信息未填写哦", ShadowToast.getTextOfLatestToast());

		((EditText) page.itemContainer.findViewById(R.id.insurance_item_input)).setText(" Li ");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		page.cancelButton.performClick();
		// 201 is the result code the form sets once every required field is filled.
		assertEquals(201, shadowOf(page).getResultCode());
		Intent result = shadowOf(page).getResultIntent();
		assertEquals(3, result.getIntExtra("shopping_other_message_position_result", -1));
		CallBackTemplet back = (CallBackTemplet) result.getSerializableExtra("shopping_other_message_result_map");
		assertEquals("Li", back.getPanelList().get(0).getControlList().get(0).getInputValue());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
	public void theDateAndOptionWheelsLieOnWhitePanelsWithTheirRowsWhole() {
		// A full-width date control that opens wheels, then an option control whose Content lists
		// three comma-separated choices.
		Intent intent = formIntent("{'ControlType':'4','Colspan':2,'Title':'出发日期','ControlKey':'d'},"
				+ "{'ControlType':'9','Colspan':2,'Title':'座位','Content':'靠窗,过道,中间','ControlKey':'s'}");
		ShoppingConfirmIndentaOtherMessage page = open(ShoppingConfirmIndentaOtherMessage.class, intent);
		tap(page.itemContainer.getChildAt(0));
		// An alpha of 255 means the popup's background is fully opaque.
		assertEquals(255, popup().getContentView().getBackground().getAlpha());
		// The year wheel must show 7 whole rows in the 360dp by 640dp configuration.
		assertWheelWhole(popupView(R.id.control_year), 7);
		popup().dismiss();
		tap(page.itemContainer.getChildAt(1));
		assertEquals(255, popup().getContentView().getBackground().getAlpha());
		assertWheelWhole(popupView(R.id.control_string_wheel), 5); // two empty rows and the three seats
		// Confirming without turning the wheel keeps the first choice, which then fills the row.
		tap(popupView(R.id.btn_control_string_wheel_confirm));
		assertEquals("靠窗", ((TextView) page.itemContainer.getChildAt(1).findViewById(R.id.main_span_insurance_plan_final_two)).getText().toString());
	}

	@Test
	public void threeHalfWidthFieldsAreEachShownOnce() {
		Intent intent = formIntent("{'ControlType':'1','Colspan':1,'Tips':'cm','ControlKey':'h'},{'ControlType':'1','Colspan':1,'Tips':'kg','ControlKey':'w'},"
				+ "{'ControlType':'1','Colspan':1,'Tips':'age','ControlKey':'a'}");
		ShoppingConfirmIndentaOtherMessage page = open(ShoppingConfirmIndentaOtherMessage.class, intent);
		// Half-width controls pair up in order, so with three of them the third is left alone in a
		// second row.
		assertEquals(2, page.itemContainer.getChildCount()); // the first two together, then the third
		android.view.ViewGroup last = (android.view.ViewGroup) page.itemContainer.getChildAt(1);
		assertEquals(1, last.getChildCount());
		// The lone child is the third control, which is identified by its Tips shown as the hint.
		assertEquals("age", ((EditText) last.findViewById(R.id.insurance_item_input)).getHint().toString());
	}

	@Test
	public void eachSwitchTurnsOnAndOffByItself() {
		// The first two switches start unset and the third starts with InputValue true.
		Intent intent = formIntent("{'ControlType':'3','Colspan':2,'Title':'Meal','ControlKey':'m'},{'ControlType':'3','Colspan':2,'Title':'Bed','ControlKey':'b'},"
				+ "{'ControlType':'3','Colspan':2,'Title':'Sea view','InputValue':'true','ControlKey':'s'}");
		intent.putExtra("insurance_controlItem_list_position", 0);
		intent.putExtra("insurance_controlItem_map_position", 3);
		ShoppingConfirmIndentaOtherMessage page = Robolectric.buildActivity(ShoppingConfirmIndentaOtherMessage.class, intent).setup().get();
		// Each switch is clicked once, so each must flip only its own value.
		for (int i = 0; i < 3; i++) {
			page.itemContainer.getChildAt(i).findViewById(R.id.main_item_selected_icon).performClick(); // Meal on, Bed on, Sea view off
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		page.cancelButton.performClick();
		// The switch values come back as the strings true and false.
		CallBackTemplet back = (CallBackTemplet) shadowOf(page).getResultIntent().getSerializableExtra("shopping_other_message_result_map");
		assertEquals("true", back.getPanelList().get(0).getControlList().get(0).getInputValue());
		assertEquals("true", back.getPanelList().get(0).getControlList().get(1).getInputValue());
		assertEquals("false", back.getPanelList().get(0).getControlList().get(2).getInputValue());
	}
}
