/*
 * Ends a Cabrillo flow by leaving the hosting screen. A WebViewActivity host is finished outright,
 * and any other activity gets a normal back press. A fragment no longer attached to an activity is
 * left alone.
 */
package com.zennetec.mobilesky.ui.cabrillo;

import androidx.fragment.app.FragmentActivity;

import com.zennetec.mobilesky.ui.WebViewActivity;

public class CabrilloBackHandler implements CabrilloFragment.FlowEndedListener {
    @Override
    public void onFlowEnded(CabrilloFragment cabrilloFragment, String view) {
        FragmentActivity activity = cabrilloFragment.getActivity();
        if (activity instanceof WebViewActivity) {
            activity.finish();
        } else if (activity != null) {
            activity.onBackPressed();
        }
    }
}
