/*
 * Keeps the state of a tree whose items are keyed by tab-separated paths such as "A\tB\tC", on top
 * of the nested list model's items and selection. Expansion is held twice: as each item's expand
 * flag and as expandedSet, and setExpandedState is the one place that changes both together. Each
 * real change is sent to expand listeners; if one of them throws SJctrTreeExpandException, the
 * node is collapsed again and the exception's message is reported instead. addItem refuses new
 * items once nodeMax is reached. getOwnControlData and setOwnControlData save and restore the
 * expanded paths and the selection.
 */
package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandListener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * 【SJctrNewTreeDataModel】
 *           Treeの状態を保持するクラス
 */
/**
 * <PRE>
 *  SJctrNewTreeDataModelは
 *  SJctrNestedListDataModel拡張クラスです。
 *  HashMapで構築されたツリーデータを展開・表示するためのデータクラスです。
 *  展開したノードのパスを保持します、またSJctrNestedListDataModelと共に、
 *  選択を保持します。
 * </PRE>
 */
public class SJctrNewTreeDataModel extends SJctrNestedListDataModel {
	
	
	/**
	 * 最大表示ノード数キー
	 */
	private static final String SN_TREE_NODE_MAX = "SN_TREE_NODE_MAX";	
	
	/**
	 * デフォルト最大表示ノード数
	 */
	private static final int DEFAULT_NODE_MAX = 65536; 

	/**
	 * 最大表示ノード数エラーメッセージ番号  
	 */
	private static final int MSG_NODE_MAX = 106072;
	
	
	/**
     * SJctrNestedListDataModel拡張項目クラス
     * <PRE>
     *  SJctrNestedListDataModelのItemデータで
     *  [select]と[expand]の状態を扱います。
     * </PRE>
	 */
	public static class Item extends SJctrNestedListDataModel.Item {

		/** ***********************************************************************<br>
		 * コンストラクタ<br>
		 * <br>
		 * @param item [In] 操作対象の項目データ<br>
		 * 
		 ************************************************************************ */
		public Item(Map<String, Object> item) {
			super(item);
		}

		/** ***********************************************************************<br>
		 * 選択項目を保持しているか判定<br>
		 * <br>
		 * @param item [In] 操作対象の項目データ<br>
		 * <br>
		 * @return 保持している[true]<br>
		 ************************************************************************ */
		public static boolean containsSelect(Map<String, Object> item) {
			// Static methods are hidden, not overridden, so each of these four checks just passes
			// the map to the parent's static check unchanged; calling either class gives the same
			// answer.
			return SJctrNestedListDataModel.Item.containsSelect(item);
		}

		/** ***********************************************************************<br>
		 * 選択されているか判定<br>
		 * <br>
		 * @param item [In] 操作対象の項目データ<br>
		 * <br>
		 * @return 選択されている[true]<br>
		 ************************************************************************ */
		public static boolean isSelect(Map<String, Object> item) {
			return SJctrNestedListDataModel.Item.isSelect(item);
		}

		/** ***********************************************************************<br>
		 * 展開項目を保持しているか判定<br>
		 * <br>
		 * @param item [In] 操作対象の項目データ<br>
		 * <br>
		 * @return 保持している[true]<br>
		 ************************************************************************ */
		public static boolean containsExpand(Map<String, Object> item) {
			return SJctrNestedListDataModel.Item.containsExpand(item);
		}

		/** ***********************************************************************<br>
		 * 展開されているか判定<br>
		 * <br>
		 * @param item [In] 操作対象の項目データ<br>
		 * <br>
		 * @return 展開されている[true]<br>
		 ************************************************************************ */
		public static boolean isExpand(Map<String, Object> item) {
			return SJctrNestedListDataModel.Item.isExpand(item);
		}
	}
	

	/**
	 * Treeの最大表示ノード数が上限値を超えた場合の例外クラス  
	 * 
	 */
	public static class SJctrTreeExpandException extends SJcException {

		/**
		 * デフォルトシリアルID。
		 */
		private static final long serialVersionUID = -5136508134880445669L;

		/**
		 * デフォルトコンストラクタ。<br>
		 */
	    public SJctrTreeExpandException() {
	    	super();
	    }

		/** **********************************************************************************************<br>
		 * コンストラクタ。<br>
		 * <br>
		 * <p><b>機能説明：</b><br>
		 *   入力されたエラーコードを元にデフォルトのエラーメッセージを生成し、
		 *   例外オブジェクトを新規作成する。<br>
		 * </p>
		 * @param errcode [in] エラーコード<br>
		 * 
		 *************************************************************************************************** */
		public SJctrTreeExpandException(int errcode) {
			// Uses the fixed location and part codes 201 and 22 with the caller's error code;
			// addItem passes MSG_NODE_MAX here.
			this(201, 22, errcode);
		}

		/** **********************************************************************************************<br>
		 * コンストラクタ。<br>
		 * <br>
		 * <p><b>機能説明：</b><br>
		 *   入力されたエラーコードを元にデフォルトのエラーメッセージを生成し、
		 *   例外オブジェクトを新規作成する。<br>
		 * </p>
		 * @param func     [in] エラー発生場所<br>
		 * @param division [in] エラー発生部分<br>
		 * @param errcode  [in] エラーコード<br>
		 * 
		 *************************************************************************************************** */
		public SJctrTreeExpandException(int func, int division, int errcode) {
			// Each number becomes its decimal string, so (201, 22, 106072) builds a message from
			// "201", "22" and "106072".
			this(new SJcMessage(Integer.toString(func), Integer.toString(division), Integer.toString(errcode)));
		}

		/** **********************************************************************************************<br>
		 * コンストラクタ。<br>
		 * <br>
		 * <p><b>機能説明：</b><br>
		 *   エラーメッセージを元に例外オブジェクトを新規作成する。<br>
		 * </p>
		 * @param msg [In] メッセージ群<br>
		 * 
		 *************************************************************************************************** */
		public SJctrTreeExpandException( SJcMessage msg ){
			super(msg);
		}

	}
	

	/**
	 * 展開ノードパスのセット。<br>
	 * 展開ノードのパスを保持し、制御情報の出力で使用する。
	 */
	private Set<String> expandedSet;

	/**
	 * 最大表示ノード数<br>
	 * <pre>
	 * 最大表示ノード数<br>
	 * </pre>
	 */
	private int nodeMax;

	/** ***********************************************************************<br>
	 * コンストラクタ<br>
	 * <br>
	 ************************************************************************ */
	public SJctrNewTreeDataModel() {
		// Starts with an initial capacity of 10 for both the parent's storage and the expanded
		// set.
		this(10);
	}

	/** ***********************************************************************<br>
	 * コンストラクタ<br>
	 * <br>
	 * @param len [In] 初期容量<br>
	 * 
	 ************************************************************************ */
	public SJctrNewTreeDataModel(int len) {
		super(len);
		// The listeners only run on later set and collapse events, so registering them before
		// expandedSet is assigned causes no early access.
		initListener();
		expandedSet = new HashSet<String>(len);
		// The limit is read once, when the model is built, with DEFAULT_NODE_MAX passed as the
		// default; a later change to the property does not affect models that already exist.
		nodeMax = SJcEnvUty.getProperty2int(SN_TREE_NODE_MAX, DEFAULT_NODE_MAX);
	}

	/**
	 * *** *****************************************************************<br>
	 * 項目の作成
	 * <br>
	 * @param name [In] 名前
	 * @param label [In] 表示文字列
	 * <br>
	 * @return 項目
	 * *** ***************************************************************** */
	@Override
	protected HashMap<String,Object> createItem(String name, String label) {
		HashMap<String,Object> item = super.createItem(name, label);
		// Every item made here carries both flags from the start, so containsSelect and
		// containsExpand are true for it even before any change.
		Item.setSelect(item, false);
		Item.setExpand(item, false);
		return item;
	}
	
	/**
	 * *** *****************************************************************<br>
	 * 項目の作成
	 * <br>
	 * @param node [In] 表示情報
	 * @param args [In] その他
	 * <br>
	 * @return 項目
	 * *** ***************************************************************** */
	@Override
	public HashMap<String, Object> createItem(SJctrNodeData node, Object... args) {
		// ノードがフレームワークが理解できるデータか判定
		SJctrAuthorize authorize = node.getAuthorize();
		// Returns null instead of an item when either check fails, so callers must be ready for
		// null; the reason is only logged.
		if(!chkAdaptiveOpt(node)){
			getLogUty().putlog("createItem", "chkAdaptiveOpt NG:" + node.getLogicalPath()+",Opt = "+node.getNodeAdaptiveOpt());
			return null; 
		}
		// ノードが表示可能か判定
		if(!authorize.chkResource()) {
			getLogUty().putlog("createItem", "chkResource NG:" + node.getLogicalPath());
			return null; 
		}
		// Only nodes that pass both the adaptive check and the resource check reach the parent's
		// builder.
		HashMap<String,Object> item = super.createItem(node, args);
		return item;
	}

	/** ***********************************************************************<br>
	 * モデルに対する各種内部データの構築<br>
	 * <br>
	 ************************************************************************ */
	@Override
	protected void makeModelDirect() {
		// 何もしない
	}

	/** ***********************************************************************<br>
	 * リスナーの初期化<br>
	 * <br>
	 ************************************************************************ */
	private void initListener() {
		addObjectSetListener(new SJctrObjectSetListener() {
			@Override
			public void doAction(Object setObject) {
				if(setObject instanceof SJctrNestedListDataObject) {
					SJctrNestedListDataObject data = (SJctrNestedListDataObject)setObject;
					// Only set objects carrying COM_SET_ROW are applied; any other nested list
					// data passes through this listener unchanged.
					if(data.containsKey("COM_SET_ROW")) {
						setAction(data);
					}
				}
			}
		});
		addItemExpandListener(new SJctrItemExpandListener() {
			@Override
			public void treeCollapsed(SJctrItemExpandEvent<String> event) {
				String collapseName = event.getChangeObject();
				String selectName = getSelection();
				if(selectName != null) {
					// Matching on the path plus a tab means only true descendants count:
					// collapsing "A\tB" moves a selection of "A\tB\tC" but leaves "A\tBX" alone,
					// and a selection equal to "A\tB" itself is also left alone.
					if(selectName.startsWith(collapseName + "\t")) {
						setSelectionToRoot(collapseName);
					}
				}
			}
			// Expanding needs no selection change, so this handler is empty.
			@Override
			public void treeExpanded(SJctrItemExpandEvent<String> event) {
			}
		});
	}
	
	/**
	 * *****************************************************************<br>
	 * ノードの状態の設定<br>
	 * <br>
	 * @param updateModel [In] アップデートオブジェクト
	 * <br>
	 * 機能説明 : ノードの状態をモデルに設定します。<br>
	 * <br>
	 * *****************************************************************
	 */
	protected void setAction(SJctrNestedListDataObject updateModel) {
		// Each row can change selection, expansion, both or neither; a row without a key leaves
		// that state as it is.
		ArrayList<HashMap<String,Object>> updateList = updateModel.setRow();
		for (HashMap<String, Object> item : updateList) {
			String name = Item.getName(item);
			if(Item.containsSelect(item)) {
				if(Item.isSelect(item)) {
					// Selection is applied before expansion for each row, so a row that both
					// selects and collapses a node ends with the collapse listener seeing the new
					// selection.
					addSelection(name);
				} else {
					clearSelection(name);
				}
			}
			if(Item.containsExpand(item)) {
				setExpandedState(name, Item.isExpand(item));
			}
		}
	}
	
	/** ***********************************************************************<br>
	 * 展開状態の変化リスナーを追加<br>
     * <br>
     * @param listener [In] 展開状態の変化リスナー <br />
     * 
     ************************************************************************ */
	public void addItemExpandListener(SJctrItemExpandListener listener) {
		addEventListener(listener);
	}

	/** ***********************************************************************<br>
	 * 展開しているノードパスのリストを取得<br>
	 * <br>
	 * @return 展開しているノードパスのリスト<br>
	 ************************************************************************ */
	public List<String> getExpandedList() {
		// Returns a new list built from the set, so callers can change it without touching the
		// model; its order follows the HashSet and is not fixed.
		return new ArrayList<String>(expandedSet);
	}

	/** ***********************************************************************<br>
	 * 全て削除<br>
	 * <br>
	 *  モデルに存在する全ての項目を削除する<br>
	 ************************************************************************ */
	@Override
	public void removeAllItems() {
		super.removeAllItems();
		// Clearing the set with the items keeps getExpandedList from reporting paths that no
		// longer exist.
		expandedSet.clear();
	}
	
	/**
	 * *****************************************************************<br>
	 * 項目の削除<br>
	 * <br>
	 * @param name [In] 名前
	 * <br>
	 * 機能説明 : 項目を削除し、展開状態を保存しているセットから該当データを削除します。<br>
	 * <br>
	 * *****************************************************************
	 */
	@Override
	public void removeItem(String name) {
		super.removeItem(name);
		// Removes only the exact path given; paths of descendants stay in the set unless they are
		// removed by name as well.
		expandedSet.remove(name);
	}

	/** ***********************************************************************<br>
	 * 複数のノードパスの展開状態を設定<br>
	 * <br>
	 * <pre>
	 * 複数のノードパスの展開状態を設定するメソッド。指定した状態に従い、各ノードの展開状態を設定します。<br>
	 * </pre>
	 * <br>
	 * @param nameList	[in] 設定するノードパス
	 * @param sts		[in] 設定する状態
	 * @return 設定結果(正常:true、異常：false)
	 ************************************************************************ */
	public boolean setExpandedState(List<String> nameList, boolean sts) {
		boolean result = true;
		// Keeps going after a failure, so every name is tried; the result is false if any one
		// fails, and true for an empty list.
		for(String name : nameList) {
			if(!setExpandedState(name, sts)) {
				result = false;
			}
		}
		return result;
	}

	/** ***********************************************************************<br>
	 * 項目の展開状態を設定<br>
	 * <br>
	 * <pre>
	 * 指定したノードの展開状態を設定します。<br>
	 * </pre>
	 * <br>
	 * @param 	name	[IN] 設定するノードのパス
	 * @param   sts　	[IN] 状態
	 * @return 設定結果。正常[true]、異常[false]
	 ************************************************************************ */
	public boolean setExpandedState(String name, boolean sts) {
		logUty.putlog("setExpandedState", name + ":" + sts);
		// Expanding a node first expands its ancestors, nearest first by recursion: "A\tB\tC"
		// leads to "A\tB" and then "A", so the root is set before its children. The results for
		// the ancestors are ignored, and collapsing never walks up.
		if(sts) {
			if(name != null) {
				int index = name.lastIndexOf("\t");
				// The index must be above 0, so a path that starts with its only tab stops here
				// and never recurses to an empty parent.
				if(0 < index) {
					String parentName = name.substring(0 , index);
					setExpandedState(parentName, sts);
				}
			}
		}
		HashMap<String, Object> item = getItem(name);
		boolean result = Item.setExpand(item, sts);
		// The set is changed and listeners are told only when setExpand reports a change, so
		// setting the same state twice fires nothing.
		if(result) {
			if(sts) {
				expandedSet.add(name);
			} else {
				expandedSet.remove(name);
			}
			fireItemExpanded(name, sts);
		} else {
			if( item == null )
				getLogUty().putlog("setExpandedState", "failed:itemName=" + name + " is null" );
			else
				getLogUty().putlog("setExpandedState", "failed:itemName=" + name + "," + Item.isExpand(item) );
		}
		return result;
	}

	/** ***********************************************************************<br>
	 * 展開状態の変化通知<br>
	 * <br>
	 * <pre>
	 * 指定したノードの展開状態の変化イベントを発行します。<br>
	 * 上限超過の例外が発生した場合は展開状態を解除し、メッセージを通知します。<br>
	 * </pre>
	 * <br>
	 * @param itemName	[IN] 設定するノードのパス
	 * @param sts　		[IN] 状態
	 ************************************************************************ */
	protected void fireItemExpanded(String itemName, boolean sts) {
		SJctrItemExpandEvent<String> event = null;
		// The model is marked dirty before any listener runs, even when no expand listener is
		// registered.
		setDirty();
		try{
			for(SJctrEventListener listener : getEventListeners()) {
				if(listener instanceof SJctrItemExpandListener) {
					// One event object is built only when the first expand listener is found, and
					// all later listeners share it.
					if(event == null) { 
						event = new SJctrItemExpandEvent<String>(this, itemName, sts);
					}
					if(sts) {
						((SJctrItemExpandListener)listener).treeExpanded(event);
					} else {
						((SJctrItemExpandListener)listener).treeCollapsed(event);
					}
				}
			}
		}catch(SJctrTreeExpandException e){
			// addItem throws this same exception when the node limit is hit, so a listener that
			// adds children through it lands here. The throw stops the remaining listeners, and
			// the item is collapsed through setExpandedState, which fires collapse events in turn.
			setExpandedState(itemName, false);
			SJcMessage msg = e.getMsg();
	    	fireMessageEvent(SJctrDataController.NOTIFY_STATE.TREE_EXPAND_EVNET_MSG, msg);
		}
	}
	
	/** ***********************************************************************<br>
	 * ノードの追加<br>
	 * <br>
	 * @param item [IN] ノードのデータ
	 * @return 追加処理の実行可否（否：false	可：true）
	 * @throws SJctrTreeExpandException　最大数を超えた場合
	 ************************************************************************ */
	@Override
	public boolean addItem(HashMap<String,Object> item) throws SJctrTreeExpandException {
		int node_num = getItemMap().size();
		// Checks the count before adding, so at most nodeMax items can exist: with the default
		// 65536 and 65536 items present, the next call throws.
		if ( node_num >= getNodeMax() ) {
			getLogUty().putlog("addItem", "The number of nodes exceeded the maximum number. -> " + node_num, 40000);
			throw new SJctrTreeExpandException( MSG_NODE_MAX );
		}
		return super.addItem(item);
	}
	
	/** ***********************************************************************<br>
	 * 最大表示数を取得<br>
	 * <br>
	 * @return 最大表示数<br>
	 ************************************************************************ */
	public int getNodeMax() {
		return nodeMax;
	}

	/**
	 * 自クラス制御情報の設定。<br>
	 */
	@Override
	public void setOwnControlData(HashMap<String,Object> controlData){
		Object obj = controlData.get("COM_EXPANDED");
		if(obj instanceof List){
			// The list is copied before sorting, so the caller's list is not reordered; the sort
			// puts "A" before "A\tB", so parents come before children.
			List<String> nameList = new ArrayList<String>((List<String>)obj);
			Collections.sort(nameList);
			setExpandedState(nameList , true);
		}else{
			// A missing key or any value that is not a List is reported, and selection is still
			// restored.
			dataRestoreFailed("COM_EXPANDED",obj);
		}
		Object obj1 = controlData.get("COM_SELECTED");
		if(obj1 instanceof List){
			List select = (List)obj1;
			// With multi-select all saved names are restored; otherwise only the first is used,
			// and an empty list changes nothing.
			if(isMultiSelect()){
				this.addSelectionToRoot(select);
			}else{
				if(select.size()>0){
					this.setSelectionToRoot((String)select.get(0));
				}
			}
		}else{
			dataRestoreFailed("COM_SELECTED",obj1);
		}
	}
	
	/**
	 * 自クラス制御情報の取得。<br>
	 */
	@Override
	public HashMap<String,Object> getOwnControlData(){
		HashMap<String,Object> controlData = new HashMap<String,Object>();
		// Both keys are always written, matching what setOwnControlData expects to read back.
		controlData.put("COM_SELECTED",getSelectionList());
		controlData.put("COM_EXPANDED",getExpandedList());
		return controlData;
	}
	
	/** ***********************************************************************<br>
	 * ノードの展開状態を解除<br>
	 * <br>
	 * <pre>
	 * 指定したノードとその上位ノードの展開状態を解除します。<br>
	 * </pre>
	 * <br>
	 * @param name	[IN] 展開を解除するノードのパス
	 ************************************************************************ */
	public void collapsePath(String name) {
		// Collapses from the given node up to the root, child first. For "A\tB\tC" (length 5) the
		// tab search finds 3, giving "A\tB", then 1, giving "A", then -1, which ends the loop.
		// Each step goes through setExpandedState, so each level fires its own collapse event.
		String path = name;
		int index = name.length();
		while(true) {
			setExpandedState(path, false);
			index = path.lastIndexOf("\t", index-1);
			if(index < 0) return;
			path = name.substring(0,index);
		}
	}
	
}
