/*
 * Carries the display fields of an LDEV. Because it is an SJmoLdevIndex, it sorts by LDEV number,
 * which lets search find a detail in an LDEV-ordered list by binary search.
 */
package lanvivan.sn2.model.data.volume;

import java.util.Collections;
import java.util.List;

/**
 * LDEVの詳細情報(表示に使う項目のみ)。
 */
public class SJmoLdevDetail extends SJmoLdevIndex {

	/** 属性: 無し */
	public static final byte ATTR_NONE = 0;
	/** 属性: コマンドデバイス */
	public static final byte ATTR_CMD_DEV = 1;
	/** 属性: プールボリューム */
	public static final byte ATTR_POOL = 2;
	/** 属性: ジャーナルボリューム */
	public static final byte ATTR_JNL = 3;
	/** 暗号化・T10 PI: 無効 */
	public static final byte DISABLE = 0;
	/** 暗号化・T10 PI: 有効 */
	public static final byte ENABLE = 1;

	/** エミュレーションタイプ(SJmoDataChange のコード) */
	private int iEmuType;
	/** 属性 */
	private byte byAttribute;
	/** CLPR番号 */
	private int iClprId;
	/** 暗号化 */
	private byte byEncryption;
	/** T10 PI */
	private byte byT10Pi;
	/** 仮想デバイス名 */
	private String strVirtualDeviceName;

	/**
	 * LDEV番号順の詳細リストからキーの詳細を探す。リストが無い場合や見つからない場合は null。
	 */
	@SuppressWarnings( { "unchecked", "rawtypes" } )
	public static SJmoLdevDetail search( List<?> ldevDetailList, SJmoLdevIndex key ) {
		if ( ldevDetailList == null ) {
			return null;
		}
		// The binary search needs the list sorted ascending by LDEV number, as
		// SJmoLdevIndex.compareTo orders it. Raw types let a List<?> be searched with an index
		// key.
		int target = Collections.binarySearch( (List) ldevDetailList, key );
		// A negative result means the key is absent. For example, with LDEVs 1, 5, 9, key 5 finds
		// index 1, key 6 gives -3 and so null, and an empty list gives -1. The found element must
		// be an SJmoLdevDetail, or the cast fails.
		return target < 0 ? null : (SJmoLdevDetail) ldevDetailList.get( target );
	}

	public int getIEmuType() {
		return iEmuType;
	}

	public void setIEmuType( int iEmuType ) {
		this.iEmuType = iEmuType;
	}

	public byte getByAttribute() {
		return byAttribute;
	}

	public void setByAttribute( byte byAttribute ) {
		this.byAttribute = byAttribute;
	}

	public int getIClprId() {
		return iClprId;
	}

	public void setIClprId( int iClprId ) {
		this.iClprId = iClprId;
	}

	public byte getByEncryption() {
		return byEncryption;
	}

	public void setByEncryption( byte byEncryption ) {
		this.byEncryption = byEncryption;
	}

	public byte getByT10Pi() {
		return byT10Pi;
	}

	public void setByT10Pi( byte byT10Pi ) {
		this.byT10Pi = byT10Pi;
	}

	public String getStrVirtualDeviceName() {
		return strVirtualDeviceName;
	}

	public void setStrVirtualDeviceName( String strVirtualDeviceName ) {
		this.strVirtualDeviceName = strVirtualDeviceName;
	}
}
