/*
 * Keeps a tree's items as flat maps keyed by a tab-joined path, in insertion order, plus an
 * ordered list of selected names, and tells select listeners about each selection change. Item
 * reads and writes the select and expand flags inside one item map, and addSelection and
 * clearSelection keep each item's flag in step with the selection list. Adding or removing items
 * and every selection event call setDirty. makeDataObject then turns all items into the rows sent
 * to the screen.
 */
package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/** *******************************************************************<br>
 * 入れ子リスト(ツリー)のデータモデル
 * 
 * <pre>
 * 項目は名前をキーとするマップで、名前はノード名をTABで連結したパス("A\tB\tC")。
 * 項目の追加・削除と選択を管理し、選択の変化を選択リスナーへ通知する。
 * </pre>
 *********************************************************************** */
public class SJctrNestedListDataModel extends SJctrDataObjectModel<SJctrNestedListDataObject> {

	/** *******************************************************************<br>
	 * 項目データ(マップ)の操作
	 *********************************************************************** */
	public static class Item {

		/** 名前のキー */
		static final String KEY_NAME = "COM_NAME";
		/** 表示文字列のキー */
		static final String KEY_LABEL = "COM_LABEL";
		/** 選択状態のキー */
		static final String KEY_SELECT = "COM_SELECT";
		/** 展開状態のキー */
		static final String KEY_EXPAND = "COM_EXPAND";

		/** 操作対象の項目データ */
		protected final Map<String, Object> item;

		/** ***********************************************************************<br>
		 * コンストラクタ<br>
		 * @param item [In] 操作対象の項目データ<br>
		 ************************************************************************ */
		public Item(Map<String, Object> item) {
			this.item = item;
		}

		/** 選択項目を保持しているか判定 */
		public static boolean containsSelect(Map<String, Object> item) {
			// Tells "flag was never set" apart from "flag is false", which isSelect cannot do.
			return item != null && item.containsKey(KEY_SELECT);
		}

		/** 選択されているか判定 */
		public static boolean isSelect(Map<String, Object> item) {
			// Boolean.TRUE.equals yields false when the key is absent or holds a non-Boolean, so a
			// missing flag reads as not selected.
			return item != null && Boolean.TRUE.equals(item.get(KEY_SELECT));
		}

		/** 展開項目を保持しているか判定 */
		public static boolean containsExpand(Map<String, Object> item) {
			return item != null && item.containsKey(KEY_EXPAND);
		}

		/** 展開されているか判定 */
		public static boolean isExpand(Map<String, Object> item) {
			return item != null && Boolean.TRUE.equals(item.get(KEY_EXPAND));
		}

		/** 選択状態を設定(nullの項目は無視) */
		public static void setSelect(Map<String, Object> item, boolean flg) {
			if (item != null) {
				// The flag is stored as a Boolean object, so isSelect and containsSelect see it on
				// the next read.
				item.put(KEY_SELECT, Boolean.valueOf(flg));
			}
		}

		/** ***********************************************************************<br>
		 * 展開状態を設定
		 * <br>
		 * @return 変化した場合[true]。nullの項目は[false]<br>
		 ************************************************************************ */
		public static boolean setExpand(Map<String, Object> item, boolean flg) {
			if (item == null) {
				return false;
			}
			// A first-time set counts as a change even when it writes false. For example, with no
			// expand key and flg=false this gives true; with the key already false and flg=false
			// it gives false.
			boolean changed = !containsExpand(item) || isExpand(item) != flg;
			item.put(KEY_EXPAND, Boolean.valueOf(flg));
			return changed;
		}

		/** 名前を取得 */
		public static String getName(Map<String, Object> item) {
			// The cast expects a String under the name key, as createItem stores it.
			return item == null ? null : (String) item.get(KEY_NAME);
		}
	}

	/** ログ */
	protected SJctrLogUty logUty = new SJctrLogUty(getClass().getName());

	/** 項目(名前→項目、追加順) */
	private final LinkedHashMap<String, HashMap<String, Object>> itemMap;

	/** 選択中の項目名(選択順) */
	private final List<String> selection = new ArrayList<String>();

	/** 複数選択 */
	private boolean multiSelect = false;

	/** ***********************************************************************<br>
	 * コンストラクタ<br>
	 * @param len [In] 初期容量<br>
	 ************************************************************************ */
	public SJctrNestedListDataModel(int len) {
		// The capacity only sizes the map up front, and the map still grows past it. A negative
		// value makes the LinkedHashMap constructor throw IllegalArgumentException.
		itemMap = new LinkedHashMap<String, HashMap<String, Object>>(len);
	}

	/** ログを取得 */
	public SJctrLogUty getLogUty() {
		return logUty;
	}

	/** 複数選択か判定 */
	public boolean isMultiSelect() {
		return multiSelect;
	}

	/** 複数選択を設定 */
	public void setMultiSelect(boolean flg) {
		multiSelect = flg;
	}

	/** ***********************************************************************<br>
	 * 項目の作成<br>
	 * @param name [In] 名前(TAB区切りのパス)<br>
	 * @param label [In] 表示文字列<br>
	 * @return 項目<br>
	 ************************************************************************ */
	protected HashMap<String, Object> createItem(String name, String label) {
		// Only the name and label are set here; the select and expand keys stay absent until set,
		// so containsSelect and containsExpand return false for a new item.
		HashMap<String, Object> item = new HashMap<String, Object>();
		item.put(Item.KEY_NAME, name);
		item.put(Item.KEY_LABEL, label);
		return item;
	}

	/** ***********************************************************************<br>
	 * ノードから項目を作成<br>
	 * <pre>
	 * 名前はノードの論理パス、表示文字列はargs[0](ない場合はパスの末尾のノード名)。
	 * </pre>
	 * @param node [In] 表示情報<br>
	 * @param args [In] その他<br>
	 * @return 項目<br>
	 ************************************************************************ */
	public HashMap<String, Object> createItem(SJctrNodeData node, Object... args) {
		String path = node.getLogicalPath();
		// When there is no tab, lastIndexOf returns -1 and the +1 makes the substring start at 0,
		// so the whole path becomes the label. For example "A\tB\tC" gives "C" and "A" gives "A".
		String label = (args.length > 0 && args[0] != null) ? args[0].toString()
				: path.substring(path.lastIndexOf('\t') + 1);
		return createItem(path, label);
	}

	/** ***********************************************************************<br>
	 * ノードがこの環境に適用されるか判定<br>
	 * @param node [In] 表示情報<br>
	 * @return 適用する[true]<br>
	 ************************************************************************ */
	protected boolean chkAdaptiveOpt(SJctrNodeData node) {
		// 適用オプションは環境プロパティ名(例: SN_DKC_HM)とする。環境を表すのは環境プロパティだけなので、
		// オプションのないノードは全環境に適用し、オプションのあるノードはそのプロパティが1の環境にだけ適用する。
		String opt = node.getNodeAdaptiveOpt();
		// Only a property value of exactly 1 counts; any other value, and 0 as the fallback passed
		// in, leaves the node out.
		return opt == null || opt.isEmpty() || SJcEnvUty.getProperty2int(opt, 0) == 1;
	}

	/** ***********************************************************************<br>
	 * 項目の追加<br>
	 * @param item [In] 項目<br>
	 * @return 追加した[true]。nullの項目、同名の項目がある場合[false]<br>
	 ************************************************************************ */
	public boolean addItem(HashMap<String, Object> item) {
		String name = Item.getName(item);
		// The first item added under a name wins; a later item with the same name is refused and
		// does not replace it.
		if (name == null || itemMap.containsKey(name)) {
			return false;
		}
		// The map keeps the caller's item object itself, so later changes to that map show up in
		// the model.
		itemMap.put(name, item);
		setDirty();
		return true;
	}

	/** 項目の削除(選択も解除する) */
	public void removeItem(String name) {
		// The selection is cleared before the item is removed because clearSelection looks the
		// item up to reset its select flag and fire the event. A name that is not present leaves
		// the model unchanged and not dirty.
		clearSelection(name);
		if (itemMap.remove(name) != null) {
			setDirty();
		}
	}

	/** 全項目の削除 */
	public void removeAllItems() {
		itemMap.clear();
		// The selection list is emptied directly, so no select events fire and the removed items'
		// select flags are left as they were.
		selection.clear();
		setDirty();
	}

	/** 項目の取得。ない場合はnull */
	public HashMap<String, Object> getItem(String name) {
		return itemMap.get(name);
	}

	/** 項目のマップ(名前→項目)を取得 */
	public Map<String, HashMap<String, Object>> getItemMap() {
		// Returns the model's own map, not a copy, so changes made through it skip addItem's
		// checks and setDirty.
		return itemMap;
	}

	/** 選択項目名を取得。未選択はnull */
	public String getSelection() {
		// The first name in selection order stands for the selection in single-select use.
		return selection.isEmpty() ? null : selection.get(0);
	}

	/** 選択項目名のリスト(写し)を取得 */
	public List<String> getSelectionList() {
		// A copy, so callers can iterate it while the selection changes.
		return new ArrayList<String>(selection);
	}

	/** ***********************************************************************<br>
	 * 選択の追加<br>
	 * <pre>
	 * 単一選択では他の選択を解除する。存在しない項目は無視する。
	 * </pre>
	 * @param name [In] 名前<br>
	 ************************************************************************ */
	public void addSelection(String name) {
		HashMap<String, Object> item = getItem(name);
		if (item == null) {
			// An unknown name only writes a log line; the selection and listeners are untouched.
			logUty.putlog("addSelection", "failed:itemName=" + name + " is null");
			return;
		}
		// Re-selecting a selected name returns before any event, so listeners never get a
		// duplicate select notice.
		if (selection.contains(name)) {
			return;
		}
		if (!isMultiSelect()) {
			// The loop walks a copy because clearSelection removes names from selection, and
			// changing the list while iterating it would throw ConcurrentModificationException.
			for (String old : new ArrayList<String>(selection)) {
				clearSelection(old);
			}
		}
		// The list and the flag are updated before the event, so listeners that query the model
		// see the new state.
		selection.add(name);
		Item.setSelect(item, true);
		fireItemSelected(name, true);
	}

	/** 選択の解除 */
	public void clearSelection(String name) {
		// Only a name that was in the selection gets its flag reset and an event; getItem may
		// return null here, which setSelect ignores.
		if (selection.remove(name)) {
			Item.setSelect(getItem(name), false);
			fireItemSelected(name, false);
		}
	}

	/** 選択を指定項目だけに置き換える */
	public void setSelectionToRoot(String name) {
		// Every other selected name is cleared first, each with its own deselect event. The target
		// is kept, so when it is already selected no event fires for it at all.
		for (String old : new ArrayList<String>(selection)) {
			if (!old.equals(name)) {
				clearSelection(old);
			}
		}
		// If the name is not an item, the earlier loop has already emptied the selection, and the
		// model only logs the failure.
		addSelection(name);
	}

	/** 複数の項目を選択に加える */
	public void addSelectionToRoot(List<String> names) {
		// In single-select mode each call replaces the one before, so for ["A","B"] only "B" ends
		// selected; in multi-select mode both are added in order.
		for (String name : names) {
			addSelection(name);
		}
	}

	/** 選択状態の変化を選択リスナーへ通知 */
	protected void fireItemSelected(String name, boolean flg) {
		// Every selection change marks the data dirty before the listeners run.
		setDirty();
		SJctrItemSelectEvent<String> event = new SJctrItemSelectEvent<String>(this, name, flg);
		// Only listeners that implement the select interface are called; other listeners
		// registered on the model skip this event.
		for (SJctrEventListener listener : getEventListeners()) {
			if (listener instanceof SJctrItemSelectListener) {
				((SJctrItemSelectListener) listener).selectChanged(event);
			}
		}
	}

	/** ***********************************************************************<br>
	 * メッセージをメッセージリスナー(モデルの呼び出し元)へ通知<br>
	 * @param state [In] 通知状態<br>
	 * @param msg [In] メッセージ<br>
	 ************************************************************************ */
	protected void fireMessageEvent(SJctrDataController.NOTIFY_STATE state, SJcMessage msg) {
		// Only message listeners are called, in the order getEventListeners returns them.
		for (SJctrEventListener listener : getEventListeners()) {
			if (listener instanceof SJctrMessageListener) {
				((SJctrMessageListener) listener).messageNotified(state, msg);
			}
		}
	}

	/** 管理データの作成 */
	@Override
	protected SJctrNestedListDataObject createManageData() {
		return new SJctrNestedListDataObject();
	}

	/** 画面へ送る行(全項目、追加順)を"COM_SET_ROW"に構築 */
	@Override
	protected void makeDataObject() {
		// A new list holding the item maps in insertion order; the maps themselves are shared with
		// the model, not copied.
		getManageData().setData(SJctrNestedListDataObject.KEY_SET_ROW,
				new ArrayList<HashMap<String, Object>>(itemMap.values()));
	}

	/** モデルに対する各種内部データの構築 */
	@Override
	protected void makeModelDirect() {
		// 何もしない
	}
}
