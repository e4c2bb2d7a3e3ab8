/*
 * Table column that shows, for a pair volume row, the host group name or iSCSI target alias
 * reached through the volume's first LU path. getNeedModelData takes the path from an LDEV-to-path
 * map in the model data, finds that path's port, and, by the port's type, looks up the matching
 * host group or iSCSI target entry. toDispString then turns the result into text. The result list
 * encodes the display case: an empty list gives "-", a null element "?", and a bare SJmoPortIndex
 * an empty string.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSVolHgNameItAliasColumnFromPairVolInfo
		extends
		SJctrColumn {

	/**
	 * Holds the LDEV-to-LU-path map from the last getNeedModelData call; it is replaced on every
	 * call and read only inside that call.
	 */
	Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap;

	public SJctrSVolHgNameItAliasColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility utility) {
		super.initGuidance(utility);
		setLabel(utility.getGuidance("HG_NAME_ISCSI_TARGET_ALIAS"));

	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list
				= new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// These three kinds are the lists getNeedModelData reads from basicData by class key.
		list.add(SJmoGetPortHostGroupInfo.class);
		list.add(SJmoGetPortIscsiTargetInfo.class);
		list.add(SJmoGetPortDetail.class);
		return list;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> basicData) {

		ArrayList<SJmoPortIndex> retList = new ArrayList<SJmoPortIndex>();

		// index must be an SJmoLocalReplicationPairVolInfo; any other row type throws
		// ClassCastException here.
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
		// The map is keyed by getLdevIndexKey of the target volume, and a missing key or empty
		// list means the volume has no path. The map must already sit under
		// SJctrGetLDEVLUPathInfo.class in basicData, a key that getNeedModelKind does not list.
		if (
			portLunDtlList != null && 0 != portLunDtlList.size()) {
			// 複数パスがある場合、先頭のパスを使用する
			SJmoPortLunDetail portLunDtl = portLunDtlList.get(0);

			// ポートから、孫を引く
			List<SJmoPortDetail> portDetailList
					= (List<SJmoPortDetail>)basicData.get(SJmoGetPortDetail.class);
			// Resolves the path to its port; a null result falls through to a null element, shown
			// as "?".
			SJmoPortDetail portDetail
					= (SJmoPortDetail)SJctrIscsiUtility.getPortInfoByPortIndex(
							portDetailList,portLunDtl);
			if (portDetail != null) {
				if(SJctrRsgUtility.isFibrePort(portDetail)) {
					SJmoHostGroupInfo hgInfo = null;
					// データを取得する
					List<SJmoPortHostGroupInfo> portHgList
							= (List<SJmoPortHostGroupInfo>)basicData
							.get(SJmoGetPortHostGroupInfo.class);
					SJmoPortHostGroupInfo portHgInfo
							= (SJmoPortHostGroupInfo)SJctrRsgUtility
							.getPortInfoByPortIndex(portHgList, portLunDtl);
					if (portHgInfo != null) {
						// POINT情報から該当するHGだけを抽出する
						List<SJmoHostGroupInfo> hgList
								= portHgInfo.getAlPortHostGroup();
						// Keeps the first host group whose number equals the path's host group
						// value; with no match, hgInfo stays null and the row shows "?".
						for(SJmoHostGroupInfo hgData : hgList) {
							if (hgData.getSHostGroup()
									== portLunDtl.getSHostGroup()) {
								hgInfo = hgData;
								break;
							}
						}
						((ArrayList) retList).add(hgInfo);
						return retList;
					} else {
						// There is no host group data for this port, so a null element makes the
						// row show "?".
						retList.add(null);
					}
				} else if(SJctrRsgUtility.isIscsiPort(portDetail)) {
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
						// The path's host group value is compared with each iSCSI target's number,
						// and the first equal one is kept; otherwise null yields "?".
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
						retList.add(null);
					}
				} else {
					// A port that is neither Fibre nor iSCSI also ends as "?".
					retList.add(null);
				}
			} else {
				retList.add(null);
			}
		} else {
			// With no LU path, a bare port index makes toDispString show an empty string, which is
			// distinct from "-" for a missing pair volume.
			SJmoPortIndex portIndex = new SJmoPortIndex();
			retList.add(portIndex);
		}
		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// Every branch of getNeedModelData adds at most one element, so only the first one is
		// read.
		if (dataList.size() == 0) {
			ret = "-";
		} else {
			Object rowData = dataList.get(0);
			if (rowData != null) {
				if (rowData instanceof SJmoHostGroupInfo) {
					SJctrPortUtility portUtil
							= getTable().getComUtility().getPortUtility();
					ret = portUtil.toHostGroupNameDisplay(
							(SJmoHostGroupInfo)rowData);
				} else if (rowData instanceof SJmoIscsiTargetInfo) {
					SJctrIscsiUtility iscsiUtil
							= getTable().getComUtility().getIscsiUtility();
					ret = iscsiUtil.getIscsiTargetAliasIdString(
							(SJmoIscsiTargetInfo)rowData);
				} else if (rowData instanceof SJmoPortIndex) {
					ret = "";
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
		// The pair volume info is itself an SJmoLdevIndex and is used as is; overriding this
		// changes which volume's LU paths are searched.
		return volData;
	}
}
