/*
 * Exercises the selectable base model through a subclass that overrides selection and its event,
 * as a check box would. Label and enable changes reach only state-change listeners, selection
 * changes reach select listeners, and a complete-set data object can change selection and
 * visibility in one call, firing both kinds in turn.
 */
package lanvivan.sn2.controller.com.model;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

class SJctrSelectableDataModelTest {

	/** A screen's own selectable item, as the screens extend the base. */
	static class CheckBox extends SJctrSelectableDataModel {
		CheckBox(String label) {
			super(label);
		}

		@Override
		public void setSelect(boolean flg) {
			// The event fires only when the helper returns true, so a call that leaves the
			// selection as it was sends nothing.
			if (setSelect(getManageData(), flg)) {
				fireItemSelected();
			}
		}

		@Override
		protected void fireItemSelected() {
			// The model is marked dirty before any listener hears of the change.
			setDirty();
			for (SJctrEventListener listener : getEventListeners()) {
				if (listener instanceof SJctrItemSelectListener) {
					((SJctrItemSelectListener) listener).selectChanged(
							new SJctrItemSelectEvent<SJctrSelectableDataObject>(this, getManageData(), isSelect()));
				}
			}
		}
	}

	@Test
	void selectableItemFollowsCallsAndCompleteSet() {
		CheckBox box = new CheckBox("Check");
		List<String> events = new ArrayList<String>();
		box.addItemSelectListener(e -> events.add("select:" + e.isSelected()));
		box.addItemStateChangeLintener(source -> events.add("state"));
		assertTrue(box.isEnable() && box.isVisible());
		assertFalse(box.isSelect());

		// Setting the label it already has fires nothing; the new label and the disable each fire
		// one state event, and the select listener hears nothing.
		box.setLabel("Check"); // same label: no event
		box.setLabel("Other");
		box.setEnable(false);
		assertFalse(box.isEnable());
		assertTrue(box.isVisible());
		assertEquals(List.of("state", "state"), events);

		events.clear();
		// The set object's selection fires the select event before the state event that its
		// visibility change brings.
		box.setObject(new SJctrSelectableDataObject().selected(SJctrSelectableDataObject.SEL_ON)
				.visible(SJctrSelectableDataObject.VISIBLE_INVISIBLE));
		assertEquals(List.of("select:true", "state"), events);
		assertTrue(box.isSelect());
		assertFalse(box.isVisible());

		// a set object without a visible entry leaves the state alone; other objects are ignored
		events.clear();
		// The empty object still turns the selection off, which fires select:false, while the
		// string changes nothing.
		box.setObject(new SJctrSelectableDataObject());
		box.setObject("not a data object");
		assertEquals(List.of("select:false"), events);
		assertFalse(box.isVisible());
	}
}
