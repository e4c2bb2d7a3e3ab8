/*
 * Maps a row's LDEV index to its LDEV detail record and hands that record to the parent emulation
 * type column's existing lookup. When no record matches, the column shows "?".
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSVolEmulationTypeColumnFromPairVolInfo
		extends
		SJctrEmulationTypeFromLdevDetailColumn {

	public SJctrSVolEmulationTypeColumnFromPairVolInfo(String key) {
		super(key);
	}

	/**
	 * SJmoLdevIndexの検索用のkeyからSJmoLdevDetail取り出し、
	 * 既存の処理をコールする。
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJmoLdevIndex serchIndex = (SJmoLdevIndex)index;
		List<?> ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
		// binarySearch needs the LDEV detail list sorted by natural ordering, with entries
		// comparable to the index; a negative result means no match.
		int target = Collections.binarySearch((List) ldevDetailList, serchIndex);
		if ( 0 <= target ) {
			return super.getNeedModelData( ldevDetailList.get(target), modelData );
		} else {
			return new ArrayList<Object>();
		}
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";

		// An empty list comes from a failed lookup, and in that case "?" is shown instead of the
		// parent's text.
		if ( 0 < dataList.size() ) {
			ret = super.toDispString(dataList);
		}

		return ret;
	}
}
