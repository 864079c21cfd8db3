/*
 * Open subclass that adds nothing and hands the managers list to SwipeUniversalAdapter unchanged.
 */
package com.qualarel.zumba.shared.universaladapter

import com.jacekmarchwicki.universaladapter.ViewHolderManager

open class RxUniversalSwipeAdapter(managers: List<ViewHolderManager>) : SwipeUniversalAdapter(managers)
