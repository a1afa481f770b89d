package com.zennetec.mobilesky.ui.reportslist;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.repository.ApplicationRepository;
import com.zennetec.sdk.rest.models.application.ApplicationModel;
import com.zennetec.sdk.rest.models.application.FolderModel;
import com.zennetec.sdk.rest.models.application.report.ReportModel;

import java.util.ArrayList;
import java.util.List;

/**
 * View model for the list of folders of an application.
 * It computes the items to show from the given list of folders.
 */
public class ReportsListViewModel extends ViewModel {
    private String appId;
    private LiveData<List<FolderModel>> folders;
    private ApplicationRepository repository;
    /**
     * Tracks the unfiltered folder list: an application whose folders hold only hidden reports
     * gives false here but an empty filtered list.
     */
    public ObservableBoolean noFolders = new ObservableBoolean(false);

    /**
     * Construct view model with given repository.
     *
     * @param repository The source repository
     */
    ReportsListViewModel(ApplicationRepository repository) {
        this.repository = repository;
    }

    /**
     * Filter out hidden reports and return the {@link FolderModel}s that still have
     * visible reports.
     */
    private List<FolderModel> filterVisibleFolders(List<FolderModel> folders) {
        List<FolderModel> populatedVisibleFolders = new ArrayList<>();
        for (FolderModel folder : folders) {
            List<ReportModel> visibleReportModels = new ArrayList<>();
            for (ReportModel report : folder.getReportModels()) {
                if (!report.isHidden()) {
                    visibleReportModels.add(report);
                }
            }
            if (!visibleReportModels.isEmpty()) {
                populatedVisibleFolders.add(new FolderModel(folder.getId(), folder.getName(),
                        folder.getOrdinal(), visibleReportModels));
            }
        }
        return populatedVisibleFolders;
    }

    /**
     * Get the application for the application id passed in {@link #loadFolders}.
     *
     * @return The application.
     */
    public ApplicationModel getApplication() {
        // appId is null until loadFolders has run.
        return repository.getApplicationById(appId);
    }

    /**
     * Returns {@link LiveData} of the application for application id passed in
     * {@link #loadFolders}
     */
    public LiveData<ApplicationModel> getApplicationLiveData() {
        return repository.getApplicationLiveData(appId);
    }

    /**
     * Get the folders with computed (filtered) reports.
     *
     * @return A list of folders with children documents if any.
     */
    public LiveData<List<FolderModel>> getFolders() {
        // Null before loadFolders.
        return folders;
    }

    /**
     * Initialize the folders from the given application id.
     */
    public void loadFolders(String appId) {
        this.appId = appId;
        // The mapping runs only while the result is observed, so noFolders updates only while an
        // observer is attached. A missing application maps to null, not to an empty list.
        folders = Transformations.map(repository.getApplicationLiveData(appId), application -> {
            if (application != null) {
                noFolders.set(application.getFolderModels().isEmpty());
                return filterVisibleFolders(application.getFolderModels());
            } else {
                return null;
            }
        });
    }
}
