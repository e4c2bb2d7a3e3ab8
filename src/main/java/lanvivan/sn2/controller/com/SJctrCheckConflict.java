/*
 * Decides whether a guidance action may start, given the actions already queued or running. A
 * static initializer maps the guidance id of each row in a fixed table to a bit position.
 * chkConflict turns the requested action and the queue box's action list into BitSets through that
 * map and ANDs them. Every row names bit 0, so any listed action conflicts with any listed action
 * in the queue, including itself. Actions outside the table never conflict.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;

/**
 * タスク同士の実行順序判定をするクラス<br>
 * 
 */
public class SJctrCheckConflict
{
	/** 矛盾アリ */
	private static final String strConflict = "0";	// 矛盾アリ
	
	/**
	 * 矛盾を判定するガイダンスキー<br>
	 * 画面IDとアクション名、およびBitSet内の位置を持つ。<br>
	 */
	private static final String[][] strGuidanceKey = {	{ "UVM", "DISP_ME2_TITLE", strConflict },
														{ "COMMON", "MAP_LUN", strConflict },
														{ "COMMON", "COPY_LUN_PATH", strConflict },
														{ "COMMON", "CREATE_ALTER_PATH", strConflict },
														{ "COMMON", "CREATE_HG", strConflict },
														{ "COMMON", "CREATE_LDEV", strConflict },
														{ "COMMON", "CREATE_PL", strConflict }
													};
	
	/**
	 * ガイダンスIDをキーにBitSetの位置を保持するハッシュマップ<br>
	 * ロジック側からガイダンスキーの矛盾情報を参照する際に使用するマップ変数。<br>
	 * Mapによる高速アクセスを実現。<br>
	 */
	private static HashMap<String, Integer> mapConflict = new HashMap<String, Integer>();
	

	/**
	 * 判定に使用するBitSet内の位置<br>
	 */
	private static final int intBitSet = 0;
	
	/** ロジッククラスへの参照 */
	private SJctrUserController mUsrCtr;
	

	/**
	 * static初期化子<br>
	 * クラスの最初に１回呼び出す。<br>
	 * マップに矛盾キーとビットの対応を登録する。<br>
	 */
	static
	{
		// 矛盾ガイダンスのIDを生成し、ビット位置をマップに登録する。
		int idx_max = strGuidanceKey.length;
		for(int idx = 0; idx < idx_max; idx++ ){
			SJctrGuidance guid = new SJctrGuidance(strGuidanceKey[idx][0], strGuidanceKey[idx][1]);
			String guidId = guid.getGuidanceId();
			// The third column is parsed as the bit index. Every row uses "0", so each id maps to
			// bit 0, and a duplicate id would only overwrite the same value.
			int intConflict = Integer.valueOf(strGuidanceKey[idx][2]).intValue();
			
			// マップに登録。
			mapConflict.put(guidId, intConflict);
		}
	}
	
	
	/**
	 * コンストラクタ<br>
	 * 　親ロジッククラスへの参照を取得します。<br>
	 * 
	 * @param usrCtr	親ロジッククラス
	 */
	public SJctrCheckConflict(SJctrUserController usrCtr)
	{
		mUsrCtr = usrCtr;
	}
	
	
	/**
	 * 矛盾判定<br>
	 * 	該当ガイダンスの実行時に、実行待ち若しくは、実行中のタスクにより、矛盾を起こすかを判定する。<br>
	 * 	
	 * @param guidActName	矛盾判定する実行したいガイダンスIDを格納。
	 * 
	 * @return		true	選択したガイダンスを起動できない。<br>
	 * 				false	選択したガイダンスを起動できる。<br>
	 */
	public boolean chkConflict(SJctrGuidance guidActName)
	{
		mUsrCtr.getLogUty().putlog("chkConflict", "GuidanceId="+guidActName.getGuidanceId());
		
		boolean ret = false;
		
		// guidActNameのガイダンスキーからBitSetにした場合に必要なビットを取得。
		List<SJctrGuidance> ownList = new ArrayList<SJctrGuidance>();
		ownList.add(guidActName);
		
		BitSet bitOwnTask = getBitSet(ownList);

		// 矛盾していればtrue
		List<SJctrGuidance> queueingList = mUsrCtr.getQueueBox().getQueueingTaskActNameList();
		// Example: requesting CREATE_LDEV while MAP_LUN is queued sets bit 0 in both sets, so the
		// AND keeps bit 0 and the result is true. With an empty queue, the queued set is empty and
		// the result is false.
		BitSet bitQueueingTask = getBitSet(queueingList);
		ret = chkBitSet(bitOwnTask, bitQueueingTask, intBitSet);

		mUsrCtr.getLogUty().putlog("chkConflict", "ret="+ret);
		return ret;
	}

	
	
	/**
	 * キューBOXから該当タスクのBitSetを取得<br>
	 * キューBOXまたは、自タスクのガイダンスIDから該当タスクのBitSetを取得する。<br>
	 * 
	 * @param list		BitSetに変換するガイダンスIDのリスト
	 * 
	 * @return	BitSet	変換されたBitSetを返す。
	 */
	private BitSet getBitSet(List<SJctrGuidance> list)
	{
		BitSet ret = new BitSet();
		
		// 呼び出し元から送られてきたリストの数分、ループ。
		int idx_max = list.size();
		for(int idx = 0; idx < idx_max; idx++){
			
			// リストから、該当するガイダンスIDを取得。
			String guidActName = list.get(idx).getGuidanceId();
			
			// 該当のガイダンスIDが存在すればBitSetを算出する。
			if(mapConflict.containsKey(guidActName)){
				// Ids that are not in the map add no bit, so an unlisted guidance leaves its set
				// empty.
				int val = mapConflict.get(guidActName).intValue();
				ret.set(val);
			}
		}
				
		return ret;
	}

	/**
	 * 2つのBitSet同士を AND演算して、目的のビットが立っているかをチェック
	 * 
	 * @param bitOwnTask		自タスクのガイダンスキーのBitSet。
	 * @param bitQueueingTask	待ち行列や実行中のタスクのBitSet。
	 * @param idx				チェックするビットの位置。
	 * 
	 * @return	true	矛盾する。
	 * 			false	矛盾しない。
	 */
	private boolean chkBitSet(BitSet bitOwnTask, BitSet bitQueueingTask, int idx)
	{
		boolean ret = false;
		
		// The own-task set is cloned because and() modifies the set it is called on.
		BitSet bitAnd =  (BitSet) bitOwnTask.clone();
		
		// 待ち行列のBitSetと、ＡＮＤする。
		bitAnd.and(bitQueueingTask);
		
		// With idx 0 this bound always holds. BitSet.get returns false for any bit that is not
		// set, so an empty AND result gives false.
		if(idx <= bitAnd.length()){
			ret = bitAnd.get(idx);
		}
		
		return ret;
	}
}
