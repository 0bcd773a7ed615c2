package com.talnoro.coffeeworld.entities;

import a.a.a.c_2;

/** Properties of entity RecipeDataEn, one per column.
*/
public class RecipeDataEnDao$Properties {
	/**
	 * Ordinals follow the column order of createTable and the cursor offsets in the DAO. Only Id
	 * passes true, matching the _id primary key.
	 */
	public final static c_2 Id=new c_2(0,Long.class,"id",true,"_id");
	public final static c_2 Name=new c_2(1,String.class,"name",false,"NAME");
	public final static c_2 Description=new c_2(2,String.class,"description",false,"DESCRIPTION");
	public final static c_2 Ingridients=new c_2(3,String.class,"ingridients",false,"INGRIDIENTS");
	public final static c_2 Preparation=new c_2(4,String.class,"preparation",false,"PREPARATION");
	public final static c_2 BaseRecipeId=new c_2(5,long.class,"baseRecipeId",false,"BASE_RECIPE_ID");
	public final static c_2 CategoryId=new c_2(6,long.class,"categoryId",false,"CATEGORY_ID");
}
