/*
 * Application subclass that sets up process-wide state at start and rebroadcasts locale changes.
 * onCreate reads the tablet flag, records the current language and region, opens the private
 * preferences file, and builds the command factory, which the image displayer then receives.
 * onConfigurationChanged recomputes language and region from the new locale. It posts each one
 * only when it differs from the stored value: language goes on the data bus and region on the
 * event bus.
 */
package com.talnoro.coffeeworld;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.commands.CommandFactory;
import com.talnoro.coffeeworld.commands.DefaultCommandFactory;
import com.talnoro.coffeeworld.bus.BusRegistry;
import com.talnoro.coffeeworld.language.Language;
import com.talnoro.coffeeworld.region.Region;
import com.talnoro.coffeeworld.presentation.utils.image.ImageDisplay;
import com.talnoro.coffeeworld.presentation.utils.image.ImageDisplayer;
import com.talnoro.coffeeworld.recipesdata.dbversion.DbVersionChecker;

public class App extends Application {
    /**
     * Static so isTablet works without an App instance; it returns false until onCreate has run.
     */
    private static boolean tablet;
    private Language language;
    private Region region;
    private SharedPreferences prefs;
    private ImageDisplay imageCache;
    private CommandFactory commands;

    public static boolean isTablet() {
        return tablet;
    }

    public CommandFactory getCommands() {
        return commands;
    }

    public ImageDisplay getImageCache() {
        return imageCache;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Language changedLanguage = Language.fromLocale(newConfig.locale);
        if (language != changedLanguage) {
            language = changedLanguage;
            BusRegistry.getDataBus().post(changedLanguage);
        }

        Region changedRegion = Region.fromLocale(newConfig.locale);
        if (region != changedRegion) {
            region = changedRegion;
            BusRegistry.getEventBus().post(changedRegion);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tablet = getResources().getBoolean(R.bool.is_tablet);
        language = Language.current();
        region = Region.current();

        prefs = getSharedPreferences("coffee_main_prefs", MODE_PRIVATE);

        // The command factory must exist before the image displayer, because the displayer is
        // created with it.
        commands = new DefaultCommandFactory(this, new DbVersionChecker(prefs));
        imageCache = ImageDisplayer.create(this, commands);
    }
}
