/*
 * Holds an LDEV number and orders keys by it; binary searches over LDEV-sorted lists rely on this
 * ordering.
 */
package lanvivan.sn2.model.data.volume;

/**
 * LDEVのキー(LDEV番号)。LDEV番号順に並ぶ。
 */
public class SJmoLdevIndex implements Comparable<SJmoLdevIndex> {

	/** LDEV番号 */
	private int iLdevNo;

	public int getILdevNo() {
		return iLdevNo;
	}

	public void setILdevNo( int iLdevNo ) {
		this.iLdevNo = iLdevNo;
	}

	/** LDEV番号順に比較する。 */
	@Override
	public int compareTo( SJmoLdevIndex other ) {
		// Uses Integer.compare rather than subtraction, which would overflow for Integer.MIN_VALUE
		// against 1.
		return Integer.compare( iLdevNo, other.iLdevNo );
	}
}
