/*
 * Contract for an action that takes typed input data and returns an Observable.
 */
package com.talnoro.coffeeworld.commands;

import rx.Observable;

public interface Command<D, R extends Observable> {
    R execute(D data);
}
