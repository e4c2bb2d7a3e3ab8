/*
 * Fills audit-log entries by key, or by screen ID and key, and reads back titles, values and
 * screen IDs position by position. An empty screen-ID list gives every entry the screen ID COMMON.
 * Setting new keys clears the old titles and values.
 */
package lanvivan.sn2.controller.com;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class SJctrDefaultAuditLogDataTest {

	@Test
	void defaultScreenIdFillsEveryKey() {
		SJctrAuditLogData empty = new SJctrDefaultAuditLogData();
		assertTrue(empty.getKeys().isEmpty() && empty.getValues().isEmpty());

		// The duplicate key LDEV stays as two separate entries.
		SJctrDefaultAuditLogData log = new SJctrDefaultAuditLogData(List.of(), List.of("LDEV", "CAP", "LDEV"));
		log.setTitle("LDEV", "LDEV ID");
		log.setValue("LDEV", "00:01");
		log.setValue("CAP", "10 GB");
		// A key that is not in the list is ignored and adds no entry.
		log.setValue("NONE", "x");
		assertEquals(List.of("COMMON", "COMMON", "COMMON"), log.getScrID());
		assertEquals(List.of("LDEV", "CAP", "LDEV"), log.getKeys());
		// only the first matching entry is set
		assertEquals(Arrays.asList("LDEV ID", null, null), log.getTitles());
		assertEquals(Arrays.asList("00:01", "10 GB", null), log.getValues());
	}

	@Test
	void namedScreenIdSelectsTheEntry() {
		// Screen IDs pair with keys by position, so both entries share key K.
		SJctrDefaultAuditLogData log = new SJctrDefaultAuditLogData(List.of("SCR1", "SCR2"), List.of("K", "K"));
		// The three-argument form matches on both screen ID and key.
		log.setTitle("SCR2", "K", "Pool");
		log.setValue("SCR2", "K", "3");
		log.setValue("K", "ignored"); // no entry has the default screen ID
		assertEquals(List.of("SCR1", "SCR2"), log.getScrID());
		assertEquals(Arrays.asList(null, "Pool"), log.getTitles());
		assertEquals(Arrays.asList(null, "3"), log.getValues());
		// new keys drop the old titles and values
		log.setKeys(List.of("A", "B"));
		assertEquals(Arrays.asList(null, null), log.getValues());
	}
}
