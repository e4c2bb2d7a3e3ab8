/*
 * Inherits the virtual device name column but relabels its header with the VIRTUAL_DEVICE_NAME
 * guidance text.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;

public class SJctrSVolDeviceNameColumnFromPairVolInfo extends SJctrVssDeviceNameColumnFromVirtualLdev {

	public SJctrSVolDeviceNameColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility utility) {
		// The parent runs first so the label set next replaces its own.
		super.initGuidance(utility);
		setLabel(utility.getGuidance("VIRTUAL_DEVICE_NAME"));
	}



}
