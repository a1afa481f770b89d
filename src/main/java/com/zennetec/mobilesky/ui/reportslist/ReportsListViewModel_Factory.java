package com.zennetec.mobilesky.ui.reportslist;

import c.c.e_2;

import com.zennetec.mobilesky.repository.ApplicationRepository;

import f.a.a;

public final class ReportsListViewModel_Factory implements e_2<ReportsListViewModel> {
  private final a<ApplicationRepository> repositoryProvider;

  public ReportsListViewModel_Factory(a<ApplicationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportsListViewModel get() {
    // Every get() builds a new view model with the repository obtained at that call.
    return newInstance(repositoryProvider.get());
  }

  public static ReportsListViewModel_Factory create(
      a<ApplicationRepository> repositoryProvider) {
    return new ReportsListViewModel_Factory(repositoryProvider);
  }

  public static ReportsListViewModel newInstance(ApplicationRepository repository) {
    return new ReportsListViewModel(repository);
  }
}
