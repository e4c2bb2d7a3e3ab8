/*
 * Reuses the inherited column behaviour but returns an empty list from getNeedModelKind, so this
 * column asks for no model kinds of its own.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrSVolClprColumnFromPairVolInfoNoCache extends SJctrSVolClprColumnFromPairVolInfo {

	public SJctrSVolClprColumnFromPairVolInfoNoCache(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

}
