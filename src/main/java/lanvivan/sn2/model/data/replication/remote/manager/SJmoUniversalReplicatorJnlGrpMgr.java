/*
 * Owns a copy of the journal groups and finds the group a given mirror belongs to by matching
 * journal group IDs.
 */
package lanvivan.sn2.model.data.replication.remote.manager;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * ジャーナルグループのマネージャ。ミラーからその所属ジャーナルグループを引く。
 */
public class SJmoUniversalReplicatorJnlGrpMgr {

	/** ジャーナルグループ */
	private final List<SJmoUniversalReplicatorJnlGrp> alJnlGroup;

	public SJmoUniversalReplicatorJnlGrpMgr( List<SJmoUniversalReplicatorJnlGrp> jnlGroups ) {
		// Copies the list so that later changes to the caller's list do not affect lookups; a null
		// list throws.
		this.alJnlGroup = new ArrayList<SJmoUniversalReplicatorJnlGrp>( jnlGroups );
	}

	/** ミラーの所属するジャーナルグループを返す。無い場合は null。 */
	public SJmoUniversalReplicatorJnlGrp getJnlGroup( SJmoUniversalReplicatorJnlGrpMirror mirror ) {
		// Linear scan in which the first group with the mirror's ID wins. For example, ID 3 over
		// groups 1, 3, 3 returns the second group, and ID 4 returns null.
		for ( SJmoUniversalReplicatorJnlGrp jnlGrp : alJnlGroup ) {
			if ( jnlGrp.getIJnlGroupId() == mirror.getIJnlGroupId() ) {
				return jnlGrp;
			}
		}
		return null;
	}
}
