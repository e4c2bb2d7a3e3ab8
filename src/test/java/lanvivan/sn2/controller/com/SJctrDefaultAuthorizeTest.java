/*
 * The default authorization answers true to all three checks, both before and after an empty
 * container is set, and gives no last reason.
 */
package lanvivan.sn2.controller.com;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SJctrDefaultAuthorizeTest {

	@Test
	void defaultAuthorizationAllowsEverything() {
		SJctrAuthorize auth = new SJctrDefaultAuthorize();
		assertTrue(auth.chkRole() && auth.chkPP() && auth.chkResource());
		SJctrAuthorizeContainer container = new SJctrAuthorizeContainer();
		auth.setContainer(container);
		assertTrue(auth.chkRole() && auth.chkPP() && auth.chkResource());
		assertNull(auth.getLastReason());
	}
}
