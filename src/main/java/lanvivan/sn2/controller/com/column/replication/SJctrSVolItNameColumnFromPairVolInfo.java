/*
 * Table column that shows the iSCSI target name reached through a pair volume's first LU path.
 * getNeedModelData follows the LDEV-to-path map to the first path, then to its port, then to the
 * port's iSCSI target entry whose number matches the path. A Fibre port is treated as not
 * applicable. toDispString reads the single result element: an empty list gives "-", a null
 * element "?", and an SJmoIscsiTargetInfo its name string.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSVolItNameColumnFromPairVolInfo
		extends
		SJctrColumn {

	/**
	 * Replaced on each getNeedModelData call and read only within that call.
	 */
	Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap;

	public SJctrSVolItNameColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility utility) {
		super.initGuidance(utility);
		setLabel(utility.getGuidance("ISCSI_TARGET_NAME"));

	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list
				= new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Only the iSCSI target and port detail lists are read, since host groups are never shown
		// by this column.
		list.add(SJmoGetPortIscsiTargetInfo.class);
		list.add(SJmoGetPortDetail.class);
		return list;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> basicData) {

		ArrayList<SJmoPortIndex> retList = new ArrayList<SJmoPortIndex>();

		SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo)index;

		// PairVolがない場合、"-"を表示するため空のリストを返す
		if ( pairVolInfo.isVolPos(SJmoLocalReplicationPairVolInfo.VOL_POS_NONE) ) {
			return retList;
		}

		// PairVolを取得
		SJmoLdevIndex pairVol = getTargetVolume( pairVolInfo );

		// LUNパス情報を取得
		ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>)basicData
				.get(SJctrGetLDEVLUPathInfo.class).get(0);

		// パスが存在しなければ未接続表示用の空データを返す
		List<SJmoPortLunDetail> portLunDtlList
				= ldevLUPathInfoMap.get(
						SJctrReplicationUtility.getLdevIndexKey(pairVol));
		// The target volume's key selects its paths from the map, which must already be under
		// SJctrGetLDEVLUPathInfo.class in basicData even though getNeedModelKind does not list
		// that key. No entry or an empty list means the volume has no path.
		if (
			portLunDtlList != null && 0 < portLunDtlList.size()) {
			// 複数パスがある場合、先頭のパスを使用する
			SJmoPortLunDetail portLunDtl = portLunDtlList.get(0);

			// ポートから、孫を引く
			List<SJmoPortDetail> portDetailList
					= (List<SJmoPortDetail>)basicData.get(SJmoGetPortDetail.class);
			SJmoPortDetail portDetail
					= (SJmoPortDetail)SJctrIscsiUtility.getPortInfoByPortIndex(
							portDetailList,portLunDtl);
			if (portDetail != null) {
				if(SJctrRsgUtility.isIscsiPort(portDetail)) {
					SJmoIscsiTargetInfo iscsiInfo = null;
					// データを取得する
					List<SJmoPortIscsiTargetInfo> portIscsiList
							= (List<SJmoPortIscsiTargetInfo>)basicData
							.get(SJmoGetPortIscsiTargetInfo.class);
					SJmoPortIscsiTargetInfo portIscsiInfo
							= (SJmoPortIscsiTargetInfo)SJctrRsgUtility
							.getPortInfoByPortIndex(portIscsiList, portLunDtl);
					if (portIscsiInfo != null) {
						// POINT情報から該当するiSCSIだけを抽出する
						List<SJmoIscsiTargetInfo> iscsiList
								= portIscsiInfo.getAlPortIscsiTarget();
						// The path's host group value is matched against each target's iSCSI
						// target number; the first match is kept, and no match leaves null, shown
						// as "?".
						for(SJmoIscsiTargetInfo iscsiData : iscsiList) {
							if (iscsiData.getSIscsiTarget()
									== portLunDtl.getSHostGroup()) {
								iscsiInfo = iscsiData;
								break;
							}
						}
						((ArrayList) retList).add(iscsiInfo);
						return retList;
					} else {
						// The port has no iSCSI target data, so a null element is added and shown
						// as "?".
						retList.add(null);
					}
				} else if(!SJctrRsgUtility.isFibrePort(portDetail)) {
					// Fibreポートの場合は空のリストのまま返し、"-"を表示する
					retList.add(null);
				}
			} else {
				// No port was found for the path, so a null element is added and shown as "?".
				retList.add(null);
			}
		} else {
			// With no LU path, an iSCSI target entry with an empty name stands for an unconnected
			// volume, unlike "-" for a Fibre port or a missing pair volume.
			SJmoIscsiTargetInfo iscsiInfo = new SJmoIscsiTargetInfo();
			iscsiInfo.setStrIscsiTargetName("");
			((ArrayList) retList).add(iscsiInfo);
		}
		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		if (dataList.size() == 0) {
			ret = "-";
		} else {
			Object rowData = dataList.get(0);
			if (rowData != null) {
				// Any element other than an SJmoIscsiTargetInfo, including null, keeps "?".
				if (rowData instanceof SJmoIscsiTargetInfo) {
					ret = SJctrIscsiUtility.getIscsiTargetNameString(
							(SJmoIscsiTargetInfo)rowData);
				}
			}
		}

		return ret;
	}

	/**
	 * LUパスを調べる対象のボリュームを返す
	 * @param volData ペアボリューム情報
	 * @return 対象ボリューム
	 */
	protected SJmoLdevIndex getTargetVolume( SJmoLocalReplicationPairVolInfo volData ) {
		// Uses the pair volume info itself as the volume to search; overriding this looks up
		// another volume's paths.
		return volData;
	}
}
