/*
 * Extension functions that combine the latest values of two, three or four streams. Each input is
 * moved onto the given scheduler before combining, so the combiner and downstream operators run
 * there. The receiver is not subscribed to; it only lets these functions be called from a
 * transformer.
 */
@file:JvmName("ObservablesKt")

package com.qualarel.zumba.rx

import rx.Observable
import rx.Scheduler
import rx.functions.Func2
import rx.functions.Func3
import rx.functions.Func4

/**
 * Nothing is emitted until both inputs have emitted once. After that, each new item from either
 * input is paired with the other's latest item.
 */
fun <T, A, B, R> Observable<T>.combineLatestOnThreadExtension(obs1: Observable<A>, obs2: Observable<B>,
                                                              scheduler: Scheduler, function: () -> Func2<A, B, R>): Observable<R> =
        Observable.combineLatest(
                obs1.observeOn(scheduler),
                    obs2.observeOn(scheduler),
                function()
        )

/**
 * The three-stream form follows the same rules.
 */
fun <T, A, B, C, R> Observable<T>.combineLatestOnThreadExtension(obs1: Observable<A>, obs2: Observable<B>,
                                                                 obs3: Observable<C>, scheduler: Scheduler, function: () -> Func3<A, B, C, R>): Observable<R> =
        Observable.combineLatest(
                obs1.observeOn(scheduler),
                obs2.observeOn(scheduler),
                obs3.observeOn(scheduler),
                function()
        )

/**
 * The four-stream form follows the same rules.
 */
fun <T, A, B, C, D, R> Observable<T>.combineLatestOnThreadExtension(obs1: Observable<A>, obs2: Observable<B>,
                                                              obs3: Observable<C>, obs4: Observable<D>, scheduler: Scheduler,
                                                              function: () -> Func4<A, B, C, D, R>): Observable<R> =
        Observable.combineLatest(
                obs1.observeOn(scheduler),
                obs2.observeOn(scheduler),
                obs3.observeOn(scheduler),
                obs4.observeOn(scheduler),
                function()
        )
