package com.zennetec.mobilesky.ui.documents.templates.activitystream.input;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zennetec.requestor.R;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Screen for adding a work note to an activity stream. It shows activity_add_work_notes under the
 * title it is given (Intent.EXTRA_TITLE) and returns the typed text as Intent.EXTRA_TEXT.
 */
public class AddWorkNotesActivity extends DaggerAppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_add_work_notes);
        setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));
        EditText note = findViewById(R.id.textField);
        findViewById(R.id.submitButton).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(Intent.EXTRA_TEXT, note.getText().toString()));
            finish();
        });
    }
}
