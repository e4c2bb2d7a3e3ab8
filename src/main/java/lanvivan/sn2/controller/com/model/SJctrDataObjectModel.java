/*
 * Keeps one managed data object for a screen and rebuilds it lazily. A dirty flag, true at start
 * and set again on each state change, makes getDataObject call makeDataObject once before
 * returning the data. Incoming complete-set objects go to the object-set listeners in the order
 * they were added, after which makeModelDirect rebuilds internal data. State changes mark the
 * model dirty and notify the item-state listeners held in the shared event listener list.
 */
package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.model.event.SJctrEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemStateLintener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;

/** *******************************************************************<br>
 * データオブジェクトを管理するモデルの基底クラス
 * 
 * <pre>
 * 画面から渡されたcomplete-setオブジェクトをsetObjectで受け取り、
 * 登録順にオブジェクトセットリスナーへ渡す。
 * 状態の変化はイベントリスナーへ通知し、再送信のため変更ありとする。
 * </pre>
 *********************************************************************** */
public abstract class SJctrDataObjectModel<T> {

	/** 管理データ */
	private final T manageData;

	/** イベントリスナー(登録順) */
	private final List<SJctrEventListener> eventListeners = new ArrayList<SJctrEventListener>();

	/** オブジェクトセットリスナー(登録順) */
	private final List<SJctrObjectSetListener> objectSetListeners = new ArrayList<SJctrObjectSetListener>();

	/** 変更あり */
	private boolean dirty = true;

	/** ***********************************************************************<br>
	 * コンストラクタ
	 * <pre>
	 * サブクラスのコンストラクタより先に管理データを作成する。
	 * </pre>
	 ************************************************************************ */
	protected SJctrDataObjectModel() {
		// createManageData runs inside this constructor, before subclass field initializers and
		// constructor bodies, so an implementation must not depend on subclass fields.
		manageData = createManageData();
	}

	/** 管理データの作成 */
	protected abstract T createManageData();

	/** 画面へ送るデータオブジェクトの構築 */
	protected abstract void makeDataObject();

	/** complete-setの反映後、モデルに対する各種内部データの構築 */
	protected abstract void makeModelDirect();

	/** 管理データを取得 */
	public T getManageData() {
		return manageData;
	}

	/** ***********************************************************************<br>
	 * 画面へ送るデータオブジェクトを取得
	 * <br>
	 * @return 変更ありの場合は構築し直した管理データ<br>
	 ************************************************************************ */
	public T getDataObject() {
		if (dirty) {
			// The flag clears only after makeDataObject returns, so an exception there leaves the
			// model dirty and the next call tries again.
			makeDataObject();
			dirty = false;
		}
		return manageData;
	}

	/** ***********************************************************************<br>
	 * complete-setオブジェクトの反映
	 * <pre>
	 * 画面から渡されたオブジェクトを、登録順に全オブジェクトセットリスナーへ渡す。
	 * </pre>
	 * @param setObject [In] セットオブジェクト<br>
	 ************************************************************************ */
	public void setObject(Object setObject) {
		// Iterates over a copy, so a listener that adds listeners during doAction causes no
		// ConcurrentModificationException; the new ones run from the next call.
		for (SJctrObjectSetListener listener : new ArrayList<SJctrObjectSetListener>(objectSetListeners)) {
			listener.doAction(setObject);
		}
		makeModelDirect();
	}

	/** イベントリスナーを追加 */
	public void addEventListener(SJctrEventListener listener) {
		eventListeners.add(listener);
	}

	/** 状態の変化リスナーを追加 */
	public void addItemStateChangeLintener(SJctrItemStateLintener listener) {
		addEventListener(listener);
	}

	/** オブジェクトセットリスナーを追加 */
	protected void addObjectSetListener(SJctrObjectSetListener listener) {
		objectSetListeners.add(listener);
	}

	/** イベントリスナーの一覧(登録順の写し)を取得 */
	protected List<SJctrEventListener> getEventListeners() {
		return new ArrayList<SJctrEventListener>(eventListeners);
	}

	/** 状態の変化を状態リスナーへ通知 */
	protected void fireItemStateChanged() {
		// Marks the model dirty before notifying, so a listener that calls getDataObject gets data
		// rebuilt for the new state.
		setDirty();
		for (SJctrEventListener listener : getEventListeners()) {
			if (listener instanceof SJctrItemStateLintener) {
				((SJctrItemStateLintener) listener).stateChanged(this);
			}
		}
	}

	/** 再送信のため変更ありとする */
	protected void setDirty() {
		dirty = true;
	}

	/** 自クラス制御情報の設定(既定では保持する制御情報なし) */
	public void setOwnControlData(HashMap<String, Object> controlData) {
		// 何もしない
	}

	/** 自クラス制御情報の取得(既定では空) */
	public HashMap<String, Object> getOwnControlData() {
		return new HashMap<String, Object>();
	}

	/** ***********************************************************************<br>
	 * 制御情報の復元失敗
	 * <br>
	 * @param key [In] キー<br>
	 * @param value [In] 型の合わない値<br>
	 ************************************************************************ */
	protected void dataRestoreFailed(String key, Object value) {
		// Logs the key and value and changes nothing; subclasses restoring control data can call
		// this when a value has the wrong type.
		SJctrLogUty.warn(getClass().getName(), "dataRestoreFailed",
				"restore failed:key=" + key + ",value=" + value, null);
	}
}
