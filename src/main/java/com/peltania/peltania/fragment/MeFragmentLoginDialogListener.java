/*
 * Opens LoginActivity_ from the me fragment's host activity whenever the dialog button it is
 * attached to is pressed. Which button was pressed is not checked.
 */
package com.peltania.peltania.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.peltania.peltania.ui.LoginActivity_;

class MeFragmentLoginDialogListener implements DialogInterface.OnClickListener {
    final MeFragment fragment;

    MeFragmentLoginDialogListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.getActivity().startActivity(new Intent(this.fragment.getActivity(), LoginActivity_.class));
    }
}
