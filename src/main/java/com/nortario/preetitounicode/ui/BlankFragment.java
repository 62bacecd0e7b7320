/*
 * A fragment that has no code of its own and only supplies its layout resource to the Fragment
 * constructor.
 */
package com.nortario.preetitounicode.ui;

import androidx.fragment.app.Fragment;

import com.nortario.preetitounicode.R;

public class BlankFragment extends Fragment {

    public BlankFragment() {
        super(R.layout.fragment_blank);
    }
}
