/*
 * onCreate builds the view model, gives it an action manager and opens the document whose id
 * newInstance stored. onCreateView binds the layout and wires pull-to-refresh, the keyboard search
 * action and the toolbar title. onResume loads the document again each time the screen comes back.
 * The action manager must be set before any search, because search opens nothing without one.
 */
package com.zennetec.mobilesky.ui.documents.templates.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.databinding.TemplateSearchBinding;
import com.zennetec.requestor.R;

import dagger.android.support.DaggerFragment;

/**
 * Screen of a search template: the template's title, a search field and the line below it.
 * Submitting a query opens the template's search redirection with the query.
 */
public class SearchTemplateFragment extends DaggerFragment {

    /**
     * Package-private so the members injector can assign it before onCreate uses it.
     */
    ViewModelProvider.Factory viewModelFactory;

    private SearchTemplateViewModel viewModel;

    private TemplateSearchBinding binding;

    public static SearchTemplateFragment newInstance(String documentId) {
        SearchTemplateFragment fragment = new SearchTemplateFragment();

        Bundle arguments = new Bundle();
        arguments.putString("document_id", documentId);
        fragment.setArguments(arguments);

        return fragment;
    }

    public String getDocumentId() {
        // Only valid for instances made by newInstance; otherwise there are no arguments to read.
        return getArguments().getString("document_id");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(SearchTemplateViewModel.class);
        viewModel.initActionManager(this, getDocumentId());
        viewModel.openDocument(getDocumentId(), null, null, null, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_template, container, false);
        // Uses the view's lifecycle, not the fragment's, so the bindings and the title observer
        // stop when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);

        binding.reviewTemplateTabView.setOnRefreshListener(viewModel::refresh);
        binding.searchInput.setOnEditorActionListener((textView, actionId, event) -> {
            // Returning false leaves other editor actions to the field's default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            viewModel.search(textView.getText().toString());
            return true;
        });
        viewModel.getTemplateData().observe(getViewLifecycleOwner(), template -> {
            if (template != null) {
                binding.toolbar.setTitle(template.getTitle());
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen reloads the template.
        viewModel.loadDocument();
    }
}
