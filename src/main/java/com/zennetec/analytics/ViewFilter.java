package com.zennetec.analytics;

import android.view.View;

interface ViewFilter {
   boolean accepts(View view);
}
