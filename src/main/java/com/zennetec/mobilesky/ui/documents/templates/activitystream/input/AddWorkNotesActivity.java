package com.zennetec.mobilesky.ui.documents.templates.activitystream.input;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zennetec.requestor.R;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Screen for adding a work note to an activity stream. It shows activity_add_work_notes.
 */
public class AddWorkNotesActivity extends DaggerAppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_add_work_notes);
    }
}
