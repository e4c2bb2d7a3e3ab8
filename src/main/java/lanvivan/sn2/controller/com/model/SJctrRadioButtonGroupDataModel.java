/*
 * Manages a group of radio buttons as selectable data objects stored in the managed data under
 * their keys. radioButtonKey keeps which keys belong to the group, in the order they were added,
 * and selection holds the one chosen key. setSelect turns off the old button, turns on the new one
 * and fires a select event for each real change; the setEnable and setVisible methods only write
 * the buttons' visible state and fire nothing. Two set listeners apply incoming selection and
 * visibility from a data object, and the control data saves and restores the selected key.
 */
package lanvivan.sn2.controller.com.model;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemStateLintener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;

/** *******************************************************************<br>
 * ラジオボタンのグループモデル<br>
 * 
 * <pre>
 * ラジオボタンの選択状態を管理する一連のSelectableDataModelに対する<br>
 * ボタングループ用のモデル。<br>
 * </pre>
 *********************************************************************** */
public class SJctrRadioButtonGroupDataModel extends SJctrSimpleDataModel {

	// ラジオボタンキーリスト
	private final Set<String> radioButtonKey = new LinkedHashSet<String>();

	// ボタングループ用の全出力状態
	private Integer allState;

	// ボタングループ用の選択状態
	private String selection;

	/** ***********************************************************************<br>
	 * コンストラクタ<br>
	 * <br>
	 ************************************************************************ */
	public SJctrRadioButtonGroupDataModel() {
		// Both set listeners are registered here, selection first and visibility second.
		initListener();
	}

	/** ***********************************************************************<br>
	 * ボタンの作成
	 * <br>
	 * @param key [IN] 項目名<br>
	 * 
	 ************************************************************************ */
	public void add(String key) {
		// A null label leaves the new button without a label.
		add(key, null);
	}

	/** ***********************************************************************<br>
	 * ボタンの作成
	 * <br>
	 * @param key [IN] 項目名<br>
	 * @param label [IN] ラベル<br>
	 * 
	 ************************************************************************ */
	public void add(String key, String label) {
		// Adding an existing key replaces its object with a fresh one that is active and not
		// selected; the key set still holds that key only once, in its first position.
		SJctrSelectableDataObject selectable = createRadioButton(label);
		getManageData().setData(key, selectable);
		radioButtonKey.add(key);
	}

	/** ***********************************************************************<br>
	 * 選択状態の変化リスナーを追加<br>
	 * <br>
	 * @param listener [In] 選択状態の変化リスナー<br>
	 * 
	 ************************************************************************ */
	public void addItemSelectListener(SJctrItemSelectListener listener) {
		addEventListener(listener);
	}
	
	/** ***********************************************************************<br>
	 * 状態の変化リスナーを追加<br>
	 * <br>
	 * @param listener [In] 状態の変化リスナー<br>
	 * 
	 ************************************************************************ */
	@Override
	public void addItemStateChangeLintener(SJctrItemStateLintener listener) {
		super.addItemStateChangeLintener(listener);
	}

	/** ***********************************************************************<br>
	 * 選択ボタン取得<br>
	 * 
	 * <pre>
	 * 最後に選択されたボタンの項目名を返却する。<br>
	 * </pre>
	 * <br>
	 * @return 項目名またはnull<br>
	 * 
	 ************************************************************************ */
	public String getSelect() {
		// Stays null until a setSelect call actually turns a button on.
		return selection;
	}

	/** ***********************************************************************<br>
	 * 有効状態判定<br>
	 * 
	 * <pre>
	 * 項目名指定で有効状態かを判定する。<br>
	 * </pre>
	 * <br>
	 * @param key [IN] 項目名
	 * @return 有効[true]<br>
	 ************************************************************************ */
	public boolean isEnable(String key) {
		boolean result = false;
		SJctrSelectableDataObject selectable = getRadioButton(key);
		// An unknown key, or one whose data is not a selectable object, counts as not enabled.
		if (selectable != null) {
			result = SJctrSelectableDataModel.isEnable(selectable);
		}
		return result;
	}

	/** ***********************************************************************<br>
	 * 選択状態判定<br>
	 * 
	 * <pre>
	 * 項目名指定で選択状態かを判定する。<br>
	 * </pre>
	 * <br>
	 * @param key [IN] 項目名
	 * @return 選択中[true]<br>
	 ************************************************************************ */
	public boolean isSelect(String key) {
		boolean result = false;
		// Compares against the stored key rather than reading the button, so a null key or an
		// empty selection gives false.
		if (selection != null) {
			result = selection.equals(key);
		}
		return result;
	}

	/** ***********************************************************************<br>
	 * 表示状態判定<br>
	 * 
	 * <pre>
	 * 項目名指定で表示状態かを判定する。<br>
	 * </pre>
	 * <br>
	 * @param key [IN] 項目名
	 * @return 表示中[true]<br>
	 ************************************************************************ */
	public boolean isVisible(String key) {
		boolean result = false;
		SJctrSelectableDataObject selectable = getRadioButton(key);
		if (selectable != null) {
			result = SJctrSelectableDataModel.isVisible(selectable);
		}
		return result;
	}

	/** ***********************************************************************<br>
	 * ボタングループの有効化<br>
	 * <br>
	 * @param flg [IN] [true] 有効<br>
	 ************************************************************************ */
	public void setEnable(boolean flg) {
		Integer state = null;
		if (flg) {
			// Disabling uses VISIBLE_INACTIVE, which is different from the hidden state that
			// setVisible(false) uses, so a disabled button still counts as visible.
			state = SJctrSelectableDataObject.VISIBLE_ACTIVE;
		} else {
			state = SJctrSelectableDataObject.VISIBLE_INACTIVE;
		}
		setState(state);
	}

	/** ***********************************************************************<br>
	 * 指定位置のボタン有効化<br>
	 * 
	 * <pre>
	 * 指定ボタンを有効にする。<br>
	 * 他のボタンが選択状態でも、状態を無視して変化を行う。<br>
	 * </pre>
	 * <br>
	 * @param key [IN] 項目名
	 * @param flg [IN] [true] 有効<br>
	 ************************************************************************ */
	public void setEnable(String key, boolean flg) {
		Integer state = null;
		if (flg) {
			state = SJctrSelectableDataObject.VISIBLE_ACTIVE;
		} else {
			state = SJctrSelectableDataObject.VISIBLE_INACTIVE;
		}
		// An unknown key is ignored; no event is fired either way.
		setState(key, state);
	}

	/** ***********************************************************************<br>
	 * ボタン選択<br>
	 * 
	 * <pre>
	 * 指定された項目名のボタンを選択された状態とする。<br>
	 * </pre>
	 * <br>
	 * @param key [IN] 項目名
	 ************************************************************************ */
	public void setSelect(String key) {
		SJctrSelectableDataObject newSelectable = getRadioButton(key);
		// A key that is not in the group returns at once and leaves the current selection as it
		// is.
		if (newSelectable == null) {
			return;
		}
		// With "a" selected, setSelect("b") turns "a" off and fires while selection still reads
		// "a", so that event describes "a" with selected false. It then turns "b" on, stores "b"
		// and fires again. Choosing the already-selected key fires nothing.
		if (selection != null && !selection.equals(key)) {
			SJctrSelectableDataObject oldSelectable = getRadioButton(selection);
			boolean oldResult = SJctrSelectableDataModel.setSelect(oldSelectable, false);
			if (oldResult) {
				fireItemSelected(); // 選択状態変化の通知
			}
		}
		boolean newResult = SJctrSelectableDataModel.setSelect(newSelectable, true);
		if (newResult) {
			// The key is stored only when the button really changed, so a button that was already
			// on leaves selection unchanged.
			selection = key;
			fireItemSelected(); // 選択状態変化の通知
		}
	}

	/** ***********************************************************************<br>
	 * ボタングループの全状態設定
	 * 
	 ************************************************************************ */
	public void setState(Integer state) {
		// The value is stored in allState, then applied to every button in the order they were
		// added.
		allState = state;
		for (String key : radioButtonKey) {
			// SelectableDataModelの状態を維持
			Object data = getManageData().getData(key);
			// Data that is not a selectable object is skipped, the same rule getRadioButton uses.
			if (data instanceof SJctrSelectableDataObject) {
				SJctrSelectableDataObject selectable = (SJctrSelectableDataObject) data;
				SJctrSelectableDataModel.setState(selectable, allState);
			}
		}
	}

	/** ***********************************************************************<br>
	 * 指定位置のボタン状態設定
	 * 
	 ************************************************************************ */
	public void setState(String key, Integer state) {
		SJctrSelectableDataObject selectable = getRadioButton(key);
		if (selectable != null) {
			SJctrSelectableDataModel.setState(selectable, state);
		}
	}

	/** ***********************************************************************<br>
	 * ボタンの表示状態設定
	 * 
	 ************************************************************************ */
	public void setVisible(boolean flg) {
		Integer state = null;
		if (flg) {
			state = SJctrSelectableDataObject.VISIBLE_ACTIVE;
		} else {
			// Hiding uses VISIBLE_INVISIBLE, which isVisible treats as not shown, while
			// VISIBLE_INACTIVE is not.
			state = SJctrSelectableDataObject.VISIBLE_INVISIBLE;
		}
		setState(state);
	}

	/** ***********************************************************************<br>
	 * 指定ボタンの表示状態設定
	 * 
	 ************************************************************************ */
	public void setVisible(String key, boolean flg) {
		Integer state = null;
		if (flg) {
			state = SJctrSelectableDataObject.VISIBLE_ACTIVE;
		} else {
			state = SJctrSelectableDataObject.VISIBLE_INVISIBLE;
		}
		setState(key, state);
	}

	/** ***********************************************************************<br>
	 * 選択状態の変化通知
	 * 
	 ************************************************************************ */
	protected void fireItemSelected() {
		SJctrItemSelectEvent<SJctrSelectableDataObject> event = null;
		// The model is marked dirty even when no select listener is registered.
		setDirty();
		for (SJctrEventListener listener : getEventListeners()) {
			if (listener instanceof SJctrItemSelectListener) {
				if (event == null) {
					// The event always describes the button named by selection at call time; with
					// no selection, getRadioButton gives null, so the event carries null and
					// false.
					SJctrSelectableDataObject selectable = getRadioButton(selection);
					boolean selectFlg = SJctrSelectableDataModel.isSelect(selectable);
					event = new SJctrItemSelectEvent<SJctrSelectableDataObject>(
							this, selectable, selectFlg);
				}
				((SJctrItemSelectListener) listener).selectChanged(event);
			}
		}

	}

	/** ***********************************************************************<br>
	 * 状態の変化通知<br>
	 * 
	 ************************************************************************ */
	@Override
	protected void fireItemStateChanged() {
		// Only passes through to the parent; it adds nothing.
		super.fireItemStateChanged();
	}

	/** ***********************************************************************<br>
	 * ボタンの作成<br>
	 * <br>
	 * @return ボタン<br>
	 * @param label [IN] ラベル<br>
	 ************************************************************************ */
	private SJctrSelectableDataObject createRadioButton(String label) {
		SJctrSelectableDataObject selectable = new SJctrSelectableDataObject();
		// New buttons start active and not selected, so isEnable and isVisible are true and
		// isSelect is false until changed.
		SJctrSelectableDataModel.setState(selectable, SJctrSelectableDataObject.VISIBLE_ACTIVE);
		SJctrSelectableDataModel.setSelect(selectable, false);
		if (label != null) {
			selectable.label(label);
		}
		return selectable;
	}

	/** ***********************************************************************<br>
	 * 指定されたキーのボタンを取得する
	 * 
	 * <pre>
	 * 該当キーからボタンインスタンスを取得する。
	 * </pre>
	 * 
	 * <br>
	 * @param key [In] キー
	 * 
	 * @return ボタンインスタンス<br>
	 ************************************************************************ */
	private SJctrSelectableDataObject getRadioButton(String key) {
		SJctrSelectableDataObject retData = null;
		// Only keys added through add are looked up, so other data in the managed data under
		// another key, or under a null key, is never returned.
		if (radioButtonKey.contains(key)) {
			Object data = getManageData().getData(key);
			if (data instanceof SJctrSelectableDataObject) {
				retData = ((SJctrSelectableDataObject) data);
			}
		}
		return retData;
	}

	/** ***********************************************************************<br>
	 * リスナーの初期化<br>
	 * <br>
	 ************************************************************************ */
	private void initListener() {
		addObjectSetListener(new SJctrObjectSetListener() {
			@Override
			public void doAction(Object setObject) {
				// Any SJctrDataObject is accepted here; entries that are not selectable objects
				// are skipped later, in the action methods.
				if (setObject instanceof SJctrDataObject) {
					setSelectAction((SJctrDataObject) setObject);
				}
			}
		});
		addObjectSetListener(new SJctrObjectSetListener() {
			@Override
			public void doAction(Object setObject) {
				if (setObject instanceof SJctrDataObject) {
					setVisibleAction((SJctrDataObject) setObject);
				}
			}
		});
	}

	/** ***********************************************************************<br>
	 * 選択処理<br>
	 * 
	 * <pre>
	 * complete-setで渡された同型のマップの情報で、SEL_ON状態を持つ
	 * オブジェクトを該当選択行とする。
	 * </pre>
	 * 
	 * <br>
	 * @param setObject [In] セットオブジェクト<br>
	 * 
	 ************************************************************************ */
	private void setSelectAction(SJctrDataObject setObject) {
		Map<String, Object> map = setObject.getDataMap();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			// セットデータとしては、SelectableDataObjectを想定
			Object value = entry.getValue();
			// Entries whose value is not a selectable object carry no button state and are
			// skipped.
			if (!(value instanceof SJctrSelectableDataObject)) {
				continue;
			}
			SJctrSelectableDataObject input = (SJctrSelectableDataObject) value;
			// Only buttons marked on cause a change; entries marked off never clear the selection.
			if (!SJctrSelectableDataModel.isSelect(input)) {
				continue;
			}
			// If several entries are on, each is selected in turn, so the last one in the map's
			// order wins; unknown keys are dropped by setSelect.
			setSelect(entry.getKey());
		}
	}

	/** ***********************************************************************<br>
	 * 表示処理<br>
	 * 
	 * <pre>
	 * complete-setで渡された同型のマップの情報で、表示状態を持つ
	 * オブジェクトの状態を該当ボタンに設定する。
	 * </pre>
	 * 
	 * <br>
	 * @param setObject [In] セットオブジェクト<br>
	 * 
	 ************************************************************************ */
	private void setVisibleAction(SJctrDataObject setObject) {
		Map<String, Object> map = setObject.getDataMap();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			// セットデータとしては、SelectableDataObjectを想定
			Object value = entry.getValue();
			if (!(value instanceof SJctrSelectableDataObject)) {
				continue;
			}
			SJctrSelectableDataObject sel = (SJctrSelectableDataObject)value;
			// Only entries that actually carry COM_VISIBLE change a button, so a set object
			// holding only selection leaves visibility alone.
			if (!sel.getDataMap().containsKey("COM_VISIBLE")) {
				continue;
			}
			// The state is written without firing any event.
			setState(entry.getKey(), sel.visible());
		}
	}

	/**
	 * 自クラス制御情報の設定。<br>
	 */
	@Override
	public void setOwnControlData(HashMap<String,Object> controlData){
		Object obj = controlData.get("COM_SELECTED");
		if(obj instanceof String){
			String select = (String)obj;
			setSelect(select);
		}else if(obj == null && controlData.containsKey("COM_SELECTED")){
			// getOwnControlData stores null when nothing was selected: the selection is cleared.
			if(SJctrSelectableDataModel.setSelect(getRadioButton(selection), false)){
				fireItemSelected(); // 選択状態変化の通知
			}
			selection = null;
		}else{
			// A missing key, or a value that is neither a String nor null, is reported and leaves
			// the selection unchanged.
			dataRestoreFailed("COM_SELECTED",obj);
		}
	}
	
	/**
	 * 自クラス制御情報の取得。<br>
	 */
	@Override
	public HashMap<String,Object> getOwnControlData(){
		HashMap<String,Object> controlData = new HashMap<String,Object>();
		String select = getSelect();
		// The key is always written, even with a null value, so restoring takes the clearing
		// branch instead of reporting a failure.
		controlData.put("COM_SELECTED",select);
		return controlData;
	}

}
