package com.talnoro.coffeeworld.entities;

import a.a.a.c_2;

/** Properties of entity RecipeImage, one per column.
*/
public class RecipeImageDao$Properties {
	/**
	 * Ordinals match the column order of createTable and the cursor offsets.
	 */
	public final static c_2 Id=new c_2(0,Long.class,"id",true,"_id");
	public final static c_2 Image=new c_2(1,byte[].class,"image",false,"IMAGE");
}
