/*
 * Supplies the recipe commands; a caller picks one here, then calls execute with that command's
 * input.
 */
package com.talnoro.coffeeworld.commands;

public interface CommandFactory {
    Command loadAll();
    Command toggleFavorite();
    Command findById();
    Command findRecipe();
    Command findByTag();
    Command findByCategory();
    Command save();
}
