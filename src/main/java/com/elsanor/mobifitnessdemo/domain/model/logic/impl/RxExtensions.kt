/*
 * Rx helpers to run work on io threads with results on the Android main thread, and to update a
 * BehaviorSubject.
 */
package com.elsanor.mobifitnessdemo.domain.model.logic.impl

import android.os.Handler
import android.os.Looper
import rx.Observable
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

/**
 * Each scheduled action is posted to a Handler on the main Looper.
 */
private val mainThread = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }

fun <T> Observable<T>.handleThreads(): Observable<T> = subscribeOn(Schedulers.io()).observeOn(mainThread)

/**
 * Applies change to the subject's current value and emits the result.
 */
fun <T> BehaviorSubject<T>.update(change: (T) -> T) = onNext(change(value))
