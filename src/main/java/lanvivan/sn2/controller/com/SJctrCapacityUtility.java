/*
 * Converts capacities between unit values and block counts (the Diamond notation) and formats
 * block counts for display. UNIT gives each byte unit a blocks-per-unit base. Cylinder conversions
 * take their base from the emulation type's slot size through getBaseCyl, which caches one base
 * per emulation name in a static map that every instance shares. Conversions to blocks multiply by
 * the base, and conversions back divide and truncate. toUnitString chains getUnit, toString and
 * getUnitString to pick MB, GB or TB and append that unit's guidance text.
 */
package lanvivan.sn2.controller.com;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

/**
 * 容量関連の文字列操作およびデータ変換にかかわるクラスです。<br />
 * 
**/
public class SJctrCapacityUtility extends SJctrStringUtility {



    /**
     * コンストラクタです。<br />
     * 
     * @param dc データチェンジクラス
     * @param ghi ガイダンス取得クラス
     * @param mhi メッセージ取得クラス
     */
    public SJctrCapacityUtility(SJmoDataChange dc,
            SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
        super(dc, ghi, mhi);
    }

    /**
     * 容量の単位のID。<br>
     * 容量の単位を複数の言語環境に合わせて表現するために使用する。<br><br>
     *
     */
    public static enum UNIT {
        /** ブロック。 */
        BLOCK(1,"BLOCK2"),
        /** LDEV容量の単位(キロバイト)。 */
        KB(2,"KB"),
        /** LDEV容量の単位(メガバイト)。 */
        MB(2*1024,"MB"),
        /** LDEV容量の単位(ギガバイト)。 */
        GB(2*1024*1024,"GB"),
        /** LDEV容量の単位(テラバイト)。 */
        TB(2*1024*1024*1024L,"TB"),
        /** シリンダー。 */
        CYL(1,"CYL"),
        /** ページ。 */
        PAGE(1,"PAGE");
        /** 基準値。 */
        private long base = 0;
        /** 部品ID。 */
        private String partsId = "";
        /**
         * Bases count blocks per unit: KB is 2, and each larger unit is 1024 times the one before,
         * so GB is 2,097,152. TB needs the 1024L factor because 2*1024*1024*1024 is 2,147,483,648,
         * one more than Integer.MAX_VALUE. BLOCK, CYL and PAGE have base 1, but the conversion
         * methods never multiply by it.
         */
        private UNIT(long base, String partsId) {
            this.base = base;
            this.partsId = partsId;
        }
        /**
         * 基準値を取得します。<br />
         * 
         * @return 基準値。
         */
        private long getBase() {
            return base;
        }
        /**
         * 部品IDを取得します。<br />
         * 
         * @return 部品ID。
         */
        private String getPartsId() {
            return partsId;
        }
    }
    
    /**
     * 単位の値からDiamond表記の値を作成します。<br />
     * 
     * @param value 単位の値。
     * @param unit 単位。
     * @return Diamond表記の値。
     */
    public long valueOf(long value, UNIT unit) {
        // A null unit returns the value unchanged, and so do BLOCK, CYL and PAGE. CYL is scaled
        // only in the overloads that take an emulation type.
        if (unit == null) return value;
        long result = 0L;
        switch (unit) {
            case BLOCK:
            case CYL:
            case PAGE:
                result = value;
                break;
                
            case KB:
            case MB:
            case GB:
            case TB:
                // Example: 3 GB gives 3 * 2,097,152 = 6,291,456 blocks. This is plain long
                // multiplication, so value must stay below Long.MAX_VALUE divided by the base.
                result = value * unit.getBase();
                break;
        }
        return result;
    }
    
    /**
     * シリンダー単位からDiamond表記の値を作成します。<br />
     * 
     * @param value シリンダー単位の値。
     * @param emuName エミュレーションタイプ名称。
     * @return Diamond表記の値。
     */
    public long valueOf(long value, String emuName) {
        long base = getBaseCyl(emuName);
        // Example: with a base of 1,740 blocks per cylinder, 10 cylinders become 17,400 blocks.
        long result = value * base;
        return result;
    }

    /**
     * シリンダー単位からDiamond表記の値を作成します。<br />
     * 
     * @param value 単位の値。
     * @param emulationType エミュレーションタイプ。
     * @return Diamond表記の値。
     */
    public long valueOf(long value, int emulationType) {
        String emuName = dataChange.getEmulationTypeName(emulationType);
        return valueOf(value, emuName);
    }

    /**
     * 単位の値からDiamond表記の値を作成します。<br />
     * 
     * @param value 単位の値。
     * @param unit 単位。
     * @param emulationType エミュレーションタイプ。
     * @return Diamond表記の値。
     */
    public long valueOf(long value, UNIT unit, int emulationType) {
        long result = 0L;
        // Only CYL needs the emulation type. Every other unit, including null, goes to the
        // unit-only overload.
        if (UNIT.CYL == unit) {            
            result = valueOf(value, emulationType);
        } else {
            result = valueOf(value, unit);
        }
        return result;
    }
    
    /** バイト変換用のフォーマット */
    private final static Format BYTE_CHANGE_FORMAT = new DecimalFormat("0.00");
    /**
     * Diamond表記の値から単位の値を作成します。<br />
     * 単位でサポートしないものは、表示しません。<br />
     * 
     * @param block Diamond表記の値。
     * @param unit 単位。
     * @return 単位。
     */
    public String toString(long block, UNIT unit) {
        if (unit == null) return String.valueOf(block);
        String result = "";
        
        switch (unit) {
            case BLOCK:
            case CYL:
            case PAGE:
                result = String.valueOf(block);
                break;
            case KB:
            case MB:
            case GB:
            case TB:
                BigDecimal bdBlock = new BigDecimal(block);
                BigDecimal bdBase = new BigDecimal(unit.getBase());
                // The division keeps two decimal places and truncates, so the format pattern never
                // has to round further. Example: 3,145,728 blocks in GB is 1.5, printed "1.50",
                // while 3,019,000 blocks gives 1.43, not 1.44.
                BigDecimal bdResult = bdBlock.divide(bdBase, 2, RoundingMode.DOWN);
                // A DecimalFormat built from a pattern uses the default locale's symbols, so the
                // decimal separator follows that locale.
                result = BYTE_CHANGE_FORMAT.format(bdResult);
                break;
        }
        
        return result;
    }

    /** シリンダー変換用フォーマット */
    private final static Format CYL_CHANGE_FORMAT = new DecimalFormat("0");
    /**
     * Diamond表記の値からシリンダーに変換し、BigDecimalで返却します。<br />
     * 
     * @param block Diamond表記の値。
     * @param emuName エミュレーションタイプ名称。
     * @return 単位。
     */
    private BigDecimal toCyl(long block, String emuName) {
        BigDecimal bdBlock = new BigDecimal(block);
        long base = getBaseCyl(emuName);
        BigDecimal bdBase = new BigDecimal(base);
        // Scale 0 with RoundingMode.DOWN drops any partial cylinder: 3,500 blocks with a base of
        // 1,740 gives 2. getBaseCyl never returns less than 1, so the divisor is never zero.
        BigDecimal bdResult = bdBlock.divide(bdBase, 0, RoundingMode.DOWN);
        return bdResult;
    }

    /**
     * Diamond表記の値からシリンダー単位の値を作成します。<br />
     * 
     * @param block Diamond表記の値。
     * @param emuName エミュレーションタイプ名称。
     * @return シリンダー単位。
     */
    public String toCylString(long block, String emuName) {
        BigDecimal bdResult = toCyl(block, emuName);
        String result = CYL_CHANGE_FORMAT.format(bdResult);
        return result;
    }

    /**
     * Diamond表記の値からシリンダー単位の値を作成します。<br />
     * 
     * @param block Diamond表記の値。
     * @param emuType エミュレーションタイプ。
     * @return シリンダー単位。
     */
    public String toCylString(long block, int emuType) {
        String emuName = dataChange.getEmulationTypeName(emuType);
        return toCylString(block, emuName);
    }

    /**
     * Diamond表記の値からシリンダー単位の値を作成します。<br />
     * 
     * @param block Diamond表記の値。
     * @param emuName エミュレーションタイプ名称。
     * @return シリンダー単位。
     */
    public long toCylValue(long block, String emuName) {
        BigDecimal bdResult = toCyl(block, emuName);
        return bdResult.longValue();
    }

    /**
     * Diamond表記の値からシリンダー単位の値を作成します。<br />
     * 
     * @param block Diamond表記の値。
     * @param emuType エミュレーションタイプ。
     * @return シリンダー単位。
     */
    public long toCylValue(long block, int emuType) {
        String emuName = dataChange.getEmulationTypeName(emuType);
        return toCylValue(block, emuName);
    }

    /**
     * Diamond表記の値から単位の値を作成します。<br />
     * 
     * @param block Diamond表記の値。
     * @param unit 単位。
     * @param emulationType エミュレーションタイプ。
     * @return 単位。
     */
    public String toString(long block, UNIT unit, int emulationType) {
        String result = "";
        if (UNIT.CYL == unit) {
            result = toCylString(block, emulationType);
        } else {
            result = toString(block, unit);
        }
        return result;
    }
    

        
    /**
     * 単位の文字列を取得します。<br />
     * 
     * @param unit 単位。
     * @return 単位の文字列。 
     */
    public String getUnitString(UNIT unit) {
        if (unit == null) return "";
        String result = "";
        // The unit's parts id is the guidance key, so BLOCK looks up "BLOCK2" rather than its enum
        // name.
        result = guidanceHandle.getGuidance(unit.getPartsId());
        return result;
    }
    
    /**
     * Diamond表記の値から適切な単位を取得します。<br />
     * 
     * @param block Diamond表記の値。
     * @return 単位。
     */
    public UNIT getUnit(long block) {
        UNIT result;
        // Thresholds are in blocks. Anything below the GB base, including zero and negative
        // counts, is shown in MB, so KB is never chosen. Below the TB base the unit is GB, and
        // otherwise TB. Example: 1,000,000 blocks gives MB.
        if (block < UNIT.GB.getBase()) {
            result = UNIT.MB;
        } else {
            if (block < UNIT.TB.getBase()) {
                result = UNIT.GB;
            } else {
                result = UNIT.TB;
            }
        }
        return result;
    }
    
    /** 半角スペース */
    private final static String HALF_SPACE = " ";
    /**
     * 適切な単位に変換します。(最小変換単位はMBとします)<br />
     * 
     * @param block Diamond表記の値。
     * @return 変換した単位の分数値と、適切な単位の文字列(GB,TB,MB のみ)。
     */
    public String toUnitString(long block) {
        UNIT unit = getUnit(block);
        String capString = toString(block, unit);
        String unitString = getUnitString(unit);
        // Example: 3,145,728 blocks selects GB, so the result is "1.50", a space, and the guidance
        // text for the GB parts id.
        return capString
               + HALF_SPACE
               + unitString;
    }
    
    /**
     * Holds one blocks-per-cylinder base per emulation name. Every instance shares it, and
     * getBaseCyl fills it on first use.
     */
    private final static Map<String, Long> baseCylMap = Collections.synchronizedMap(new HashMap<String, Long>());
    
    private long getBaseCyl(String emuName) {
        // The whole lookup runs under the map's lock, so the check and the put act as one step and
        // each name's base is computed once.
        synchronized (baseCylMap) {
            Long base = baseCylMap.get(emuName);
            if (base == null) {
                // エミュレーションタイプ毎の1シリンダー当たりのブロック数を算出してキャッシュする。
                int slotSize = dataChange.getEmuSlotSize(emuName);
                // slotSize * 2 * 15 is evaluated in int before the cast to long. Example: a slot
                // size of 58 gives 1,740 blocks per cylinder.
                base = (long) (slotSize * 2 * 15);
                // A zero or negative product is replaced by 1. That keeps toCyl from dividing by
                // zero and makes cylinder values equal to block counts for that emulation name.
                if (base <= 0) {
                    base = 1L;
                }
                baseCylMap.put(emuName, base);
            }
            return base;
        }
    }
}
