package com.talnoro.coffeeworld.presentation.activities;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.model.Recipe;

import com.talnoro.coffeeworld.presentation.presenter.Presenters;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules of the grid and list helpers, on plain lists laid out 1000 px wide with rows 100 px high.
 */
@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        Presenters.tearDown();
    }

    /** A list of rows; each row is tagged with the list item type given for its position. */
    private RecyclerView laidOut(RecyclerView.LayoutManager layoutManager, int... types) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return types.length;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                holder.itemView.setTag(R.id.recipe_list_item_type, types[position]);
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static List<Rect> offsets(CategoryGridSpacing spacing, RecyclerView list) {
        List<Rect> result = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            Rect rect = new Rect();
            spacing.getItemOffsets(rect, list.findViewHolderForAdapterPosition(i).itemView, list, new RecyclerView.State());
            result.add(rect);
        }
        return result;
    }

    @Test
    public void gridSpacingSharesGapsBetweenColumnsAndRows() {
        CategoryGridSpacing spacing = new CategoryGridSpacing(null, 10, 2);
        // Four cards in two columns: outer edges get the whole gap, the middle one half from
        // each side; only the first row gets a top, the last row a smaller bottom.
        assertEquals(Arrays.asList(new Rect(10, 10, 5, 20), new Rect(5, 10, 10, 20),
                new Rect(10, 0, 5, 10), new Rect(5, 0, 10, 10)),
                offsets(spacing, laidOut(new GridLayoutManager(context, 2), 1, 1, 1, 1)));

        // A pinned card spans the row and shifts the others by one slot.
        spacing.setOffset(1);
        assertEquals(Arrays.asList(new Rect(10, 10, 10, 20), new Rect(10, 0, 5, 20), new Rect(5, 0, 10, 20),
                new Rect(10, 0, 5, 10), new Rect(5, 0, 10, 10)),
                offsets(spacing, laidOut(new GridLayoutManager(context, 2), 1, 1, 1, 1, 1)));
    }

    @Test
    public void pinnedCategoriesSpanTheWholeRow() {
        CategoriesActivity activity = new CategoriesActivity();
        activity.layoutManager = new GridLayoutManager(context, 3);
        CategorySpanSizeLookup lookup = new CategorySpanSizeLookup(activity);

        activity.pinnedCount = 2;
        assertEquals(Arrays.asList(3, 3, 1), Arrays.asList(lookup.getSpanSize(0), lookup.getSpanSize(1), lookup.getSpanSize(2)));
    }

    private static Recipe recipe(long categoryId, boolean favorite) {
        return new Recipe() {
            public long getId() { return 1; }
            public String getTitle() { return ""; }
            public String getSummary() { return ""; }
            public String getIngredients() { return ""; }
            public String getPreparation() { return ""; }
            public long getCategoryId() { return categoryId; }
            public long getImageId() { return 0; }
            public long getThumbId() { return 0; }
            public boolean isFavorite() { return favorite; }
        };
    }

    private static List<Integer> viewTypes(long categoryId, Recipe... recipes) {
        RecipesActivity activity = new RecipesActivity();
        activity.categoryId = categoryId;
        RecipesAdapter adapter = new RecipesAdapter(activity, null, null);
        adapter.setItems(Arrays.asList(recipes));
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        return types;
    }

    @Test
    public void recipeRowsGetAHeaderWhereASectionStarts() {
        // Favourites (-1): a header over each run of one category.
        assertEquals(Arrays.asList(2, 1, 2), viewTypes(-1, recipe(3, true), recipe(3, true), recipe(5, true)));
        // A category: one header where its favourites end and the other recipes begin.
        assertEquals(Arrays.asList(1, 1, 2, 1), viewTypes(2, recipe(2, true), recipe(2, true), recipe(2, false), recipe(2, false)));
    }

    /** The y of each line drawn, and whether it was painted white. */
    private List<String> dividers(int... types) {
        List<String> lines = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines.add((int) startX + "-" + (int) stopX + "@" + (int) startY + (paint.getColor() == Color.WHITE ? " white" : ""));
            }
        };
        new RecipesItemDecoration(null, context).onDraw(canvas, laidOut(new LinearLayoutManager(context), types), new RecyclerView.State());
        return lines;
    }

    @Test
    public void dividersRunUnderRowsNotFollowedByAHeader() {
        int margin = context.getResources().getDimensionPixelSize(R.dimen.recipes_item_text_left_margin);
        // The divider starts at the text; the part before it is painted white.
        assertEquals(Arrays.asList(margin + "-1000@100", "0-" + margin + "@100 white",
                margin + "-1000@300", "0-" + margin + "@300 white"), dividers(1, 1, 2, 1, 2));
        // The last row counts as followed by its own type.
        assertEquals(2, dividers(1).size());
    }
}
