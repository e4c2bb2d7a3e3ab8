/*
 * isPkgMF answers true for a FICON package type and false for a CHT one on an otherwise empty CHA
 * detail.
 */
package lanvivan.sn2.controller.com;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import lanvivan.sn2.model.data.device.SJmoChaDetail;

class SJctrChaUtilityTest {

	@Test
	void onlyEsconAndFiconPackagesAreMF() {
		SJmoChaDetail cha = new SJmoChaDetail();
		cha.setByCHAPackageType(SJctrDefine.CHA_PKG_FICON_8PORT_4G);
		assertTrue(SJctrChaUtility.isPkgMF(cha));
		cha.setByCHAPackageType(SJctrDefine.CHA_PKG_CHT_8PORT_8G);
		assertFalse(SJctrChaUtility.isPkgMF(cha));
	}
}
