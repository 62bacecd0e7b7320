/*
 * Sets up the app's single activity by passing its main layout resource to the FragmentActivity
 * constructor.
 */
package com.nortario.preetitounicode;

import androidx.fragment.app.FragmentActivity;

public class MainActivity extends FragmentActivity {

    public MainActivity() {
        super(R.layout.activity_main);
    }
}
