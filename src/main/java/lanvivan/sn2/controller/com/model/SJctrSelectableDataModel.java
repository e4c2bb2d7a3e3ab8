package lanvivan.sn2.controller.com.model;

import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemStateLintener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;

/** *******************************************************************<br>
 * 選択状態を持つデータモデル
 *********************************************************************** */
public abstract class SJctrSelectableDataModel extends SJctrDataObjectModel<SJctrSelectableDataObject> {
	
	/** ***********************************************************************<br>
	 * 有効状態管理
     * 
     * <pre>
     *  選択リストや選択ボタンリストのオブジェクトを検査する。<br />
     * </pre>
	 * 
	 * <br>
	 * @param selectable [In] 選択項目を表すオブジェクト<br>
	 * @return 有効[true]<br>
	 ************************************************************************ */
	public static boolean isEnable(SJctrSelectableDataObject selectable) {
		if (selectable == null) {
			return false;
		}
		// Null counts as disabled. Only VISIBLE_ACTIVE is enabled; inactive and invisible are not.
		Integer enable = selectable.visible();
		return enable.equals(SJctrSelectableDataObject.VISIBLE_ACTIVE);
	}
	
	/** ***********************************************************************<br>
	 * 選択状態管理
     * 
     * <pre>
     *  選択リストや選択ボタンリストのオブジェクトを検査する。<br />
     * </pre>
	 * 
	 * <br>
	 * @param selectable [In] 選択項目を表すオブジェクト<br>
	 * @return 選択済[true]<br>
	 ************************************************************************ */
	public static boolean isSelect(SJctrSelectableDataObject selectable) {
		if (selectable == null) {
			return false;
		}
		// Null counts as unselected. Only SEL_ON is selected.
		Integer select = selectable.selected();
		return select.equals(SJctrSelectableDataObject.SEL_ON);
	}

	/** ***********************************************************************<br>
	 * 表示状態管理
     * 
     * <pre>
     *  選択リストや選択ボタンリストのオブジェクトを検査する。<br />
     * </pre>
	 * 
	 * <br>
	 * @param selectable [In] 選択項目を表すオブジェクト<br>
	 * @return 表示可<br>
	 ************************************************************************ */
	public static boolean isVisible(SJctrSelectableDataObject selectable) {
		if (selectable == null) {
			return false;
		}
		Integer visible = selectable.visible();
		// Anything but VISIBLE_INVISIBLE is visible, so an inactive item is still shown.
		return !visible.equals(SJctrSelectableDataObject.VISIBLE_INVISIBLE);
	}
	
	/** ***********************************************************************<br>
	 * 有効状態を設定
     * 
     * <pre>
     *  明示的な指定による有効-無効の変更を行う。<br />
     *  変更されれば変更あり。<br />
     * </pre>
	 * 
	 * <br>
	 * @param selectable [In] 選択項目設定用オブジェクト<br>
	 * @param flg [In] 有効とする場合[true]<br>
	 * 
	 * @return 変更反映済[true]<br>
	 ************************************************************************ */
	public static boolean setEnable(SJctrSelectableDataObject selectable,
			boolean flg) {
		Integer state = null;
		if (flg) {
			state = SJctrSelectableDataObject.VISIBLE_ACTIVE;
		} else {
			state = SJctrSelectableDataObject.VISIBLE_INACTIVE;
		}
		// Disabling uses VISIBLE_INACTIVE, which keeps the item visible.
		return setState(selectable, state);
	}

	/** ***********************************************************************<br>
	 * 出力状態設定
     * 
     * <pre>
     *  明示的な指定による状態の変更を行う。<br />
     *  変更されれば変更あり。<br />
     * </pre>
	 * 
	 * <br>
	 * @param selectable [In] 選択項目設定用オブジェクト<br>
	 * @param state [In] 状態<br>
	 * 
	 * @return 変更反映済[true]<br>
	 ************************************************************************ */
	public static boolean setState(SJctrSelectableDataObject selectable,
			Integer state) {
		if (selectable == null) {
			return false;
		}
		// The change flag is computed before the write, so the result is true only when the value
		// differs. The value is written either way.
		boolean result = !selectable.visible().equals(state);
		selectable.visible(state);
		return result;
	}

	/** ***********************************************************************<br>
	 * 表示状態を設定
     * 
     * <pre>
     *  明示的な指定による表示-非表示の変更を行う。<br />
     *  変更されれば変更あり。<br />
     * </pre>
	 * 
	 * <br>
	 * @param selectable [In] 選択項目設定用オブジェクト<br>
	 * @param flg [In] 表示とする場合[true]<br>
	 * 
	 * @return 変更反映済[true]<br>
	 ************************************************************************ */
	public static boolean setVisible(SJctrSelectableDataObject selectable,
			boolean flg) {
		Integer state = null;
		if (flg) {
			state = SJctrSelectableDataObject.VISIBLE_ACTIVE;
		} else {
			state = SJctrSelectableDataObject.VISIBLE_INVISIBLE;
		}
		// Hiding uses VISIBLE_INVISIBLE. Because enabling and visibility share one value, this
		// also makes the item disabled.
		return setState(selectable, state);
	}

	/** ***********************************************************************<br>
	 * 選択状態設定
     * 
     * <pre>
     *  随時選択リストや選択ボタンリストのオブジェクトを変更の必要がある。<br />
     *  インタフェースで規定することであるため、パッケージ内制約を付与する。<br />
     * </pre>
	 * 
	 * <br>
	 * @param selectable [In] 選択項目設定用オブジェクト<br>
	 * @param flg [In] 選択済とする場合[true]<br>
	 * 
	 * @return 変更反映済[true]<br>
	 ************************************************************************ */
	static boolean setSelect(SJctrSelectableDataObject selectable,
			boolean flg) {
		// This is package-private, so only classes in this package, such as the radio button
		// group, can flip selection flags directly. It never fires events, and a null object
		// counts as no change.
		if (selectable == null) {
			return false;
		}
		Integer select = null;
		if (flg) {
			select = SJctrSelectableDataObject.SEL_ON;
		} else {
			select = SJctrSelectableDataObject.SEL_OFF;
		}
		boolean result = !selectable.selected().equals(select);
		selectable.selected(select);
		return result;
	}

	/** ***********************************************************************<br>
	 * コンストラクタ<br>
	 * <br>
	 ************************************************************************ */
	public SJctrSelectableDataModel() {
		this(null);
	}

	/** ***********************************************************************<br>
	 * コンストラクタ<br>
	 * <br>
	 * @param label [In] ラベル
	 ************************************************************************ */
	public SJctrSelectableDataModel(String label) {
		SJctrSelectableDataObject selectable = getManageData();
		// The managed object starts active, and this write fires no event. The selected flag is
		// not set here.
		setState(selectable, SJctrSelectableDataObject.VISIBLE_ACTIVE);
		if (label != null) {
			selectable.label(label);
		}
		// Listeners are added last, after the initial state is written.
		initListener();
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
	 * 有効状態判定<br>
	 * <br>
	 * @return 有効[true]<br>
	 ************************************************************************ */
	public boolean isEnable() {
		SJctrSelectableDataObject selectable = getManageData();
		return isEnable(selectable);
	}
	
	/** ***********************************************************************<br>
	 * 選択状態判定<br>
	 * <br>
	 * @return 選択中[true]<br>
	 ************************************************************************ */
	public boolean isSelect() {
		SJctrSelectableDataObject selectable = getManageData();
		return isSelect(selectable);
	}

	/** ***********************************************************************<br>
	 * 表示状態判定<br>
	 * <br>
	 * @return 表示中[true]<br>
	 ************************************************************************ */
	public boolean isVisible() {
		SJctrSelectableDataObject selectable = getManageData();
		return isVisible(selectable);
	}
	
	/** ***********************************************************************<br>
	 * 有効状態の設定
     * 
     * <pre>
     *  有効-無効の状態を設定する。<br />
     *  状態に変化がある場合、変化通知を行う。<br />
     * </pre>
	 * 
	 * <br>
	 * @param flg [In] 有効とする場合[true]<br>
	 ************************************************************************ */
	public void setEnable(boolean flg) {
		SJctrSelectableDataObject selectable = getManageData();
		boolean result = setEnable(selectable, flg);
		// Listeners are told only when the state really changes.
		if (result) {
			fireItemStateChanged();
		}
	}
	
	/** ***********************************************************************<br>
	 * ラベル設定
	 * <br>
	 * @param label [In] ラベル
	 ************************************************************************ */
	public void setLabel(String label) {
		SJctrSelectableDataObject selectable = getManageData();
		// Fires only when the label differs. The current label is compared with equals, so it is
		// expected to be non-null.
		boolean equal = selectable.label().equals(label);
		if (!equal) {
			selectable.label(label);
			// 出力状態の変化の通知
			fireItemStateChanged();
		}
	}
	
	/** ***********************************************************************<br>
	 * 選択状態を設定
     * 
     * <pre>
     *  選択された状態であるかを設定する。<br />
     *  状態に変化がある場合、変化通知を行う。<br />
     * </pre>
	 * 
	 * <br>
	 * @param flg [In] 選択済とする場合[true]<br>
	 ************************************************************************ */
	public abstract void setSelect(boolean flg);

	/** ***********************************************************************<br>
	 * 項目の表示状態設定
     * 
     * <pre>
     *  出力状態を設定する。<br />
     *  状態に変化がある場合、変化通知を行う。<br />
     * </pre>
	 * 
	 * <br>
	 * @param flg [In] 表示をしないとする場合[false]<br>
	 ************************************************************************ */
	public void setVisible(boolean flg) {
		SJctrSelectableDataObject selectable = getManageData();
		boolean result = setVisible(selectable, flg);
		if (result) {
			// 出力状態の変化の通知
			fireItemStateChanged();
		}
	}

	/** ***********************************************************************<br>
	 * データの作成
	 * <br>
	 * @return データオブジェクト<br>
	 ************************************************************************ */
	@Override
	protected SJctrSelectableDataObject createManageData() {
		return new SJctrSelectableDataObject();
	}
	
	/** ***********************************************************************<br>
	 * 選択状態変化の通知
	 * 
	 ************************************************************************ */
	protected abstract void fireItemSelected();

	/** ***********************************************************************<br>
	 * 状態変化の通知
	 * 
	 ************************************************************************ */
	@Override
	protected void fireItemStateChanged() {
		super.fireItemStateChanged();
	}
	
	/** ***********************************************************************<br>
	 * データオブジェクトの構築
	 * 
	 ************************************************************************ */
	@Override
	protected void makeDataObject() {
		// 何もしない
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
	 * リスナーの初期化
	 * <br>
	 ************************************************************************ */
	private void initListener() {
		// Both listeners receive the same set object, one for selection and one for visibility.
		// Objects of other types are ignored.
		addObjectSetListener(new SJctrObjectSetListener() {
			@Override
			public void doAction(Object setObject) {
				if(setObject instanceof SJctrSelectableDataObject) {
					setSelectAction((SJctrSelectableDataObject)setObject);
				}
			}
		});
		addObjectSetListener(new SJctrObjectSetListener() {
			@Override
			public void doAction(Object setObject) {
				if(setObject instanceof SJctrSelectableDataObject) {
					setVisibleAction((SJctrSelectableDataObject)setObject);
				}
			}
		});
	}

	/** ***********************************************************************<br>
	 * 選択処理
	 *
	 * <br>
	 * @param setObject [In] セットオブジェクト<br>
	 ************************************************************************ */
	private void setSelectAction(SJctrSelectableDataObject setObject) {
		// Copies the incoming selected flag through the abstract setSelect, so the subclass
		// decides whether an event fires.
		setSelect(isSelect(setObject));
	}

	/** ***********************************************************************<br>
	 * 表示処理
	 *
	 * <br>
	 * @param setObject [In] セットオブジェクト<br>
	 ************************************************************************ */
	private void setVisibleAction(SJctrSelectableDataObject setObject) {
		// Objects without a COM_VISIBLE entry leave the state unchanged.
		if (!setObject.getDataMap().containsKey("COM_VISIBLE")) {
			return;
		}
		// A state change fires only when the value actually changed.
		boolean result = setState(getManageData(), setObject.visible());
		if(result) {
			// 出力状態の変化の通知
			fireItemStateChanged();
		}
	}

}
