package com.rendavik.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Starts the app as Android would: the backend replacement, then SplashActivity under Robolectric
 * (the host), letting its looper run. Each screen reached is written to target/screens/NN.png and
 * its visible text printed. A person's actions come from -Dsteps, separated by ';':
 * "tap TEXT-OR-ID", "type ID TEXT", "allow" (the permissions asked for), "fix LAT LNG" (a
 * location fix), "back", "wait". Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Screenshot counter, so files number 01, 02, … in step order.
     */
    private int screen;

    @Test
    public void start() throws Exception {
        AppHarness.boot();
        AppHarness app = new AppHarness();
        new File("target/screens").mkdirs();
        // setup() runs the activity through create, start and resume.
        app.activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(app, "start");
        app.settle();
        show(app, "started");
        // With no steps, split returns a single empty string, which is skipped.
        for (String step : System.getProperty("steps", "").split(";")) {
            String s = step.trim();
            if (s.isEmpty()) {
                continue;
            }
            // Limit 3 keeps spaces in typed text: "type et_cpr 850 614" gives the text "850 614".
            String[] w = s.split(" ", 3);
            if (w[0].equals("tap")) {
                // Everything after "tap" is the target, so "tap Contact Us" taps "Contact Us".
                app.tap(s.substring(4).trim());
            } else if (w[0].equals("type")) {
                app.type(w[1], w.length > 2 ? w[2] : "");
                app.settle(); // a person sees the screen redrawn (e.g. a filtered list) before the next step
            } else if (w[0].equals("allow")) {
                app.allow();
            } else if (w[0].equals("fix")) {
                // Needs both numbers, or this throws; the trim allows extra spaces, as in "fix
                // 26.23  50.58".
                app.fix(Double.parseDouble(w[1]), Double.parseDouble(w[2].trim()));
            } else if (w[0].equals("back")) {
                app.activity.onBackPressed();
                app.settle();
            } else {
                // "wait" and any unknown word only let the looper run.
                app.settle();
            }
            show(app, s);
        }
    }

    private void show(AppHarness app, String step) throws Exception {
        // Two digits until 99; the 100th screen is named 100.png.
        String file = String.format("target/screens/%02d.png", ++screen);
        app.shot(file);
        System.out.println("== " + step + " -> " + app.activity.getClass().getSimpleName() + " (" + file + ")");
        System.out.println("   screen: " + app.visibleText());
        if (AppHarness.lastToast() != null) {
            System.out.println("   message: " + AppHarness.lastToast());
            // Cleared so each step prints only its own message.
            ShadowToast.reset();
        }
    }
}
