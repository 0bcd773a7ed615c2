package com.talnoro.coffeeworld.entities;

import a.a.a.c_2;

/** Properties of entity Recipe, one per column.
*/
public class RecipeDao$Properties {
	/**
	 * Ordinals must match the column order of createTable and the cursor offsets read by the DAO.
	 */
	public final static c_2 Id=new c_2(0,Long.class,"id",true,"_id");
	public final static c_2 RecipeImageId=new c_2(1,long.class,"recipeImageId",false,"RECIPE_IMAGE_ID");
	public final static c_2 RecipeThumbId=new c_2(2,long.class,"recipeThumbId",false,"RECIPE_THUMB_ID");
}
