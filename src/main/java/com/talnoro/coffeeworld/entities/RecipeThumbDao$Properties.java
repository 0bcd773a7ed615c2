package com.talnoro.coffeeworld.entities;

import a.a.a.c_2;

/** Properties of entity RecipeThumb, one per column.
*/
public class RecipeThumbDao$Properties {
	/**
	 * Ordinals match the column order of createTable and the cursor offsets.
	 */
	public final static c_2 Id=new c_2(0,Long.class,"id",true,"_id");
	public final static c_2 Thumb=new c_2(1,byte[].class,"thumb",false,"THUMB");
}
