/*
 * Opens a document through DocumentViewModel without showing its content. newInstance stores the
 * document id, the parameter list and a context string in the arguments. onCreate builds the view
 * model with viewModelFactory, passes those three values to openDocument and observes template
 * data, while onCreateView inflates a plain layout.
 */
package com.zennetec.mobilesky.ui.documents;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.databinding.FrameItemBinding;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import dagger.android.support.DaggerFragment;

import java.util.List;

public class DummyDocumentFragment extends DaggerFragment {

    private DocumentViewModel viewModel;

    /**
     * Must be non-null by onCreate; DaggerFragment performs injection in onAttach, which runs
     * before it.
     */
    ViewModelProvider.Factory viewModelFactory;

    private String getDocumentContext() {
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        return getArguments().getString("documentContext");
    }

    public static DummyDocumentFragment newInstance(String documentId,
                                                     List<ParamValue<?>> params, String documentContext) {
        DummyDocumentFragment fragment = new DummyDocumentFragment();

        Bundle arguments = new Bundle();
        arguments.putString("document_id", documentId);
        // The list is packed into one Parcelable by ParamValue.wrapParcelList, and getParams
        // reverses it with unwrapParcelList.
        arguments.putParcelable("params", ParamValue.wrapParcelList(params));
        arguments.putString("documentContext", documentContext);

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to this fragment and survives recreation, but onCreate runs
        // again, so openDocument is called again on the same instance.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DocumentViewModel.class);
        viewModel.openDocument(getDocumentId(), getParams(), getDocumentContext(), null, false);
        viewModel.getTemplateData().observe(this, naataModel -> {
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_document_dummy, container, false);

        return binding.getRoot();
    }

    public String getDocumentId() {
        return getArguments().getString("document_id");
    }

    public List<ParamValue<?>> getParams() {
        Parcelable wrapper = getArguments().getParcelable("params");
        return ParamValue.unwrapParcelList(wrapper);
    }
}
