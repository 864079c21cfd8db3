/*
 * Base for adapter items that have no stable id: adapterId always returns -1, leaving matches and
 * same to subclasses.
 */
package com.qualarel.zumba.shared.adapteritems;

import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

public abstract class BaseNoIdAdapterItem implements BaseAdapterItem {
	@Override
	public long adapterId() {
		return -1;
	}
}
