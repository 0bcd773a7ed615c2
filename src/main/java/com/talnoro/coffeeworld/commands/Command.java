package com.talnoro.coffeeworld.commands;

import rx.Observable;

public interface Command {
    /**
     * Each implementation casts data to its own type; other types throw ClassCastException.
     */
    Observable execute(Object data);
}
