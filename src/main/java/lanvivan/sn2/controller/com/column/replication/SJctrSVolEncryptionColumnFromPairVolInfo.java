/*
 * Encryption column for pair volume rows that uses the row object itself as the LDEV index, so
 * each row must be an SJmoLdevIndex or the cast fails.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.replication.com.SJctrEncryptionColumnFromLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSVolEncryptionColumnFromPairVolInfo extends SJctrEncryptionColumnFromLdevIndex {

	public SJctrSVolEncryptionColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
		return (SJmoLdevIndex)rowInfo;
	}


}
