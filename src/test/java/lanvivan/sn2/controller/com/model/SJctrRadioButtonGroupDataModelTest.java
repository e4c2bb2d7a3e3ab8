/*
 * Exercises the radio group model over three keyed items with labels. Selection stays single:
 * select events fire only when the selection moves, a complete-set object from the view updates
 * selection and visibility per key, enable and visible work per key and for the whole group, and
 * the selection survives a save and restore through control data.
 */
package lanvivan.sn2.controller.com.model;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;

class SJctrRadioButtonGroupDataModelTest {

	private static SJctrRadioButtonGroupDataModel group() {
		SJctrRadioButtonGroupDataModel group = new SJctrRadioButtonGroupDataModel();
		group.add("A", "Alpha");
		group.add("B", "Beta");
		group.add("C", "Gamma");
		return group;
	}

	@Test
	void selectionMovesAndFires() {
		SJctrRadioButtonGroupDataModel group = group();
		List<String> events = new ArrayList<String>();
		// The event's change object is the item's data object, so its label names the item.
		group.addItemSelectListener(e -> events.add(((SJctrSelectableDataObject) e.getChangeObject()).label() + ":" + e.isSelected()));
		group.setSelect("A");
		// Moving from A to B fires a deselect of Alpha, then a select of Beta; selecting B again
		// or the unknown key X fires nothing.
		group.setSelect("B");
		group.setSelect("B");
		group.setSelect("X");
		assertEquals(List.of("Alpha:true", "Alpha:false", "Beta:true"), events);
		assertTrue(group.isSelect("B"));
		assertFalse(group.isSelect("A"));

		// the view posts a complete-set object: every object-set listener gets it in turn
		SJctrDataObject set = new SJctrDataObject();
		// Entries are keyed by item key: C being selected replaces B, A becomes hidden, and B has
		// no entry, so it stays visible.
		set.setData("C", new SJctrSelectableDataObject().selected(SJctrSelectableDataObject.SEL_ON));
		set.setData("A", new SJctrSelectableDataObject().visible(SJctrSelectableDataObject.VISIBLE_INVISIBLE));
		group.setObject(set);
		assertEquals("C", group.getSelect());
		assertFalse(group.isVisible("A"));
		assertTrue(group.isVisible("B"));
	}

	@Test
	void enableAndVisiblePerKeyAndForTheGroup() {
		SJctrRadioButtonGroupDataModel group = group();
		// Disabling B leaves it visible, while hiding C also makes it report disabled.
		group.setEnable("B", false);
		assertFalse(group.isEnable("B"));
		assertTrue(group.isVisible("B"));
		assertTrue(group.isEnable("A"));
		group.setVisible("C", false);
		assertFalse(group.isVisible("C") || group.isEnable("C"));
		// The group-wide calls reach every key: hiding the group hides A and B, and enabling it
		// enables every item and shows C again.
		group.setVisible(false);
		assertFalse(group.isVisible("A") || group.isVisible("B"));
		group.setEnable(true);
		assertTrue(group.isEnable("A") && group.isEnable("B") && group.isVisible("C"));
		// An unknown key reports false for both enable and visible.
		assertFalse(group.isEnable("X") || group.isVisible("X"));
	}

	@Test
	void controlDataRoundTrip() {
		SJctrRadioButtonGroupDataModel group = group();
		group.setSelect("C");
		HashMap<String, Object> saved = group.getOwnControlData();

		SJctrRadioButtonGroupDataModel restored = group();
		// The restored group must have the same keys, since the saved selection is the key C.
		restored.setOwnControlData(saved);
		assertTrue(restored.isSelect("C"));

		// nothing selected saves null, which restores nothing
		SJctrRadioButtonGroupDataModel empty = group();
		empty.setOwnControlData(group().getOwnControlData());
		assertNull(empty.getSelect());
	}
}
