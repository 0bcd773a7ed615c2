package zzresscratch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.presentation.activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResScratchTest {
    static void dump(View v, String ind) {
        System.out.println("RESDUMP " + ind + v.getClass().getSimpleName() + " id=" + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-") + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility()
            + (v instanceof android.widget.TextView ? " text=" + ((android.widget.TextView) v).getText().toString().replace("\n", "\\n") : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    static void png(View d, String name) throws Exception {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(d.getWidth(), d.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        d.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream o = new java.io.FileOutputStream("/tmp/res-work/" + name + ".png")) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
    }
    static void png(Activity a, String name) throws Exception { png(a.getWindow().getDecorView(), name); }
    static void idle(int ms) {
        for (int i = 0; i < ms / 50; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); try { Thread.sleep(10); } catch (InterruptedException e) { } }
    }
    static <T extends Activity> T next(Activity from, Class<T> c) {
        for (int i = 0; i < 300 && shadowOf(from).peekNextStartedActivityForResult() == null; i++) idle(50);
        ShadowActivity.IntentForResult n = shadowOf(from).getNextStartedActivityForResult();
        System.out.println("RESDUMP next " + n.intent.getComponent());
        return (T) Robolectric.buildActivity((Class<T>) (Class) loadClass(n.intent.getComponent().getClassName()), n.intent, n.options).setup().get();
    }
    static Class<?> loadClass(String n) { try { return Class.forName(n); } catch (Exception e) { throw new RuntimeException(e); } }

    @Test public void walk() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        png(splash, "splash");
        Activity grid = next(splash, CategoriesActivity.class);
        idle(3000);
        dump(grid.getWindow().getDecorView(), "");
        png(grid, "grid");
        RecyclerView list = grid.findViewById(R.id.recycler_view);
        System.out.println("RESDUMP grid children " + list.getChildCount());
        // the layouts the walk does not reach
        LinearLayout box = new LinearLayout(grid);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xffeeeeee);
        View fav = LayoutInflater.from(grid).inflate(R.layout.category_item_favorite_layout, box, false);
        ((TextView) fav.findViewById(R.id.title)).setText("Favorites");
        fav.findViewById(R.id.foregraund_view).setBackgroundResource(R.drawable.favorites_color_background);
        fav.setLayoutParams(new LinearLayout.LayoutParams(150, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(fav);
        View promo = LayoutInflater.from(grid).inflate(R.layout.category_item_promo_layout, box, false);
        ((TextView) promo.findViewById(R.id.title)).setText("Coffee\ndesserts");
        ((TextView) promo.findViewById(R.id.description)).setText("Sweet things made with coffee, long text long text");
        promo.findViewById(R.id.colored_line).setBackgroundResource(R.color.dessert_color);
        ((android.widget.ImageView) promo.findViewById(R.id.image)).setImageResource(R.drawable.dessert_image);
        promo.setLayoutParams(new LinearLayout.LayoutParams(150, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(promo);
        View head = LayoutInflater.from(grid).inflate(R.layout.recipe_list_item_with_header_layout, box, false);
        TextView h = head.findViewById(R.id.header);
        h.setText("Milk coffee");
        h.setBackgroundResource(R.color.milk_color);
        ((TextView) head.findViewById(R.id.name)).setText("Latte");
        ((TextView) head.findViewById(R.id.description)).setText("Espresso with plenty of milk");
        ((com.talnoro.coffeeworld.presentation.utils.view.FavoriteImageView) head.findViewById(R.id.thumb_image)).setImageResource(R.drawable.thumb_loading_placeholder);
        System.out.println("RESDUMP main_content " + (head.findViewById(R.id.main_content) != null));
        box.addView(head);
        FrameLayout root = new FrameLayout(grid);
        root.addView(box, new FrameLayout.LayoutParams(320, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 470);
        dump(root, "");
        png(root, "others");

        list.getChildAt(1).findViewById(R.id.foregraund_view).performClick();
        Activity recipes = next(grid, Activity.class);
        idle(3000);
        png(recipes, "recipes");
        RecyclerView rl = recipes.findViewById(R.id.recipies_list);
        if (rl.getChildCount() > 0) {
            rl.getChildAt(0).performClick();
            idle(500);
            Activity det = next(recipes, Activity.class);
            idle(3000);
            View b = det.findViewById(R.id.favorite_btn);
            b.setVisibility(View.VISIBLE);
            b.performClick();
            idle(500);
            png(det, "details");
        }
    }
}
