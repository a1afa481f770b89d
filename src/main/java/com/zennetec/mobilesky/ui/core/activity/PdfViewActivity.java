/*
 * Shows a locally stored PDF through the PDFView library. launch packs the title, path and start
 * page into the Intent, and onCreate reads them back. onCreate then opens the file through the
 * injected FileStorage and feeds the stream to PDFView. The Up button closes the screen.
 */
package com.zennetec.mobilesky.ui.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.github.barteksc.pdfviewer.PDFView;
import com.zennetec.mobilesky.databinding.ActivityPdfViewBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.requestor.R;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.storage.FileStorage;
import com.zennetec.storage.StoredDocument;

import dagger.android.support.DaggerAppCompatActivity;

import java.io.FileNotFoundException;

import timber.log.Timber;

/**
 * Used to display PDF files using the PdfViewer library.
 */
public class PdfViewActivity extends DaggerAppCompatActivity {

    SecurityPolicy securityPolicy;
    ThemedActivityHelper themeHelper;
    ThemeColors themeBinder;
    FileStorage fileStore;

    /**
     * The extra keys used here must match the getters below; startPos becomes the viewer's default
     * page.
     */
    public static void launch(Context context, String docTitle, String filePath, int startPos)
    {
        Intent intent = new Intent(context, PdfViewActivity.class);
        intent.putExtra("doc_title", docTitle);
        intent.putExtra("file_path", filePath);
        intent.putExtra("start_pos", startPos);
        context.startActivity(intent);
    }

    private String getDocTitle() {
        return getIntent().getStringExtra("doc_title");
    }

    private String getFilePath() {
        return getIntent().getStringExtra("file_path");
    }

    private int getStartPage() {
        // Falls back to page 0 when no start page was passed.
        return getIntent().getIntExtra("start_pos", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        securityPolicy.applyWindowSecurity(getWindow());
        ActivityPdfViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_view);
        setSupportActionBar(binding.toolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.title.setText(getDocTitle());
        binding.setThemeColors(themeBinder);

        StoredDocument file = null;
        try {
            // A missing file ends the activity before any content loads; the return keeps the null
            // document from reaching fromStream.
            file = fileStore.openDocument(getFilePath());
        } catch (FileNotFoundException e) {
            Timber.e(e);
            finish();
            return;
        }
        // Every option must be set before load(), which starts rendering with double-tap zoom,
        // annotation rendering, antialiasing and a spacing value of 2 between pages.
        PDFView.Configurator configurator = binding.pdfView.fromStream(file);
        configurator.enableDoubletap(true);
        configurator.defaultPage(getStartPage());
        configurator.enableAnnotationRendering(true);
        configurator.enableAntialiasing(true);
        configurator.spacing(2);
        configurator.load();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up is handled by finishing this activity rather than by navigating to a declared
                // parent.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
