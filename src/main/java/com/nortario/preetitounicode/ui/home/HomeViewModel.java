/*
 * An empty ViewModel in the home package, with no fields or methods of its own.
 */
package com.nortario.preetitounicode.ui.home;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
