/*
 * Callback that reports a click by the position of the item.
 */
package com.tm.mdm.listener;

public interface OnItemClickListener {
    void onClick(int position);
}
