package lanvivan.sn2.controller.com;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import lanvivan.sn2.com.utility.guidance.SJcGuidanceHandle;
import lanvivan.sn2.controller.com.SJctrCapacityUtility.UNIT;
import lanvivan.sn2.model.SJmoDataChange;

/** Capacity conversions on the project's emulation table and guidance texts. */
class SJctrCapacityUtilityTest {

	private final SJctrCapacityUtility cap = new SJctrCapacityUtility(new SJmoDataChange(), new SJcGuidanceHandle(), null);

	@Test
	void convertsEachByteUnitToBlocksAndBack() {
		assertEquals(7L, cap.valueOf(7, UNIT.BLOCK, 0));
		assertEquals(10L, cap.valueOf(5, UNIT.KB, 0));
		assertEquals(4096L, cap.valueOf(2, UNIT.MB, 0));
		assertEquals(6291456L, cap.valueOf(3, UNIT.GB, 0));
		assertEquals(2147483648L, cap.valueOf(1, UNIT.TB, 0));
		assertEquals(9L, cap.valueOf(9, (UNIT) null));
		// truncated to two places, not rounded
		assertEquals("1.46", cap.toString(3000, UNIT.MB, 0));
		assertEquals("1.50", cap.toString(3, UNIT.KB));
		assertEquals("0.99", cap.toString(2147483647L, UNIT.TB));
		assertEquals("12", cap.toString(12, UNIT.PAGE));
	}

	@Test
	void convertsCylindersThroughTheEmulationTable() {
		// OPEN-V (code 0): slot 64, 64*2*15 = 1920 blocks per cylinder
		assertEquals(3840L, cap.valueOf(2, UNIT.CYL, 0));
		assertEquals("2", cap.toString(3840, UNIT.CYL, 0));
		// 3390-3 (code 16): slot 58, 1740 blocks; a partial cylinder is dropped
		assertEquals(1L, cap.toCylValue(3479, 16));
		assertEquals(2L, cap.toCylValue(3480, 16));
		// an unknown code has no slot size, so one block counts as one cylinder
		assertEquals(5L, cap.valueOf(5, UNIT.CYL, 99));
	}

	@Test
	void picksTheUnitAndShowsItsGuidanceText() {
		assertEquals("1.00 MB", cap.toUnitString(2048));
		assertEquals("1023.99 MB", cap.toUnitString(2097151));
		assertEquals("1.50 GB", cap.toUnitString(3145728));
		assertEquals("2.00 TB", cap.toUnitString(4294967296L));
		assertEquals("Blocks", cap.getUnitString(UNIT.BLOCK));
		assertEquals("Cyl", cap.getUnitString(UNIT.CYL));
		assertEquals("", cap.getUnitString(null));
	}
}
