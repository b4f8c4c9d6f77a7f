package com.melvobex.scanning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvobex.scanning.api.model.Account;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.onboarding.UserManager;
import com.melvobex.scanning.onboarding.model.Credentials;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: starts the server stand-ins, then the app as its manifest says
 * (ScanningApp, then the launcher activity), prints the texts of the screen that opens and saves
 * a picture of it as target/start.png. -Dstart.user=name:password:accountId logs that user in
 * first, through the app's own user manager.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @ClassRule
    public static final StandInServer STAND_IN = new StandInServer();

    @Test
    public void start() throws Exception {
        String user = System.getProperty("start.user");
        if (user != null) {
            String[] parts = user.split(":");
            logIn(parts[0], parts[1], Integer.parseInt(parts[2]));
        }
        Activity screen = launch();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
        savePicture(screen.getWindow().getDecorView(), new File("target/start.png"));
    }

    /** Starts the launcher activity, and the screen it sends the user to, if any. */
    public static Activity launch() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        if (!main.isFinishing() || next == null) {
            return main;
        }
        return Robolectric.buildActivity(activityClass(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in and picks the account as the onboarding screens do, and lets the app keep it. */
    public static void logIn(String name, String password, int accountId) {
        UserManager users = ((ScanningApp) RuntimeEnvironment.getApplication()).getMUserManager();
        users.login(new Credentials(name, password, "Start")).await();
        ShadowLooper.idleMainLooper();
        for (Account account : users.getAccounts().toBlocking().value()) {
            if (account.getId() == accountId) {
                users.selectAccount(account).toBlocking().value();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void savePicture(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getPath());
    }
}
