/*
 * Virtual device name column relabelled with the VIRTUAL_DEVICE_NAME guidance text, which asks for
 * no model kinds because getNeedModelKind returns an empty list.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrSVolDeviceNameColumnFromPairVolInfoNoCache extends
		SJctrVssDeviceNameColumnFromVirtualLdev {

	public SJctrSVolDeviceNameColumnFromPairVolInfoNoCache(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility utility) {
		// The parent sets its label first, and the next line then replaces it.
		super.initGuidance(utility);
		setLabel(utility.getGuidance("VIRTUAL_DEVICE_NAME"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

}
