package com.zennetec.mobilesky.ui.applist;

import androidx.lifecycle.ViewModel;

/**
 * View model variable of the app list layout (AppListBinding); the binding reads none of its
 * members.
 */
public class AppsViewModel extends ViewModel {
}
