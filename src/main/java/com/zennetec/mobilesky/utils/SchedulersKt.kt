package com.zennetec.mobilesky.utils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * Subscribes on the io scheduler and observes on the main thread.
 */
fun <T> Single<T>.defaultSchedulers(): Single<T> {
    // The upstream work subscribes on the io scheduler and downstream callbacks run on the main
    // thread. The other two overloads follow the same order.
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Subscribes on the io scheduler and observes on the main thread.
 */
fun Completable.defaultSchedulers(): Completable {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Subscribes on the io scheduler and observes on the main thread.
 */
fun <T> Observable<T>.defaultSchedulers(): Observable<T> {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Adding to an already disposed CompositeDisposable disposes this one at once.
 */
fun Disposable.into(compositeDisposable: CompositeDisposable) {
    this.addTo(compositeDisposable)
}
