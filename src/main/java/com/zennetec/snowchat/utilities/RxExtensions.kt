/*
 * Kotlin extensions that subscribe Rx sources on the io scheduler and deliver their results on the
 * Android main thread, plus a helper that adds a Disposable to a CompositeDisposable so it is
 * disposed with the group.
 */
package com.zennetec.snowchat.utilities

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

fun <T> Single<T>.defaultSchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun Disposable.into(compositeDisposable: CompositeDisposable) {
    this.addTo(compositeDisposable)
}


fun <T> Observable<T>.defaultSchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun Completable.defaultSchedulers(): Completable {
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
