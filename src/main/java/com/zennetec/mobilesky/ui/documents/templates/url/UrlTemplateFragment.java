/*
 * A fragment driven by its argument bundle and an injected view model factory. newInstance stores
 * four arguments, and onCreate obtains the fragment-scoped UrlTemplateViewModel and asks it to
 * open the document. onCreateView binds the layout and waits on getTemplateData(), and onResume
 * reloads the document. When a UrlTemplateModel arrives, showWebPage places a CabrilloFragment
 * into fragment_container under a fixed tag, so repeated emissions reuse it. viewModelFactory must
 * be set before onCreate.
 */
package com.zennetec.mobilesky.ui.documents.templates.url;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.databinding.TemplateUrlBinding;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloFragment;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.url_template.UrlTemplateModel;

import dagger.android.support.DaggerFragment;

/**
 * Screen of a URL template: loads the document, then shows its web page in a CabrilloFragment.
 */
public class UrlTemplateFragment extends DaggerFragment {

    /**
     * Looked up in the child fragment manager; restored child fragments keep their tag, so a page
     * restored after recreation also blocks a second one.
     */
    private static final String WEB_PAGE_TAG = "url_template_page";

    ViewModelProvider.Factory viewModelFactory;

    private UrlTemplateViewModel viewModel;

    public static UrlTemplateFragment newInstance(String documentId, String requestContext, boolean standalone, String favoriteId) {
        UrlTemplateFragment fragment = new UrlTemplateFragment();

        Bundle arguments = new Bundle();
        arguments.putString("document_id", documentId);
        arguments.putString("documentContext", requestContext);
        arguments.putBoolean("standalone", standalone);
        arguments.putString("favorite_id", favoriteId);
        fragment.setArguments(arguments);

        return fragment;
    }

    public String getDocumentId() {
        // getArguments() is null for an instance not created through newInstance, which makes this
        // getter and the others throw.
        return getArguments().getString("document_id");
    }

    private String getDocumentContext() {
        return getArguments().getString("documentContext");
    }

    private boolean isStandalone() {
        // The default true applies only when the key is absent; newInstance always writes it.
        return getArguments().getBoolean("standalone", true);
    }

    private String getFavoriteId() {
        return getArguments().getString("favorite_id");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is kept by the fragment's ViewModelStore, so after a configuration change
        // onCreate runs again and calls initActionManager and openDocument on the same surviving
        // object.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UrlTemplateViewModel.class);
        viewModel.initActionManager(this, getDocumentId());
        viewModel.openDocument(getDocumentId(), null, getDocumentContext(), null, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TemplateUrlBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_url_template, container, false);
        // The view lifecycle owner detaches the observer below when the view is destroyed, so
        // recreating the view does not stack observers.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);

        viewModel.getTemplateData().observe(getViewLifecycleOwner(), template -> {
            if (template instanceof UrlTemplateModel) {
                showWebPage((UrlTemplateModel) template);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from another screen; the tag check in
        // showWebPage keeps the page already shown.
        viewModel.loadDocument();
    }

    /**
     * The page is added once; a later template of the same document keeps the page already shown.
     */
    private void showWebPage(UrlTemplateModel model) {
        if (getChildFragmentManager().findFragmentByTag(WEB_PAGE_TAG) != null) {
            return;
        }
        CabrilloFragment page = CabrilloFragment.createWithOptions(model.getUrl(), model.getTitle(),
            viewModel.getDocumentName(), isStandalone(), true, false, model.shouldShowFavorite(),
            getFavoriteId(), getDocumentContext());
        getChildFragmentManager().beginTransaction()
            .replace(R.id.fragment_container, page, WEB_PAGE_TAG)
            .commit();
    }
}
