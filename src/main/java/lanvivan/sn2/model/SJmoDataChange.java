/*
 * Maps emulation type codes to names, and names to slot sizes, by linear scans over one shared
 * constant table.
 */
package lanvivan.sn2.model;

/**
 * ストレージのエミュレーションタイプ変換テーブル(コード、名称、スロットサイズ)。
 */
public class SJmoDataChange {

	/** エミュレーションタイプ(コード、名称、スロットサイズ[KB]) */
	private static final Object[][] EMULATION_TYPES = {
		{ 0, "OPEN-V", 64 },
		{ 1, "OPEN-3", 48 },
		{ 2, "OPEN-8", 48 },
		{ 3, "OPEN-9", 48 },
		{ 4, "OPEN-E", 48 },
		{ 16, "3390-3", 58 },
		{ 17, "3390-9", 58 },
		{ 18, "3390-L", 58 },
		{ 19, "3390-M", 58 },
		{ 20, "3390-A", 58 },
	};

	/** エミュレーションタイプ名称を取得する。未定義のコードは null。 */
	public String getEmulationTypeName( int emuType ) {
		for ( Object[] row : EMULATION_TYPES ) {
			// Codes 5 to 15 have no row, so 7 returns null, while 16 returns 3390-3.
			if ( (Integer) row[0] == emuType ) {
				return (String) row[1];
			}
		}
		return null;
	}

	/** スロットサイズを取得する。未定義の名称は 0。 */
	public int getEmuSlotSize( String emuName ) {
		for ( Object[] row : EMULATION_TYPES ) {
			// The match is exact and case-sensitive; a null name matches no row and yields 0.
			if ( row[1].equals( emuName ) ) {
				return (Integer) row[2];
			}
		}
		return 0;
	}
}
