/*
 * Callback passing a list of identity strings to onIdentitySelected.
 */
package com.dalvavan.listener;

import java.util.ArrayList;

public interface ZmTagSelectListener {
    void onIdentitySelected(ArrayList<String> identities);
}
