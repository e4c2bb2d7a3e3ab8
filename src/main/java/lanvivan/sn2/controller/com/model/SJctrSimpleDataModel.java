/*
 * A data model for one plain data object: it creates a new SJctrDataObject as its managed data and
 * leaves the build hooks empty, so it applies no model-specific processing of its own.
 */
package lanvivan.sn2.controller.com.model;

import lanvivan.sn2.controller.com.data.SJctrDataObject;

/** *******************************************************************<br>
 * 単一データを扱うモデル
 *********************************************************************** */
public class SJctrSimpleDataModel extends SJctrDataObjectModel<SJctrDataObject> {

	/** ***********************************************************************<br>
	 * データの作成
	 * <br>
	 * @return データオブジェクト<br>
	 ************************************************************************ */
	@Override
	protected SJctrDataObject createManageData() {
		// A new empty object is returned on each call, so nothing is shared between models.
		return new SJctrDataObject();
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
		// 現時点では何もしない
	}

}
