/*
 * Exercises the tree model, where a node's path names its ancestors by tab-separated segments,
 * through its public calls and the listeners it fires. The tree helper builds each tree from such
 * paths and fails the test at once if any node is refused. The tests cover expanding with its
 * ancestors, how selection moves when a node collapses, saving and restoring state through control
 * data and complete-set rows, the node limit read from a system property, and refusal of nodes by
 * option property or resource. Both properties the tests set are cleared after each test.
 */
package lanvivan.sn2.controller.com.model;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

class SJctrNewTreeDataModelTest {

	/**
	 * Tab separates levels: A is the root, B and D are its children, and C sits under B.
	 */
	private static final String[] PATHS = { "A", "A\tB", "A\tB\tC", "A\tD" };

	@AfterEach
	void clearProperties() {
		// The third and fourth tests set these properties, so clearing them after each test keeps
		// a node limit or an enabled option from reaching the next test.
		System.clearProperty("SN_TREE_NODE_MAX");
		System.clearProperty("SN_TEST_OPT");
	}

	private static SJctrNodeData node(String path) {
		// These nodes pass null where the fourth test passes a property name, and the helper below
		// checks that every one is accepted.
		return new SJctrNodeData(path, null, new SJctrDefaultAuthorize());
	}

	private static SJctrNewTreeDataModel tree(String... paths) {
		SJctrNewTreeDataModel tree = new SJctrNewTreeDataModel();
		for (String path : paths) {
			// The fourth test shows createItem returning null for a refused node and addItem then
			// returning false, so this check stops the test at setup.
			assertTrue(tree.addItem(tree.createItem(node(path))));
		}
		return tree;
	}

	/** Records expand events as "+path" / "-path". */
	static class Recorder implements SJctrItemExpandListener {
		final List<String> events = new ArrayList<String>();

		public void treeExpanded(SJctrItemExpandEvent<String> event) {
			events.add("+" + event.getChangeObject());
		}

		public void treeCollapsed(SJctrItemExpandEvent<String> event) {
			events.add("-" + event.getChangeObject());
		}
	}

	@Test
	void expandingExpandsAncestorsAndCollapsingKeepsSelectionShown() {
		SJctrNewTreeDataModel tree = tree(PATHS);
		Recorder rec = new Recorder();
		tree.addItemExpandListener(rec);
		// Expanding the deepest node expands each collapsed ancestor too, root first, so three
		// expand events arrive in order: A, then A\tB, then A\tB\tC.
		assertTrue(tree.setExpandedState("A\tB\tC", true));
		assertEquals(List.of("+A", "+A\tB", "+A\tB\tC"), rec.events);
		assertEquals(Set.of("A", "A\tB", "A\tB\tC"), Set.copyOf(tree.getExpandedList()));
		assertFalse(tree.setExpandedState("A\tX", true)); // no such node

		List<String> selects = new ArrayList<String>();
		// The cast picks which listener type the lambda implements, since addEventListener accepts
		// more than one kind.
		tree.addEventListener((SJctrItemSelectListener) e -> selects.add(e.getChangeObject() + ":" + e.isSelected()));
		tree.addSelection("A\tB\tC");
		// Collapsing A\tB hides the selected A\tB\tC, so the model deselects C and selects B,
		// which makes the three events checked below.
		tree.setExpandedState("A\tB", false);
		assertEquals("A\tB", tree.getSelection());
		assertEquals(List.of("A\tB\tC:true", "A\tB\tC:false", "A\tB:true"), selects);
		// Collapsing A in turn moves the selection from A\tB up to A.
		tree.setExpandedState("A", false);
		assertEquals("A", tree.getSelection());

		// a selection outside the collapsed node stays
		tree.addSelection("A\tD");
		// A\tD replaced A as the only selection; it is not under A\tB, so collapsing A\tB leaves
		// it alone, and the data object still carries four rows, one for each path added.
		tree.setExpandedState("A\tB", false);
		assertEquals(List.of("A\tD"), tree.getSelectionList());
		assertEquals(4, tree.getDataObject().setRow().size());
	}

	@Test
	void controlDataAndCompleteSetRestoreTheState() {
		SJctrNewTreeDataModel tree = tree(PATHS);
		tree.setExpandedState("A\tB", true);
		tree.addSelection("A\tD");
		// The saved map holds both the expanded nodes and the selection; A appears as expanded
		// because expanding A\tB expanded its ancestor.
		HashMap<String, Object> saved = tree.getOwnControlData();

		SJctrNewTreeDataModel restored = tree(PATHS);
		restored.setOwnControlData(saved);
		assertEquals(Set.of("A", "A\tB"), Set.copyOf(restored.getExpandedList()));
		assertEquals("A\tD", restored.getSelection());

		// the view's rows change only what they carry
		HashMap<String, Object> select = restored.createItem("A\tB\tC", "C");
		// Removing the expand key makes this row carry only a selection, and removing the select
		// key below makes the next row carry only a collapse.
		select.remove("COM_EXPAND");
		SJctrNestedListDataModel.Item.setSelect(select, true);
		HashMap<String, Object> collapse = restored.createItem("A\tB", "B");
		collapse.remove("COM_SELECT");
		SJctrNestedListDataObject set = new SJctrNestedListDataObject();
		set.setData("COM_SET_ROW", new ArrayList<HashMap<String, Object>>(List.of(select, collapse)));
		// The rows apply in order: C is selected, then collapsing B hides C, so the selection
		// moves up to B and only A stays expanded.
		restored.setObject(set);
		assertEquals(List.of("A"), restored.getExpandedList());
		assertEquals("A\tB", restored.getSelection());
	}

	@Test
	void nodeLimitCollapsesTheNodeAndTellsTheCaller() {
		// With a limit of three nodes, the tree below is already full.
		System.setProperty("SN_TREE_NODE_MAX", "3");
		SJctrNewTreeDataModel tree = tree("A", "A\tB", "A\tB\tC");
		assertEquals(3, tree.getNodeMax());
		List<SJcMessage> messages = new ArrayList<SJcMessage>();
		tree.addEventListener((SJctrMessageListener) (state, msg) -> {
			assertEquals(SJctrDataController.NOTIFY_STATE.TREE_EXPAND_EVNET_MSG, state);
			messages.add(msg);
		});
		// the caller's expand handler loads the children of A\tB
		tree.addItemExpandListener(new SJctrItemExpandListener() {
			public void treeExpanded(SJctrItemExpandEvent<String> event) {
				if (event.getChangeObject().equals("A\tB")) {
					tree.addItem(tree.createItem(node("A\tB\tE")));
				}
			}

			public void treeCollapsed(SJctrItemExpandEvent<String> event) {
			}
		});
		tree.addSelection("A\tB\tC");
		// Expanding C also expands B, and B's handler then hits the limit; the addItem that throws
		// outside an expand (last line) ends here as one message instead, B stays collapsed and no
		// node is added.
		tree.setExpandedState("A\tB\tC", true);
		assertEquals(1, messages.size());
		assertEquals("106072", messages.get(0).getErrCode());
		assertEquals(Set.of("A", "A\tB\tC"), Set.copyOf(tree.getExpandedList()));
		assertEquals(3, tree.getItemMap().size());
		assertThrows(SJctrNewTreeDataModel.SJctrTreeExpandException.class, () -> tree.addItem(tree.createItem(node("F"))));
	}

	@Test
	void refusesNodesByAdaptiveOptionAndResource() {
		SJctrNewTreeDataModel tree = new SJctrNewTreeDataModel();
		SJctrNodeData optional = new SJctrNodeData("A", "SN_TEST_OPT", new SJctrDefaultAuthorize());
		// The option property is unset here, so the node is refused and addItem of the null item
		// returns false; setting the property lets it through.
		assertNull(tree.createItem(optional));
		assertFalse(tree.addItem(tree.createItem(optional)));
		System.setProperty("SN_TEST_OPT", "1");
		assertNotNull(tree.createItem(optional));

		SJctrDefaultAuthorize noResource = new SJctrDefaultAuthorize() {
			@Override
			protected boolean isEnableResource() {
				// The resource counts as enabled only while no container is set, so the node is
				// accepted first and refused once a container is attached.
				return getContainer() == null;
			}
		};
		SJctrNodeData denied = new SJctrNodeData("B", null, noResource);
		assertEquals("B", SJctrNestedListDataModel.Item.getName(tree.createItem(denied)));
		noResource.setContainer(new SJctrAuthorizeContainer());
		assertNull(tree.createItem(denied));
	}
}
