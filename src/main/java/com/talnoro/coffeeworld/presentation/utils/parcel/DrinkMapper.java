package com.talnoro.coffeeworld.presentation.utils.parcel;

import com.talnoro.coffeeworld.model.Drink;

/**
 * Copies a category into a ParcelableDrink and back.
 */
public class DrinkMapper {

    public ParcelableDrink toParcelable(Drink drink) {
        return new ParcelableDrink(drink.getId(), drink.getName(), drink.getSummary(), drink.getThumbnailUrl(),
                drink.getCategory(), drink.isSelected(), drink.isPinned(), drink.isPromo());
    }

    /**
     * The parcelled copy is itself a Drink.
     */
    public Drink fromParcelable(ParcelableDrink parcelable) {
        return parcelable;
    }
}
